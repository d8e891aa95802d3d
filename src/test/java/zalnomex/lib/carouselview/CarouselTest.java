/*
 * Checks that the carousel's auto-scroll steps through three slides and wraps back to the first.
 * An activity hosts a 1080-wide CarouselView. A Carousel ties that view to a minimal adapter of
 * 300×200 plain views, sets up a horizontal layout manager and adds three items. It also turns on
 * slider mode and a listener that records each reported position. Auto-scroll then runs with a
 * 1000 ms interval while the main looper is advanced in 2-second steps.
 */
package zalnomex.lib.carouselview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarouselTest {

    /**
     * Holds no data: the adapter binds nothing, so only the number of slides matters.
     */
    static final class Slide implements CarouselItem {
    }

    /** A slider adapter like the app's: one plain view a slide. */
    static final class SlideAdapter extends CarouselAdapter {
        @Override
        public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = new View(parent.getContext());
            v.setLayoutParams(new ViewGroup.LayoutParams(300, 200));
            return new CarouselViewHolder(v);
        }

        @Override
        public void onBindViewHolder(CarouselViewHolder holder, int position) {
        }
    }

    @Test
    public void autoScrollMovesThroughTheSlidesAndLoopsBack() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompatActivity throws in onCreate unless it has
        // an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        CarouselView view = new CarouselView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 200));

        SlideAdapter adapter = new SlideAdapter();
        Carousel carousel = new Carousel(activity, view, adapter);
        carousel.setupLayoutManager(LinearLayoutManager.HORIZONTAL, true, true);
        List<CarouselItem> slides = new ArrayList<>();
        for (int i = 0; i < 3; i++) slides.add(new Slide());
        carousel.addItems(slides);
        carousel.enableSlider(true);
        List<Integer> seen = new ArrayList<>();
        carousel.setListener(seen::add);
        carousel.configureAutoScroll(true, 1000, true);

        // Each 2-second idle covers at least one 1000 ms step. Only the first three positions seen
        // are compared, so any extra steps don't fail the test.
        for (int i = 0; i < 3; i++) ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The order 1, 2, 0 means the carousel moves forward from slide 0 and the third step wraps
        // back to the start.
        assertEquals(List.of(1, 2, 0), seen.subList(0, Math.min(3, seen.size())));
        assertEquals(3, adapter.getItemCount());
    }
}

/*
 * Binds the item_holder_slider layout: a ConstraintLayout root containing a carousel, a pager
 * indicator, an info card with title and subtitle text, and a guideline. inflate inflates the
 * layout and calls bind. bind casts the root first, then looks up six children by ID in order, and
 * builds the binding only when all are present. The first missing ID aborts with a
 * NullPointerException that names it.
 */
package app.binding2;

import zalnomex.lib.carouselview.CarouselView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;
import com.cylara.uikit.PagerIndicator;

public final class ItemHolderSliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not a separate child: bind stores the root here too, so sliderContainer and rootView are the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout sliderContainer;

    @NonNull
    public final CardView aodHomeSliderInfoBox;

    /**
     * A Guideline is a ConstraintLayout helper view. It is looked up and required like the others,
     * so a layout without it fails to bind.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * CarouselView and PagerIndicator are only found and cast here; the binding configures nothing
     * on them.
     */
    @NonNull
    public final CarouselView homeCarouselView;

    @NonNull
    public final PagerIndicator indicator;

    @NonNull
    public final AppCompatTextView itemSubTitleSlider;

    @NonNull
    public final AppCompatTextView itemTitleSlider;

    /**
     * Takes rootView and sliderContainer separately, though bind passes the same object for both.
     */
    public ItemHolderSliderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout sliderContainer,
            @NonNull CardView aodHomeSliderInfoBox,
            @NonNull Guideline guideline,
            @NonNull CarouselView homeCarouselView,
            @NonNull PagerIndicator indicator,
            @NonNull AppCompatTextView itemSubTitleSlider,
            @NonNull AppCompatTextView itemTitleSlider
    ) {
        this.rootView = rootView;
        this.sliderContainer = sliderContainer;
        this.aodHomeSliderInfoBox = aodHomeSliderInfoBox;
        this.guideline = guideline;
        this.homeCarouselView = homeCarouselView;
        this.indicator = indicator;
        this.itemSubTitleSlider = itemSubTitleSlider;
        this.itemTitleSlider = itemTitleSlider;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHolderSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemHolderSliderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHolderSliderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only. The view is added by hand when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_holder_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemHolderSliderBinding.bind(root);
    }

    @NonNull
    public static ItemHolderSliderBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child is present.
        ConstraintLayout sliderContainer = (ConstraintLayout) rootView;
        int id = R.id.aod_home_slider_info_box;
        CardView aodHomeSliderInfoBox = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (aodHomeSliderInfoBox != null) {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = R.id.home_carousel_view;
                CarouselView homeCarouselView = (CarouselView) ViewBindings.findChildViewById(rootView, id);
                if (homeCarouselView != null) {
                    id = R.id.indicator;
                    PagerIndicator indicator = (PagerIndicator) ViewBindings.findChildViewById(rootView, id);
                    if (indicator != null) {
                        id = R.id.item_sub_title_slider;
                        AppCompatTextView itemSubTitleSlider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (itemSubTitleSlider != null) {
                            id = R.id.item_title_slider;
                            AppCompatTextView itemTitleSlider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (itemTitleSlider != null) {
                                // The root is cast a second time for the rootView parameter;
                                // sliderContainer already holds the same object.
                                return new ItemHolderSliderBinding((ConstraintLayout) rootView,
                                        sliderContainer, aodHomeSliderInfoBox, guideline, homeCarouselView, indicator, itemSubTitleSlider, itemTitleSlider);
                            }
                        }
                    }
                }
            }
        }
        // id names the first of the six IDs whose lookup returned null, because it is reassigned
        // just before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

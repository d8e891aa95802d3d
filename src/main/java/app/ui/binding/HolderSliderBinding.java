/*
 * Gives typed access to the item_holder_slider layout: a carousel, a pager indicator, two text
 * views and an info card inside a ConstraintLayout root. inflate creates the layout, and bind
 * calls b_2.a once per child id, stopping at the first null result and throwing with that id's
 * resource name. The rotate field is not looked up; it is the root itself, so rotate and rootView
 * refer to the same object.
 */
package app.ui.binding;

import zalnomex.lib.carouselview.CarouselView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.uikit.PagerIndicator;
import com.cylara.vod.R;

import O1.a_2;
import O1.b_2;

import q.O_2;
import q.Q_2;

public final class HolderSliderBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final CarouselView carousel;

  @O_2
  public final PagerIndicator indicator;

  @O_2
  public final AppCompatTextView itemSubTitleSlider;

  @O_2
  public final AppCompatTextView itemTitleSlider;

  @O_2
  public final ConstraintLayout rotate;

  @O_2
  public final CardView vodHomeSliderInfoBox;

  /**
   * No checks are made here, so callers outside bind must supply matching views; passing the root
   * as both rootView and rotate mirrors what bind does.
   */
  public HolderSliderBinding(@O_2 ConstraintLayout rootView, @O_2 CarouselView carousel,
      @O_2 PagerIndicator indicator, @O_2 AppCompatTextView itemSubTitleSlider,
      @O_2 AppCompatTextView itemTitleSlider, @O_2 ConstraintLayout rotate,
      @O_2 CardView vodHomeSliderInfoBox) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.indicator = indicator;
    this.itemSubTitleSlider = itemSubTitleSlider;
    this.itemTitleSlider = itemTitleSlider;
    this.rotate = rotate;
    this.vodHomeSliderInfoBox = vodHomeSliderInfoBox;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static HolderSliderBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static HolderSliderBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static HolderSliderBinding bind(@O_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the failing lookup. For example, a missing indicator makes the message
    // name R.id.indicator even though the carousel was found, and the title and card lookups never
    // run.
    missingId: {
      id = R.id.home_carousel_view;
      CarouselView carousel = b_2.a(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerIndicator indicator = b_2.a(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.item_sub_title_slider;
      AppCompatTextView itemSubTitleSlider = b_2.a(rootView, id);
      if (itemSubTitleSlider == null) {
        break missingId;
      }

      id = R.id.item_title_slider;
      AppCompatTextView itemTitleSlider = b_2.a(rootView, id);
      if (itemTitleSlider == null) {
        break missingId;
      }

      // There is no lookup or null check for rotate: the cast is of the root, so it throws
      // ClassCastException rather than breaking if the root is another type.
      ConstraintLayout rotate = (ConstraintLayout) rootView;

      id = R.id.vod_home_slider_info_box;
      CardView vodHomeSliderInfoBox = b_2.a(rootView, id);
      if (vodHomeSliderInfoBox == null) {
        break missingId;
      }

      return new HolderSliderBinding((ConstraintLayout) rootView, carousel, indicator,
          itemSubTitleSlider, itemTitleSlider, rotate, vodHomeSliderInfoBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

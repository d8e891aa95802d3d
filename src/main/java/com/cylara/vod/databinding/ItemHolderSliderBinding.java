/*
 * Binds the home slider item layout, a ConstraintLayout root with a CarouselView, a
 * PagerIndicator, title and subtitle text views and an info card. inflate builds the tree and
 * hands it to bind, which looks up each child in order and returns a binding only when all of them
 * are found. The root is exposed twice, through getRoot and through vodHomeInnerSlider, and both
 * are set from the same view.
 */
package com.cylara.vod.databinding;

import zalnomex.lib.carouselview.CarouselView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.PagerIndicator;
import com.cylara.vod.R;

public final class ItemHolderSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselView homeCarouselView;

  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final AppCompatTextView itemSubTitleSlider;

  @NonNull
  public final AppCompatTextView itemTitleSlider;

  /**
   * This is the same object as rootView, because bind assigns both from the root passed in.
   */
  @NonNull
  public final ConstraintLayout vodHomeInnerSlider;

  @NonNull
  public final CardView vodHomeSliderInfoBox;

  private ItemHolderSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView homeCarouselView, @NonNull PagerIndicator indicator,
      @NonNull AppCompatTextView itemSubTitleSlider, @NonNull AppCompatTextView itemTitleSlider,
      @NonNull ConstraintLayout vodHomeInnerSlider, @NonNull CardView vodHomeSliderInfoBox) {
    this.rootView = rootView;
    this.homeCarouselView = homeCarouselView;
    this.indicator = indicator;
    this.itemSubTitleSlider = itemSubTitleSlider;
    this.itemTitleSlider = itemTitleSlider;
    this.vodHomeInnerSlider = vodHomeInnerSlider;
    this.vodHomeSliderInfoBox = vodHomeSliderInfoBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent afterward,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_holder_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderSliderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, and a break jumps past the return to the
    // throw, which names that ID. For example, if every view except the subtitle is present, the
    // carousel and indicator are found, id becomes item_sub_title_slider, the check fails and the
    // exception names that ID.
    missingId: {
      id = R.id.home_carousel_view;
      CarouselView homeCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (homeCarouselView == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.item_sub_title_slider;
      AppCompatTextView itemSubTitleSlider = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitleSlider == null) {
        break missingId;
      }

      id = R.id.item_title_slider;
      AppCompatTextView itemTitleSlider = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSlider == null) {
        break missingId;
      }

      // The inner slider is the root itself, so it is cast rather than searched for among the
      // children. This cast throws ClassCastException if the root is of another type.
      ConstraintLayout vodHomeInnerSlider = (ConstraintLayout) rootView;

      id = R.id.vod_home_slider_info_box;
      CardView vodHomeSliderInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (vodHomeSliderInfoBox == null) {
        break missingId;
      }

      return new ItemHolderSliderBinding((ConstraintLayout) rootView, homeCarouselView, indicator,
          itemSubTitleSlider, itemTitleSlider, vodHomeInnerSlider, vodHomeSliderInfoBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_holder_slider layout, whose root is a ConstraintLayout, for a slider item holding
 * a carousel, a pager indicator, a guideline, an info card and two text views. Layout and id
 * constants come from AodResources rather than the module's R class. inflate inflates without
 * attaching and then calls bind, which checks each child id in order and throws a
 * NullPointerException naming the first one absent. The inner slider field is the root view
 * itself.
 */
package com.cylara.aod.databinding;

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

import com.cylara.aod.AodResources;
import com.cylara.uikit.PagerIndicator;

public final class ItemHolderSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aodHomeInnerSlider;

  @NonNull
  public final CardView aodHomeSliderInfoBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CarouselView homeCarouselView;

  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final AppCompatTextView itemSubTitleSlider;

  @NonNull
  public final AppCompatTextView itemTitleSlider;

  /**
   * Takes the root twice, as rootView and as aodHomeInnerSlider, both cast from the same object in
   * bind.
   */
  private ItemHolderSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aodHomeInnerSlider, @NonNull CardView aodHomeSliderInfoBox,
      @NonNull Guideline guideline, @NonNull CarouselView homeCarouselView,
      @NonNull PagerIndicator indicator, @NonNull AppCompatTextView itemSubTitleSlider,
      @NonNull AppCompatTextView itemTitleSlider) {
    this.rootView = rootView;
    this.aodHomeInnerSlider = aodHomeInnerSlider;
    this.aodHomeSliderInfoBox = aodHomeSliderInfoBox;
    this.guideline = guideline;
    this.homeCarouselView = homeCarouselView;
    this.indicator = indicator;
    this.itemSubTitleSlider = itemSubTitleSlider;
    this.itemTitleSlider = itemTitleSlider;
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
    // Inflates with the parent supplied for layout params only. addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AodResources.layout.item_holder_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderSliderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Cast before any lookup and outside any null check, so a root of the wrong type throws
      // ClassCastException ahead of the missing-id checks.
      ConstraintLayout aodHomeInnerSlider = (ConstraintLayout) rootView;

      // Checked first of the six children. If several are missing, the message names only the
      // earliest one in this order.
      id = AodResources.id.aod_home_slider_info_box;
      CardView aodHomeSliderInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (aodHomeSliderInfoBox == null) {
        break missingId;
      }

      id = AodResources.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AodResources.id.home_carousel_view;
      // The generic result is cast to CarouselView on assignment, so a view with this id but a
      // different class fails with ClassCastException.
      CarouselView homeCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (homeCarouselView == null) {
        break missingId;
      }

      id = AodResources.id.indicator;
      PagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = AodResources.id.item_sub_title_slider;
      AppCompatTextView itemSubTitleSlider = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitleSlider == null) {
        break missingId;
      }

      id = AodResources.id.item_title_slider;
      AppCompatTextView itemTitleSlider = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSlider == null) {
        break missingId;
      }

      // Reached only after all six child lookups returned non-null views. Both ConstraintLayout
      // arguments are the same root object.
      return new ItemHolderSliderBinding((ConstraintLayout) rootView, aodHomeInnerSlider,
          aodHomeSliderInfoBox, guideline, homeCarouselView, indicator, itemSubTitleSlider,
          itemTitleSlider);
    }
    // Turns the failed id into its resource name through the root's Resources, so the message
    // names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the award item layout: inflate builds it and bind finds the arrow image and the award
 * title by id, then reuses the LinearLayout root itself as vodContentDetailAwardsBox. A missing
 * arrow or title makes bind throw a NullPointerException naming the id.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.R;

public final class ItemVodDetailAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView awardTitle;

  /**
   * Same object as rootView; it is set from the root, not found by id.
   */
  @NonNull
  public final LinearLayout vodContentDetailAwardsBox;

  private ItemVodDetailAwardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView awardTitle,
      @NonNull LinearLayout vodContentDetailAwardsBox) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.awardTitle = awardTitle;
    this.vodContentDetailAwardsBox = vodContentDetailAwardsBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodDetailAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodDetailAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the root is added to it below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vod_detail_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodDetailAwardBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup so that a break leaves it naming the missing view.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.award_title;
      AppCompatTextView awardTitle = ViewBindings.findChildViewById(rootView, id);
      if (awardTitle == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout vodContentDetailAwardsBox = (LinearLayout) rootView;

      return new ItemVodDetailAwardBinding((LinearLayout) rootView, arrow, awardTitle,
          vodContentDetailAwardsBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

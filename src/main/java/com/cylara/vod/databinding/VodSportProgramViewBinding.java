/*
 * Gives typed access to the vod_sport_program_view layout, rooted in a NestedScrollView, through
 * six public fields. These are a back image, a Guideline, a description text, an episode
 * RecyclerView, an image and a CardView. inflate creates the tree and always ends in bind, and
 * bind may also wrap a tree the caller inflated. bind checks the six ids in a fixed order and
 * builds the binding when all resolve. Otherwise it throws a NullPointerException with the first
 * missing id's resource name.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.vod.R;

public final class VodSportProgramViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * The Guideline is required like the visible views, so removing it from the layout makes bind
   * throw even though it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView vodContentDetailDescription;

  @NonNull
  public final RecyclerView vodContentDetailEpisodeRecyclerView;

  @NonNull
  public final AppCompatImageView vodContentDetailImage;

  /**
   * Typed as CardView, so the view under vod_content_detail_info must be a CardView or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final CardView vodContentDetailInfo;

  private VodSportProgramViewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView back, @NonNull Guideline guideline,
      @NonNull AppCompatTextView vodContentDetailDescription,
      @NonNull RecyclerView vodContentDetailEpisodeRecyclerView,
      @NonNull AppCompatImageView vodContentDetailImage, @NonNull CardView vodContentDetailInfo) {
    this.rootView = rootView;
    this.back = back;
    this.guideline = guideline;
    this.vodContentDetailDescription = vodContentDetailDescription;
    this.vodContentDetailEpisodeRecyclerView = vodContentDetailEpisodeRecyclerView;
    this.vodContentDetailImage = vodContentDetailImage;
    this.vodContentDetailInfo = vodContentDetailInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodSportProgramViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodSportProgramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root even when parent is given;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.vod_sport_program_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodSportProgramViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_description;
      AppCompatTextView vodContentDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailDescription == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_episode_recycler_view;
      RecyclerView vodContentDetailEpisodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailEpisodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_image;
      AppCompatImageView vodContentDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailImage == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_info;
      CardView vodContentDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailInfo == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views; the cast assumes the root is a
      // NestedScrollView.
      return new VodSportProgramViewBinding((NestedScrollView) rootView, back, guideline,
          vodContentDetailDescription, vodContentDetailEpisodeRecyclerView, vodContentDetailImage,
          vodContentDetailInfo);
    }
    // Example: if only vod_content_detail_image is missing, the first four checks pass, the fifth
    // exits the block with id set to that value, and the sixth is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

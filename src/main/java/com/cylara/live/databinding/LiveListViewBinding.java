/*
 * Maps the live_list_view layout, rooted in a NestedScrollView, to ten typed view fields. Callers
 * inflate the layout through inflate, which may attach it to a parent and then calls bind, or they
 * call bind on a root they already have. bind checks each ID in a fixed order, stops at the first
 * one missing and reports it by resource name. The resulting binding holds final references and
 * does no further lookups.
 */
package com.cylara.live.databinding;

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

import com.cylara.live.R;

public final class LiveListViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as plain View, so bind accepts any view class for this ID; redLine is handled the same
   * way, while the other fields require their exact classes.
   */
  @NonNull
  public final View greyLine;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView liveListDescription;

  @NonNull
  public final AppCompatImageView liveListImage;

  @NonNull
  public final CardView liveListInfo;

  @NonNull
  public final RecyclerView liveListRecyclerView;

  @NonNull
  public final RecyclerView liveListRelatedContentRecyclerView;

  @NonNull
  public final AppCompatTextView liveListRelatedContentTitle;

  @NonNull
  public final View redLine;

  /**
   * Only bind calls this, after rejecting every null lookup, so the fields need no checks of their
   * own.
   */
  private LiveListViewBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView back,
      @NonNull View greyLine, @NonNull Guideline guideline,
      @NonNull AppCompatTextView liveListDescription, @NonNull AppCompatImageView liveListImage,
      @NonNull CardView liveListInfo, @NonNull RecyclerView liveListRecyclerView,
      @NonNull RecyclerView liveListRelatedContentRecyclerView,
      @NonNull AppCompatTextView liveListRelatedContentTitle, @NonNull View redLine) {
    this.rootView = rootView;
    this.back = back;
    this.greyLine = greyLine;
    this.guideline = guideline;
    this.liveListDescription = liveListDescription;
    this.liveListImage = liveListImage;
    this.liveListInfo = liveListInfo;
    this.liveListRecyclerView = liveListRecyclerView;
    this.liveListRelatedContentRecyclerView = liveListRelatedContentRecyclerView;
    this.liveListRelatedContentTitle = liveListRelatedContentTitle;
    this.redLine = redLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params during inflation; attaching,
    // if requested, happens through addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.live_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the view that failed
    // to resolve.
    int id;
    // Every null check breaks to the shared throw after the block; only a run where all ten
    // lookups succeed returns a binding.
    missingId: {
      id = R.id.back;
      // The assigned type drives the lookup's cast, so a view with this ID but of another class
      // throws ClassCastException rather than taking the missing-ID path.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.live_list_description;
      AppCompatTextView liveListDescription = ViewBindings.findChildViewById(rootView, id);
      if (liveListDescription == null) {
        break missingId;
      }

      id = R.id.live_list_image;
      AppCompatImageView liveListImage = ViewBindings.findChildViewById(rootView, id);
      if (liveListImage == null) {
        break missingId;
      }

      id = R.id.live_list_info;
      CardView liveListInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveListInfo == null) {
        break missingId;
      }

      id = R.id.live_list_recycler_view;
      RecyclerView liveListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveListRecyclerView == null) {
        break missingId;
      }

      // Resolved separately from liveListRecyclerView by its own ID; both must be present even
      // though they share a class.
      id = R.id.live_list_related_content_recycler_view;
      RecyclerView liveListRelatedContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveListRelatedContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_list_related_content_title;
      AppCompatTextView liveListRelatedContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveListRelatedContentTitle == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      // The cast of the root happens only here, so a root that is not a NestedScrollView surfaces
      // as ClassCastException once all children are found.
      return new LiveListViewBinding((NestedScrollView) rootView, back, greyLine, guideline,
          liveListDescription, liveListImage, liveListInfo, liveListRecyclerView,
          liveListRelatedContentRecyclerView, liveListRelatedContentTitle, redLine);
    }
    // Example: if back, greyLine and guideline resolve but live_list_description does not, id
    // equals R.id.live_list_description and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

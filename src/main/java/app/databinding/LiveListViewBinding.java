/*
 * Binds the live_list_view layout, rooted at a NestedScrollView, to ten typed children: two
 * images, two plain Views, a Guideline, two texts, a CardView and two RecyclerViews. Callers get
 * an instance from inflate or by calling bind on an existing root. bind fills every field or
 * throws, naming the first ID it could not find, and the final fields never change afterwards.
 */
package app.databinding;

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
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed only as View, so bind accepts any view class under this ID and no cast can fail for it.
   */
  @NonNull
  public final View greyLine;

  /**
   * A ConstraintLayout guideline that is never drawn, yet bind still fails when it is absent.
   */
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
   * Assigns the views as passed, without checking them. bind supplies all of them from one root.
   */
  public LiveListViewBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView back,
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

  /**
   * Returns the root with its concrete NestedScrollView type instead of plain View.
   */
  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to build params from and are
   * not applied.
   */
  @NonNull
  public static LiveListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens afterwards, so the binding wraps
    // the scroll view in both cases, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListViewBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. When one fails, the block is left with id naming that view.
    int id;
    // Lookups run in this fixed order, so with several views missing, the first one here is the
    // one reported.
    missingId: {
      id = R.id.back;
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
      // The generic result is cast at assignment. A view of another class under this ID throws
      // ClassCastException instead of yielding null.
      RecyclerView liveListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveListRecyclerView == null) {
        break missingId;
      }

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

      // The root must be a NestedScrollView, and the cast is checked only after all ten children
      // were found.
      return new LiveListViewBinding((NestedScrollView) rootView, back, greyLine, guideline,
          liveListDescription, liveListImage, liveListInfo, liveListRecyclerView,
          liveListRelatedContentRecyclerView, liveListRelatedContentTitle, redLine);
    }
    // Reached only after a break. Turns the failed ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

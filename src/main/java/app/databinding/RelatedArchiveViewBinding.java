/*
 * Binds the related_archive_view layout, rooted at a LinearLayout, to eight typed children: two
 * RecyclerViews, two plain Views, a ConstraintLayout header, a ProgressBar, a FrameLayout and a
 * title text. inflate builds the tree and hands it to bind. bind looks up every child from the
 * root in a fixed order and returns a complete binding, or throws naming the first ID it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.live.R;

public final class RelatedArchiveViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelClipRecyclerView;

  @NonNull
  public final RecyclerView genreClipRecyclerView;

  /**
   * greyLine and redLine are typed as View, so their lookups accept any view class.
   */
  @NonNull
  public final View greyLine;

  /**
   * bind looks up every field from the root, not from inside this header, so moving views between
   * the header and other containers does not affect the lookups.
   */
  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View redLine;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final AppCompatTextView titleList;

  /**
   * Keeps the views as passed. The fields are final, so a binding never points at a different view
   * later.
   */
  public RelatedArchiveViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelClipRecyclerView,
      @NonNull RecyclerView genreClipRecyclerView, @NonNull View greyLine,
      @NonNull ConstraintLayout headerView, @NonNull ProgressBar progressBar,
      @NonNull View redLine, @NonNull FrameLayout tabContent,
      @NonNull AppCompatTextView titleList) {
    this.rootView = rootView;
    this.channelClipRecyclerView = channelClipRecyclerView;
    this.genreClipRecyclerView = genreClipRecyclerView;
    this.greyLine = greyLine;
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.redLine = redLine;
    this.tabContent = tabContent;
    this.titleList = titleList;
  }

  /**
   * Returns the root with its concrete LinearLayout type.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedArchiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedArchiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand below, so the binding
    // wraps the LinearLayout root even when attachToParent is true, and a null parent with that
    // flag fails on addView.
    View root = inflater.inflate(R.layout.related_archive_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedArchiveViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a failed one can be named in the exception.
    int id;
    // Each null result breaks out here. With several views missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.channel_clip_recycler_view;
      RecyclerView channelClipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelClipRecyclerView == null) {
        break missingId;
      }

      id = R.id.genre_clip_recycler_view;
      RecyclerView genreClipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genreClipRecyclerView == null) {
        break missingId;
      }

      id = R.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.tabContent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.title_list;
      AppCompatTextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is checked only after all eight children were
      // found.
      return new RelatedArchiveViewBinding((LinearLayout) rootView, channelClipRecyclerView,
          genreClipRecyclerView, greyLine, headerView, progressBar, redLine, tabContent, titleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with the resource name of the missing view in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

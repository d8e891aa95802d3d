/*
 * Maps the item_view_playlist_list layout onto final fields for its five required children and its
 * ConstraintLayout root. Callers either inflate a fresh tree, optionally attached to a parent, or
 * bind an existing one; both paths end in bind. bind looks up the children by id in a fixed
 * sequence and creates the binding only when none is missing, throwing a NullPointerException that
 * names the first missing view.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.user.R_2;

public final class ItemViewPlaylistListBinding implements ViewBinding {
  /**
   * Private root reference; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View greyLine;

  @NonNull
  public final RecyclerView innerPlaylistList;

  @NonNull
  public final View redLine;

  @NonNull
  public final MaterialButton showMorePlaylistList;

  @NonNull
  public final AppCompatTextView titlePlaylistList;

  private ItemViewPlaylistListBinding(@NonNull ConstraintLayout rootView, @NonNull View greyLine,
      @NonNull RecyclerView innerPlaylistList, @NonNull View redLine,
      @NonNull MaterialButton showMorePlaylistList,
      @NonNull AppCompatTextView titlePlaylistList) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.innerPlaylistList = innerPlaylistList;
    this.redLine = redLine;
    this.showMorePlaylistList = showMorePlaylistList;
    this.titlePlaylistList = titlePlaylistList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the view comes back detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it supply layout params, while attaching is left to the
    // check below so that root is the layout, not the parent. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R_2.layout.item_view_playlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlaylistListBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and id names that view.
    int id;
    missingId: {
      id = R_2.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      // The RecyclerView is looked up like any other child; a layout without it fails here even if
      // the lines were found.
      id = R_2.id.inner_playlist_list;
      RecyclerView innerPlaylistList = ViewBindings.findChildViewById(rootView, id);
      if (innerPlaylistList == null) {
        break missingId;
      }

      id = R_2.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R_2.id.show_more_playlist_list;
      MaterialButton showMorePlaylistList = ViewBindings.findChildViewById(rootView, id);
      if (showMorePlaylistList == null) {
        break missingId;
      }

      id = R_2.id.title_playlist_list;
      AppCompatTextView titlePlaylistList = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaylistList == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the top of the layout; any other root type throws
      // ClassCastException on this cast.
      return new ItemViewPlaylistListBinding((ConstraintLayout) rootView, greyLine, innerPlaylistList,
          redLine, showMorePlaylistList, titlePlaylistList);
    }
    // Only a break gets here; for example, a missing title_playlist_list leaves id at that value,
    // and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_view_downloaded_list layout to typed fields: a grey line, a red line, a
 * RecyclerView, a MaterialButton and a title text view under a ConstraintLayout root. Inflation
 * always ends in bind, which resolves each child by id from the given root. bind either returns a
 * fully filled binding or throws, naming the first view in its lookup order that could not be
 * found. The fields are final, so a binding always reflects the tree it was created from.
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

public final class ItemViewDownloadedListBinding implements ViewBinding {
  /**
   * The inflated or supplied top-level view; getRoot hands it back so callers can add it to a
   * hierarchy or use it as an item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View greyLine;

  @NonNull
  public final RecyclerView innerDownloadedList;

  @NonNull
  public final View redLine;

  @NonNull
  public final MaterialButton showMoreDownloadedList;

  @NonNull
  public final AppCompatTextView titleDownloadedList;

  private ItemViewDownloadedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View greyLine, @NonNull RecyclerView innerDownloadedList, @NonNull View redLine,
      @NonNull MaterialButton showMoreDownloadedList,
      @NonNull AppCompatTextView titleDownloadedList) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.innerDownloadedList = innerDownloadedList;
    this.redLine = redLine;
    this.showMoreDownloadedList = showMoreDownloadedList;
    this.titleDownloadedList = titleDownloadedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDownloadedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the view free to be added
    // anywhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDownloadedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout's own root; when attachToParent is true
    // the code adds it to parent itself, which then must not be null.
    View root = inflater.inflate(R_2.layout.item_view_downloaded_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDownloadedListBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and id names that view.
    int id;
    missingId: {
      id = R_2.id.grey_line;
      // findChildViewById searches below rootView, so it returns null for an id that is absent or
      // when rootView has no children.
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R_2.id.inner_downloaded_list;
      RecyclerView innerDownloadedList = ViewBindings.findChildViewById(rootView, id);
      if (innerDownloadedList == null) {
        break missingId;
      }

      id = R_2.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R_2.id.show_more_downloaded_list;
      MaterialButton showMoreDownloadedList = ViewBindings.findChildViewById(rootView, id);
      if (showMoreDownloadedList == null) {
        break missingId;
      }

      id = R_2.id.title_downloaded_list;
      AppCompatTextView titleDownloadedList = ViewBindings.findChildViewById(rootView, id);
      if (titleDownloadedList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; a different root type
      // fails with ClassCastException here.
      return new ItemViewDownloadedListBinding((ConstraintLayout) rootView, greyLine,
          innerDownloadedList, redLine, showMoreDownloadedList, titleDownloadedList);
    }
    // Only a break reaches this point; id still holds the last value set, so the exception names
    // the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five required child views of the item_view_bookmark_list layout, plus
 * its ConstraintLayout root. The inflate overloads create the view tree and route it through bind,
 * which is also the entry point for a view that already exists. bind looks each view up by id in a
 * fixed order and constructs the binding only once every lookup has succeeded, so a returned
 * instance never holds a null field.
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

public final class ItemViewBookmarkListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View greyLine;

  @NonNull
  public final RecyclerView innerBookmarkList;

  @NonNull
  public final View redLine;

  @NonNull
  public final MaterialButton showMoreBookmarkList;

  @NonNull
  public final AppCompatTextView titleBookmarkList;

  private ItemViewBookmarkListBinding(@NonNull ConstraintLayout rootView, @NonNull View greyLine,
      @NonNull RecyclerView innerBookmarkList, @NonNull View redLine,
      @NonNull MaterialButton showMoreBookmarkList, @NonNull AppCompatTextView titleBookmarkList) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.innerBookmarkList = innerBookmarkList;
    this.redLine = redLine;
    this.showMoreBookmarkList = showMoreBookmarkList;
    this.titleBookmarkList = titleBookmarkList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the result is detached, and its root carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so its layout params apply, but attaching happens separately so
    // that root stays the inflated layout rather than the parent. Calling with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R_2.layout.item_view_bookmark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBookmarkListBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and id names that view.
    int id;
    missingId: {
      id = R_2.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R_2.id.inner_bookmark_list;
      RecyclerView innerBookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (innerBookmarkList == null) {
        break missingId;
      }

      id = R_2.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R_2.id.show_more_bookmark_list;
      MaterialButton showMoreBookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBookmarkList == null) {
        break missingId;
      }

      id = R_2.id.title_bookmark_list;
      AppCompatTextView titleBookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (titleBookmarkList == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's top element is a ConstraintLayout; if it is not,
      // bind throws ClassCastException instead of the missing-view error.
      return new ItemViewBookmarkListBinding((ConstraintLayout) rootView, greyLine, innerBookmarkList, redLine, showMoreBookmarkList, titleBookmarkList);
    }
    // For example, if red_line is absent, grey_line and inner_bookmark_list were already found, id
    // still holds the red_line value, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

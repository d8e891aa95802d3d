/*
 * Wraps the item_view_favorite_list layout in an object whose public final fields point at its
 * child views. The two inflate methods differ only in whether a parent container is involved, and
 * both finish by calling bind on the new root. bind fetches the five children by id, stops at the
 * first one it cannot find and throws, and otherwise builds the binding with every field set.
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

public final class ItemViewFavoriteListBinding implements ViewBinding {
  /**
   * Private so that callers obtain the root through getRoot, which declares the ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View greyLine;

  @NonNull
  public final RecyclerView innerFavoriteList;

  @NonNull
  public final View redLine;

  @NonNull
  public final MaterialButton showMoreFavoriteList;

  @NonNull
  public final AppCompatTextView titleFavoriteList;

  private ItemViewFavoriteListBinding(@NonNull ConstraintLayout rootView, @NonNull View greyLine,
      @NonNull RecyclerView innerFavoriteList, @NonNull View redLine,
      @NonNull MaterialButton showMoreFavoriteList, @NonNull AppCompatTextView titleFavoriteList) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.innerFavoriteList = innerFavoriteList;
    this.redLine = redLine;
    this.showMoreFavoriteList = showMoreFavoriteList;
    this.titleFavoriteList = titleFavoriteList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the view is neither attached nor sized by a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the layout
    // itself, which bind needs. Passing attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R_2.layout.item_view_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFavoriteListBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and id names that view.
    int id;
    missingId: {
      id = R_2.id.grey_line;
      // Each lookup is preceded by its id assignment, so the id always matches the view being
      // searched when a break occurs.
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R_2.id.inner_favorite_list;
      RecyclerView innerFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (innerFavoriteList == null) {
        break missingId;
      }

      id = R_2.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R_2.id.show_more_favorite_list;
      MaterialButton showMoreFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (showMoreFavoriteList == null) {
        break missingId;
      }

      id = R_2.id.title_favorite_list;
      AppCompatTextView titleFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (titleFavoriteList == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose top element is not a ConstraintLayout
      // makes bind throw ClassCastException.
      return new ItemViewFavoriteListBinding((ConstraintLayout) rootView, greyLine,
          innerFavoriteList, redLine, showMoreFavoriteList, titleFavoriteList);
    }
    // For example, if show_more_favorite_list is missing, the three earlier lookups succeeded and
    // the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

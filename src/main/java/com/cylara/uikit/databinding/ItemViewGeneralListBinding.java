/*
 * Binds the list section layout: inflate builds the tree and passes its root to bind, which finds
 * the grey and red line views, the inner RecyclerView, the show-more button and the title by id,
 * and keeps them with the ConstraintLayout root. A missing view makes bind throw a
 * NullPointerException naming its resource id; the lookups run in field order, so with several
 * missing the first one is named.
 */
package com.cylara.uikit.databinding;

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
import com.cylara.uikit.R;

public final class ItemViewGeneralListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View greyLine;

  @NonNull
  public final RecyclerView innerList;

  @NonNull
  public final View redLine;

  @NonNull
  public final MaterialButton showMoreList;

  @NonNull
  public final AppCompatTextView titleList;

  private ItemViewGeneralListBinding(@NonNull ConstraintLayout rootView, @NonNull View greyLine,
      @NonNull RecyclerView innerList, @NonNull View redLine,
      @NonNull MaterialButton showMoreList, @NonNull AppCompatTextView titleList) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.innerList = innerList;
    this.redLine = redLine;
    this.showMoreList = showMoreList;
    this.titleList = titleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params to the inflater; attaching is done next, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_view_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still names the view that was
    // missing.
    missingId: {
      id = R.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.inner_list;
      RecyclerView innerList = ViewBindings.findChildViewById(rootView, id);
      if (innerList == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.show_more_list;
      MaterialButton showMoreList = ViewBindings.findChildViewById(rootView, id);
      if (showMoreList == null) {
        break missingId;
      }

      id = R.id.title_list;
      AppCompatTextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemViewGeneralListBinding((ConstraintLayout) rootView, greyLine, innerList,
          redLine, showMoreList, titleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

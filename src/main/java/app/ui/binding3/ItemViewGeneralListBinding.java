/*
 * View binding for a titled list row. It holds a ConstraintLayout root, a nested RecyclerView, a
 * show-more button, a title text view and two plain views used as grey and red lines. inflate
 * inflates the layout and calls bind. bind finds the five children in sequence, and any missing
 * one ends the bind with a NullPointerException naming its ID.
 */
package app.ui.binding3;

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
import com.cylara.uikit.UikitResources;

public final class ItemViewGeneralListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public ItemViewGeneralListBinding(@NonNull ConstraintLayout rootView, @NonNull View greyLine,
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
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(UikitResources.layout.item_view_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralListBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups share one exit. id holds the ID tried last, so the error always reports the
    // first child that was not found.
    missingId: {
      id = UikitResources.id.grey_line;
      // Typed as plain View, so any widget class with this ID matches. The typed lookups below
      // fail with ClassCastException on a class mismatch.
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = UikitResources.id.inner_list;
      RecyclerView innerList = ViewBindings.findChildViewById(rootView, id);
      if (innerList == null) {
        break missingId;
      }

      id = UikitResources.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = UikitResources.id.show_more_list;
      MaterialButton showMoreList = ViewBindings.findChildViewById(rootView, id);
      if (showMoreList == null) {
        break missingId;
      }

      id = UikitResources.id.title_list;
      AppCompatTextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's outermost view must be one.
      return new ItemViewGeneralListBinding((ConstraintLayout) rootView, greyLine, innerList,
          redLine, showMoreList, titleList);
    }
    // Maps the failing ID to its resource name, such as package:id/inner_list, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vod_list_view layout: a ConstraintLayout root with an included toolbar, a spacer, a
 * filter icon and a RecyclerView. bind finds each child by id and stops at the first one absent.
 * The included toolbar is found as a plain view and then passed to ToolbarViewBinding.bind, so
 * callers reach the toolbar's widgets through a nested binding rather than through direct fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.vod.R;

import app.ui.binding3.ToolbarViewBinding;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

import annotation.NonNull;
import annotation.Nullable;

public final class ListViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; it wraps the view found under R.id.include2.
   */
  @NonNull
  public final ToolbarViewBinding includedLayout;

  @NonNull
  public final Space toolbarSpace;

  @NonNull
  public final AppCompatImageView listFilter;

  @NonNull
  public final RecyclerView listRecyclerView;

  public ListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarViewBinding includedLayout, @NonNull Space toolbarSpace,
      @NonNull AppCompatImageView listFilter, @NonNull RecyclerView listRecyclerView) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.toolbarSpace = toolbarSpace;
    this.listFilter = listFilter;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned; parent only lends layout parameters.
    View root = inflater.inflate(R.layout.vod_list_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include2;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The toolbar is bound straight after its view is found and before the remaining lookups, so
      // anything raised inside ToolbarViewBinding.bind surfaces before toolbar_space is checked.
      ToolbarViewBinding binding_includedLayout = ToolbarViewBinding.bind(includedLayout);

      id = R.id.toolbar_space;
      Space toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.vod_list_filter;
      AppCompatImageView listFilter = ViewBindings.findChildViewById(rootView, id);
      if (listFilter == null) {
        break missingId;
      }

      id = R.id.vod_list_recycler_view;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new ListViewBinding((ConstraintLayout) rootView, binding_includedLayout, toolbarSpace,
          listFilter, listRecyclerView);
    }
    // id names the lookup that broke out; e.g. a missing vod_list_filter puts that resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

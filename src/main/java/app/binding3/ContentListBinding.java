/*
 * Binds user_content_list_view. inflate builds the view tree and hands its root to bind. bind
 * finds a FrameLayout spacer, the toolbar FrameLayout, a RecyclerView and a TabLayout by id and
 * wraps them with the root in an immutable ContentListBinding. Lookups stop at the first missing
 * view, whose resource name is thrown in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout space;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final FrameLayout toolbarSpace;

  /**
   * Arguments follow bind's lookup order; space and toolbarSpace are both FrameLayout, so swapping
   * them would compile unnoticed.
   */
  public ContentListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout space,
      @NonNull FrameLayout toolbarSpace, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.space = space;
    this.tab = tab;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not parent, while parent still shapes
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_content_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first view missing in the
    // order space, toolbar_space, recycler view, tab.
    missingId: {
      id = R.id.space;
      FrameLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.user_content_list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_content_list_tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout.
      return new ContentListBinding((ConstraintLayout) rootView, space, toolbarSpace, recyclerView,
          tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

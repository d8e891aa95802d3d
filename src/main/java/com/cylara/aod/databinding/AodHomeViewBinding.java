/*
 * Wraps the aod_home_view layout, whose root is a SwipeRefreshLayout holding one required
 * RecyclerView. Both inflate overloads inflate without attaching, optionally call addView, and
 * then hand the root to bind. bind checks the single child id and throws a NullPointerException
 * naming it if it is absent.
 */
package com.cylara.aod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;

public final class AodHomeViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView aodHomeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  private AodHomeViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView aodHomeRecyclerView,
      @NonNull SwipeRefreshLayout pullToRefreshLayout) {
    this.rootView = rootView;
    this.aodHomeRecyclerView = aodHomeRecyclerView;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AodHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AodHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false gives the root parent-based layout params. When
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.aod_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AodHomeViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // This is the only lookup. If it fails, id still holds this value, so the error names
      // aod_home_recycler_view.
      id = R.id.aod_home_recycler_view;
      RecyclerView aodHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aodHomeRecyclerView == null) {
        break missingId;
      }

      // No lookup is done here: the pull-to-refresh field is the root itself. getRoot and
      // pullToRefreshLayout therefore return the same object, and a root of any other type throws
      // ClassCastException.
      SwipeRefreshLayout pullToRefreshLayout = (SwipeRefreshLayout) rootView;

      return new AodHomeViewBinding((SwipeRefreshLayout) rootView, aodHomeRecyclerView,
          pullToRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

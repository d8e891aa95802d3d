/*
 * Binds the fragment_live_discovery layout, keeping its ConstraintLayout root and four children
 * found by id in final fields. The inflate overloads build the tree and pass it to bind, which can
 * also wrap a tree inflated elsewhere. If any of the four children is absent, bind throws
 * NullPointerException naming the first absent id and returns no binding.
 */
package com.cylara.liveDiscovery.databinding;

import com.cylara.liveDiscovery.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentLiveDiscoveryBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView discoveryList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final TextView txtEmptyState;

  private FragmentLiveDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView discoveryList, @NonNull ProgressBar loading,
      @NonNull MaterialButton retry, @NonNull TextView txtEmptyState) {
    this.rootView = rootView;
    this.discoveryList = discoveryList;
    this.loading = loading;
    this.retry = retry;
    this.txtEmptyState = txtEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDiscoveryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The four checks run in field order; the first null ends the block, so later views are
      // never looked up and only that id appears in the message.
      id = R.id.discoveryList;
      RecyclerView discoveryList = ViewBindings.findChildViewById(rootView, id);
      if (discoveryList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.txtEmptyState;
      TextView txtEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyState == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException,
      // even after all four views are found.
      return new FragmentLiveDiscoveryBinding((ConstraintLayout) rootView, discoveryList, loading,
          retry, txtEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

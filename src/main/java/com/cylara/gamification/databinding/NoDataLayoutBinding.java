/*
 * Binds no_data_layout by inflating it directly into a caller-supplied parent and then looking up
 * its loading indicator and retry button under that parent. When built through inflate, the root
 * it reports is the parent itself, not a view taken from the layout.
 */
package com.cylara.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.gamification.R;

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton retry;

  private NoDataLayoutBinding(@NonNull View rootView, @NonNull ProgressBar loading,
      @NonNull MaterialButton retry) {
    this.rootView = rootView;
    this.loading = loading;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails here with a named message, before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent instead of an inflated root.
    inflater.inflate(R.layout.no_data_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // No cast: rootView is stored as a plain View, so any container that holds both IDs works.
      return new NoDataLayoutBinding(rootView, loading, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

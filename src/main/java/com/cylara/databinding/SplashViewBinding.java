/*
 * Binds the splash layout and exposes two buttons, a progress bar, an image and three text views
 * as typed fields under a ConstraintLayout root. Both inflate overloads finish in bind, which
 * resolves all seven children by ID one after another. The instance is created only when every
 * child is found. Callers that already hold an inflated view can call bind directly and get the
 * same checks.
 */
package com.cylara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.R;

public final class SplashViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton downloadsButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final AppCompatImageView splashImage;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtProgressPercent;

  @NonNull
  public final AppCompatTextView txtVpn;

  /**
   * Private, so instances come only from bind, and each field has passed its null check.
   */
  private SplashViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton downloadsButton, @NonNull ProgressBar loading,
      @NonNull MaterialButton retryButton, @NonNull AppCompatImageView splashImage,
      @NonNull TextView txtError, @NonNull TextView txtProgressPercent,
      @NonNull AppCompatTextView txtVpn) {
    this.rootView = rootView;
    this.downloadsButton = downloadsButton;
    this.loading = loading;
    this.retryButton = retryButton;
    this.splashImage = splashImage;
    this.txtError = txtError;
    this.txtProgressPercent = txtProgressPercent;
    this.txtVpn = txtVpn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from XML are not applied; the caller adds the
    // view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation and is done by hand next, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.splash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is overwritten before each search. A layout lacking both
    // txt_Error and txt_vpn therefore reports txt_Error, the earlier of the two.
    missingId: {
      id = R.id.downloadsButton;
      MaterialButton downloadsButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadsButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.splash_image;
      AppCompatImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.txt_Error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_Progress_percent;
      TextView txtProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressPercent == null) {
        break missingId;
      }

      id = R.id.txt_vpn;
      AppCompatTextView txtVpn = ViewBindings.findChildViewById(rootView, id);
      if (txtVpn == null) {
        break missingId;
      }

      // The rootView cast runs only after all seven lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than the missing-ID message.
      return new SplashViewBinding((ConstraintLayout) rootView, downloadsButton, loading,
          retryButton, splashImage, txtError, txtProgressPercent, txtVpn);
    }
    // Only reached through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

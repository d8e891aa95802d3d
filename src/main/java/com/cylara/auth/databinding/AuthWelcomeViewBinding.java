/*
 * Binds the auth_welcome_view layout into typed references. inflate builds the view tree and hands
 * it to bind. bind looks up seven required children by ID and wraps them, with the root, in an
 * object that holds only final references. A caller either inflates through this class or passes
 * an already inflated root to bind. Both paths end in bind, so a layout lacking any of these IDs
 * fails the same way.
 */
package com.cylara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.auth.R;
import com.cylara.auth.views.ViewPagerCustomDuration;
import com.cylara.uikit.PagerIndicator;

public final class AuthWelcomeViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed root to ConstraintLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView authWelcomeImage;

  @NonNull
  public final ViewPagerCustomDuration authWelcomeImageCarouselView;

  @NonNull
  public final MaterialButton authWelcomeLogin;

  @NonNull
  public final MaterialButton authWelcomeRegister;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PagerIndicator indicator;

  private AuthWelcomeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView authWelcomeImage,
      @NonNull ViewPagerCustomDuration authWelcomeImageCarouselView,
      @NonNull MaterialButton authWelcomeLogin, @NonNull MaterialButton authWelcomeRegister,
      @NonNull LinearLayout buttonsContainer, @NonNull AppCompatImageView close,
      @NonNull PagerIndicator indicator) {
    this.rootView = rootView;
    this.authWelcomeImage = authWelcomeImage;
    this.authWelcomeImageCarouselView = authWelcomeImageCarouselView;
    this.authWelcomeLogin = authWelcomeLogin;
    this.authWelcomeRegister = authWelcomeRegister;
    this.buttonsContainer = buttonsContainer;
    this.close = close;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthWelcomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthWelcomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // left to the next step, and attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.auth_welcome_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthWelcomeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first required view
    // that was not found. Views after it are not checked.
    missingId: {
      id = R.id.auth_welcome_image;
      AppCompatImageView authWelcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (authWelcomeImage == null) {
        break missingId;
      }

      id = R.id.auth_welcome_image_carousel_view;
      ViewPagerCustomDuration authWelcomeImageCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (authWelcomeImageCarouselView == null) {
        break missingId;
      }

      id = R.id.auth_welcome_login;
      MaterialButton authWelcomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (authWelcomeLogin == null) {
        break missingId;
      }

      id = R.id.auth_welcome_register;
      MaterialButton authWelcomeRegister = ViewBindings.findChildViewById(rootView, id);
      if (authWelcomeRegister == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new AuthWelcomeViewBinding((ConstraintLayout) rootView, authWelcomeImage,
          authWelcomeImageCarouselView, authWelcomeLogin, authWelcomeRegister, buttonsContainer,
          close, indicator);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

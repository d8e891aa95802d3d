/*
 * Gives direct access to the views of auth_welcome_view: a welcome image, an image carousel pager
 * with its page indicator, login and register buttons, a button container and a close button.
 * inflate produces the root and passes it to bind. bind resolves the seven children by ID, and the
 * constructor runs only if all of them were found. Each found view is assigned to its declared
 * type, so a view of the wrong class at an ID fails with ClassCastException instead of the
 * missing-view error.
 */
package auth.databinding;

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

public final class AuthWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView welcomeImage;

  /**
   * Typed as ViewPagerCustomDuration, so the view at this ID must be that class or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final ViewPagerCustomDuration carouselPager;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton registerButton;

  /**
   * The container and the two buttons are each looked up from the root, so the buttons can be used
   * directly without going through the container.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * A PagerIndicator found by ID from the root; bind does not connect it to the pager, so no link
   * between them is made here.
   */
  @NonNull
  public final PagerIndicator indicator;

  public AuthWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView welcomeImage,
      @NonNull ViewPagerCustomDuration carouselPager, @NonNull MaterialButton loginButton,
      @NonNull MaterialButton registerButton, @NonNull LinearLayout buttonsContainer,
      @NonNull AppCompatImageView closeButton, @NonNull PagerIndicator indicator) {
    this.rootView = rootView;
    this.welcomeImage = welcomeImage;
    this.carouselPager = carouselPager;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.indicator = indicator;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the view detached and attaches it only if asked; a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.auth_welcome_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out of the block and reports the missing view's ID.
    int id;
    // Lookups follow the field order, so with several views missing, the exception names the
    // earliest one in this sequence.
    missingId: {
      id = R.id.auth_welcome_image;
      AppCompatImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      id = R.id.auth_welcome_image_carousel_view;
      ViewPagerCustomDuration carouselPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselPager == null) {
        break missingId;
      }

      id = R.id.auth_welcome_login;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.auth_welcome_register;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException after
      // all lookups pass.
      return new AuthWelcomeBinding((ConstraintLayout) rootView, welcomeImage, carouselPager,
          loginButton, registerButton, buttonsContainer, closeButton, indicator);
    }
    // Only reached through a break; converts the failing numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

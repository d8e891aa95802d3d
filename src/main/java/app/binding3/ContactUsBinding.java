/*
 * Binds user_contact_us_view. inflate builds the tree and passes its root to bind, which finds
 * seven child views by id, four of them MaterialButton instances, and wraps them with the root in
 * an immutable ContactUsBinding. A missing view stops the lookups at that point and is reported by
 * resource name in a NullPointerException, so a binding is only built with every view present.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cylara.user.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import annotation.NonNull;
import annotation.Nullable;

public final class ContactUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton callCenter;

  @NonNull
  public final MaterialButton chat;

  @NonNull
  public final MaterialButton email;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View spaceView;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final MaterialButton support;

  /**
   * Arguments follow bind's lookup order; the four MaterialButton parameters are interchangeable
   * to the compiler, so their order must match the call in bind exactly.
   */
  public ContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull View spaceView,
      @NonNull FrameLayout toolbarSpace, @NonNull MaterialButton callCenter,
      @NonNull MaterialButton chat, @NonNull MaterialButton email,
      @NonNull AppCompatImageView image, @NonNull MaterialButton support) {
    this.rootView = rootView;
    this.callCenter = callCenter;
    this.chat = chat;
    this.email = email;
    this.image = image;
    this.spaceView = spaceView;
    this.toolbarSpace = toolbarSpace;
    this.support = support;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, while parent still
    // supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_contact_us_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The view under sub_toolbar_space is held as spaceView and typed as plain View, so no
      // narrower view class is required of it.
      id = R.id.sub_toolbar_space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.user_contact_us_call_center;
      MaterialButton callCenter = ViewBindings.findChildViewById(rootView, id);
      if (callCenter == null) {
        break missingId;
      }

      id = R.id.user_contact_us_chat;
      MaterialButton chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.user_contact_us_email;
      MaterialButton email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.user_contact_us_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support;
      MaterialButton support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new ContactUsBinding((ConstraintLayout) rootView, spaceView, toolbarSpace, callCenter,
          chat, email, image, support);
    }
    // id still holds the value set just before the failed lookup. If, say, the chat button is
    // absent, the three earlier checks pass and id is user_contact_us_chat, so its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

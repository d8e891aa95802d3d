/*
 * Binds the user_about_us_view layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up four child views by id and stores them, with the root, in a new
 * immutable AboutUsBinding. The lookups run in a fixed order and stop at the first missing view,
 * whose resource name goes into a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.user.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import annotation.NonNull;
import annotation.Nullable;

public final class AboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutUsMessage;

  @NonNull
  public final FrameLayout subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final AppCompatTextView versionCode;

  /**
   * Arguments are positional and follow bind's lookup order, not the field order; the two
   * FrameLayout parameters share a type, so swapping them would still compile.
   */
  public AboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout subToolbarSpace, @NonNull FrameLayout toolbarSpace,
      @NonNull AppCompatTextView aboutUsMessage, @NonNull AppCompatTextView versionCode) {
    this.rootView = rootView;
    this.aboutUsMessage = aboutUsMessage;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than parent; parent is still used for layout params. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.user_about_us_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.sub_toolbar_space;
      FrameLayout subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.user_about_us_message;
      AppCompatTextView aboutUsMessage = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsMessage == null) {
        break missingId;
      }

      id = R.id.versioCode;
      AppCompatTextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast requires the layout's top
      // view to be a ConstraintLayout.
      return new AboutUsBinding((ConstraintLayout) rootView, subToolbarSpace, toolbarSpace,
          aboutUsMessage, versionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_exit_game layout so callers need no id lookups
 * of their own. Callers get an instance from inflate, which builds the view tree and hands its
 * root to bind, or they call bind directly on a tree built elsewhere. bind resolves each required
 * child by id and fails fast with the missing view's resource name. All fields are final and set
 * once in the constructor, so an instance does not change after bind returns.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;

public final class DialogExitGameBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and it is the same object that containerLayout
   * refers to.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView body;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialCardView container;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always equals rootLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView title;

  public DialogExitGameBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView body,
      @NonNull MaterialButton btnExit, @NonNull MaterialCardView container,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView textView,
      @NonNull AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.body = body;
    this.btnExit = btnExit;
    this.container = container;
    this.containerLayout = containerLayout;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogExitGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params, and addView below
    // does the attaching; so attachToParent set to true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_exit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitGameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in this order, so when several children are missing only the first one here is
    // reported.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnExit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than searched by id, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogExitGameBinding((ConstraintLayout) rootView, body, btnExit, container,
          containerLayout, textView, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing title gives a message ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

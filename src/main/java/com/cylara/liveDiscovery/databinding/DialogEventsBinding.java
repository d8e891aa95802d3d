/*
 * Wraps the views of the dialog_events layout in typed final fields so callers need no lookups of
 * their own. Both inflate overloads build the view tree and pass it to bind, which can also wrap a
 * tree inflated elsewhere. bind finds each required child by id, casts the root and calls the
 * private constructor, so every instance comes from bind with all fields set once and non-null.
 */
package com.cylara.liveDiscovery.databinding;

import com.cylara.liveDiscovery.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class DialogEventsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and dialogContainer refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView txtSeeLater;

  private DialogEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull ConstraintLayout dialogContainer,
      @NonNull RecyclerView eventsList, @NonNull ImageView imageView,
      @NonNull AppCompatTextView title, @NonNull TextView txtSeeLater) {
    this.rootView = rootView;
    this.container = container;
    this.dialogContainer = dialogContainer;
    this.eventsList = eventsList;
    this.imageView = imageView;
    this.title = title;
    this.txtSeeLater = txtSeeLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; with a null parent the third argument must stay false,
    // because the other overload calls addView on parent when it is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself while still letting the
    // parent supply layout params; attaching happens below only when asked. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // dialogContainer is the root itself, not looked up by id, so this cast, like the one at the
      // constructor call, throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.eventsList;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtSeeLater;
      TextView txtSeeLater = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeLater == null) {
        break missingId;
      }

      return new DialogEventsBinding((ConstraintLayout) rootView, container, dialogContainer,
          eventsList, imageView, title, txtSeeLater);
    }
    // id still holds the lookup that failed. If only title is missing, container, eventsList and
    // imageView are found, txtSeeLater is never searched for, and the message ends with the title
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_delete_download layout, a ConstraintLayout root containing a MaterialCardView,
 * title, body and a further text view, plus a delete button. Both inflate overloads end in bind,
 * which resolves each child in field order and stops at the first absent one with a
 * NullPointerException naming it. The root is also exposed as dialogContainer, so getRoot() and
 * dialogContainer return the same object.
 */
package com.cylara.player.databinding;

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
import com.cylara.player.R;

public final class DialogDeleteDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView title;

  private DialogDeleteDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull MaterialCardView container, @NonNull MaterialButton deleteButton,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextView textView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.container = container;
    this.deleteButton = deleteButton;
    this.dialogContainer = dialogContainer;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The dialogContainer field is the root itself, taken by cast rather than by lookup, since
      // findChildViewById only searches below rootView; no id is set because this step cannot
      // report a missing view.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      // The lookup result is cast to AppCompatTextView, so a view under this id that is not an
      // AppCompatTextView or subclass throws ClassCastException rather than the missing-view
      // error.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogDeleteDownloadBinding((ConstraintLayout) rootView, body, container,
          deleteButton, dialogContainer, textView, title);
    }
    // Example: with body present but container missing, the break leaves id as R.id.container, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

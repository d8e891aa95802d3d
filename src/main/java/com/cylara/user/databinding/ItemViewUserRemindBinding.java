/*
 * Gives typed access to a reminder item: its title and description texts, an image, and a second
 * image view called more, under a ConstraintLayout root. inflate builds the view tree from the
 * reminder layout and delegates to bind. bind looks up the four children in order and constructs
 * the holder only if all of them exist; a missing one ends in an exception carrying its resource
 * name.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.user.R;

public final class ItemViewUserRemindBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionReminder;

  @NonNull
  public final AppCompatImageView imageReminder;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView titleReminder;

  /**
   * Stores the references as given; every argument reaching here was already checked non-null in
   * bind.
   */
  private ItemViewUserRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionReminder, @NonNull AppCompatImageView imageReminder,
      @NonNull AppCompatImageView more, @NonNull AppCompatTextView titleReminder) {
    this.rootView = rootView;
    this.descriptionReminder = descriptionReminder;
    this.imageReminder = imageReminder;
    this.more = more;
    this.titleReminder = titleReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_user_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserRemindBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Labeled block: each break leaves it with id still set to the failed lookup, skipping the
    // return and falling to the throw below.
    missingId: {
      id = R.id.description_reminder;
      AppCompatTextView descriptionReminder = ViewBindings.findChildViewById(rootView, id);
      if (descriptionReminder == null) {
        break missingId;
      }

      id = R.id.image_reminder;
      AppCompatImageView imageReminder = ViewBindings.findChildViewById(rootView, id);
      if (imageReminder == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title_reminder;
      AppCompatTextView titleReminder = ViewBindings.findChildViewById(rootView, id);
      if (titleReminder == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a ConstraintLayout; any other root
      // class throws ClassCastException here.
      return new ItemViewUserRemindBinding((ConstraintLayout) rootView, descriptionReminder,
          imageReminder, more, titleReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

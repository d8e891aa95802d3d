/*
 * Holds the views of a detailed reminder item: a delete image, a reminder image, and title and
 * description texts under a ConstraintLayout root. It uses the same description_reminder,
 * image_reminder and title_reminder ids as the reminder binding, with delete_reminder in place of
 * more. Creation always passes through bind, which verifies each child before the private
 * constructor runs, so the public fields can be used without null checks.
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

public final class ItemViewUserRemindDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and public: set once in the constructor and read by callers directly.
   */
  @NonNull
  public final AppCompatImageView deleteReminder;

  @NonNull
  public final AppCompatTextView descriptionReminder;

  @NonNull
  public final AppCompatImageView imageReminder;

  @NonNull
  public final AppCompatTextView titleReminder;

  private ItemViewUserRemindDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteReminder, @NonNull AppCompatTextView descriptionReminder,
      @NonNull AppCompatImageView imageReminder, @NonNull AppCompatTextView titleReminder) {
    this.rootView = rootView;
    this.deleteReminder = deleteReminder;
    this.descriptionReminder = descriptionReminder;
    this.imageReminder = imageReminder;
    this.titleReminder = titleReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserRemindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserRemindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_user_remind_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserRemindDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // delete_reminder is checked first, so its name is the one reported when it and any later
      // view are both absent.
      id = R.id.delete_reminder;
      AppCompatImageView deleteReminder = ViewBindings.findChildViewById(rootView, id);
      if (deleteReminder == null) {
        break missingId;
      }

      // Typed as AppCompatTextView here; if the layout puts a different view class under this id,
      // the assignment throws ClassCastException.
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

      id = R.id.title_reminder;
      AppCompatTextView titleReminder = ViewBindings.findChildViewById(rootView, id);
      if (titleReminder == null) {
        break missingId;
      }

      return new ItemViewUserRemindDetailBinding((ConstraintLayout) rootView, deleteReminder,
          descriptionReminder, imageReminder, titleReminder);
    }
    // Example: with the first three views found and title_reminder absent, id holds
    // R.id.title_reminder and the message ends in id/title_reminder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the reminder row layout: a ConstraintLayout root with description and title text views and
 * two image views, image_reminder and more. The three static methods form one path: inflate
 * delegates to inflateAttach with no parent, inflateAttach inflates and optionally attaches, and
 * bind validates the children and constructs the instance. Every field is final and assigned once
 * in the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.user.R_2;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class ReminderItemBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final AppCompatTextView descriptionReminder;

  @O_2
  public final AppCompatImageView imageReminder;

  @O_2
  public final AppCompatImageView more;

  @O_2
  public final AppCompatTextView titleReminder;

  public ReminderItemBinding(@O_2 ConstraintLayout rootView,
      @O_2 AppCompatTextView descriptionReminder, @O_2 AppCompatImageView imageReminder,
      @O_2 AppCompatImageView more, @O_2 AppCompatTextView titleReminder) {
    this.rootView = rootView;
    this.descriptionReminder = descriptionReminder;
    this.imageReminder = imageReminder;
    this.more = more;
    this.titleReminder = titleReminder;
  }

  @O_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @O_2
  public View getRoot() {
    return rootView;
  }

  @O_2
  public static ReminderItemBinding inflate(@O_2 LayoutInflater inflater) {
    // With a null parent, no layout params are derived from a parent and the root is not attached
    // to anything.
    return inflateAttach(inflater, null, false);
  }

  @O_2
  public static ReminderItemBinding inflateAttach(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.item_view_user_remind, parent, false);
    if (attachToParent) {
      // Done here rather than by the inflater, so the returned binding already sits in parent when
      // attachToParent is true; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ReminderItemBinding bind(@O_2 View rootView) {
    int id;
    // Each lookup keeps its id, so a missing view is reported by its resource name.
    missingId: {
      id = R_2.id_2.description_reminder;
      AppCompatTextView descriptionReminder = b_2.a(rootView, id);
      if (descriptionReminder == null) {
        break missingId;
      }

      id = R_2.id_2.image_reminder;
      AppCompatImageView imageReminder = b_2.a(rootView, id);
      if (imageReminder == null) {
        break missingId;
      }

      // more is checked third; if it is absent while description_reminder and image_reminder
      // exist, those two are discarded and the message names more.
      id = R_2.id_2.more;
      AppCompatImageView more = b_2.a(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R_2.id_2.title_reminder;
      AppCompatTextView titleReminder = b_2.a(rootView, id);
      if (titleReminder == null) {
        break missingId;
      }

      return new ReminderItemBinding((ConstraintLayout) rootView, descriptionReminder,
          imageReminder, more, titleReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

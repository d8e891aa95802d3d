/*
 * Gives typed access to the views of one reminder detail row, rooted in a ConstraintLayout with
 * delete and image views and description and title texts. inflate and inflateAttach produce a root
 * from item_view_user_remind_detail and hand it to bind; bind can also be called on a root
 * obtained any other way. The binding stores references only and sets no listeners or content.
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

public final class ReminderDetailItemBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final AppCompatImageView deleteReminder;

  @O_2
  public final AppCompatTextView descriptionReminder;

  @O_2
  public final AppCompatImageView imageReminder;

  @O_2
  public final AppCompatTextView titleReminder;

  public ReminderDetailItemBinding(@O_2 ConstraintLayout rootView,
      @O_2 AppCompatImageView deleteReminder,
      @O_2 AppCompatTextView descriptionReminder, @O_2 AppCompatImageView imageReminder,
      @O_2 AppCompatTextView titleReminder) {
    this.rootView = rootView;
    this.deleteReminder = deleteReminder;
    this.descriptionReminder = descriptionReminder;
    this.imageReminder = imageReminder;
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
  public static ReminderDetailItemBinding inflate(@O_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @O_2
  public static ReminderDetailItemBinding inflateAttach(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.item_view_user_remind_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing all four ids; a missing id throws
   * NullPointerException naming it, and a wrong root type throws ClassCastException at
   * construction.
   */
  @O_2
  public static ReminderDetailItemBinding bind(@O_2 View rootView) {
    int id;
    // Each lookup keeps its id, so a missing view is reported by its resource name.
    missingId: {
      id = R_2.id_2.delete_reminder;
      AppCompatImageView deleteReminder = b_2.a(rootView, id);
      if (deleteReminder == null) {
        break missingId;
      }

      // Order matters for reporting: if both description_reminder and title_reminder are absent,
      // the break happens here and only description_reminder is named.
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

      id = R_2.id_2.title_reminder;
      AppCompatTextView titleReminder = b_2.a(rootView, id);
      if (titleReminder == null) {
        break missingId;
      }

      return new ReminderDetailItemBinding((ConstraintLayout) rootView, deleteReminder,
          descriptionReminder, imageReminder, titleReminder);
    }
    // id still holds the lookup that broke the block, so a missing image_reminder, for example,
    // yields a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a reminder list section: a ConstraintLayout root with a title text, a nested
 * RecyclerView, a MaterialButton and two plain Views kept as grey_line and red_line. Callers
 * inflate item_view_reminder_list through inflate or inflateAttach, or supply a root to bind
 * directly; either way bind resolves the five children in order and throws on the first absent
 * one. The nested RecyclerView is only referenced here; no adapter or layout manager is set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cylara.user.R_2;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class ReminderListItemBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final View greyLine;

  @O_2
  public final RecyclerView innerReminderList;

  @O_2
  public final View redLine;

  @O_2
  public final MaterialButton showMoreReminderList;

  @O_2
  public final AppCompatTextView titleReminderList;

  public ReminderListItemBinding(@O_2 ConstraintLayout rootView,
      @O_2 View greyLine, @O_2 RecyclerView innerReminderList, @O_2 View redLine,
      @O_2 MaterialButton showMoreReminderList,
      @O_2 AppCompatTextView titleReminderList) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.innerReminderList = innerReminderList;
    this.redLine = redLine;
    this.showMoreReminderList = showMoreReminderList;
    this.titleReminderList = titleReminderList;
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
  public static ReminderListItemBinding inflate(@O_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @O_2
  public static ReminderListItemBinding inflateAttach(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.item_view_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ReminderListItemBinding bind(@O_2 View rootView) {
    // The int is shared by all five lookups; after a break it holds the id of the view that was
    // not found.
    int id;
    // Each lookup keeps its id, so a missing view is reported by its resource name.
    missingId: {
      id = R_2.id_2.grey_line;
      View greyLine = b_2.a(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R_2.id_2.inner_reminder_list;
      RecyclerView innerReminderList = b_2.a(rootView, id);
      if (innerReminderList == null) {
        break missingId;
      }

      id = R_2.id_2.red_line;
      View redLine = b_2.a(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      // Fourth of five checks: with show_more_reminder_list absent, the greyLine,
      // innerReminderList and redLine found earlier are dropped and no binding is built.
      id = R_2.id_2.show_more_reminder_list;
      MaterialButton showMoreReminderList = b_2.a(rootView, id);
      if (showMoreReminderList == null) {
        break missingId;
      }

      id = R_2.id_2.title_reminder_list;
      AppCompatTextView titleReminderList = b_2.a(rootView, id);
      if (titleReminderList == null) {
        break missingId;
      }

      // greyLine and redLine are both plain View, so swapping these two arguments would still
      // compile and bind each field to the other line.
      return new ReminderListItemBinding((ConstraintLayout) rootView, greyLine, innerReminderList,
          redLine, showMoreReminderList, titleReminderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the user_reminder_view layout in a holder of the root and three child views. Both inflate
 * overloads pass the new root to bind, which finds sub_toolbar_space, toolbar_space and
 * user_reminder_recycler_view in that order. bind throws on the first one absent, then casts the
 * root to ConstraintLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.user.R;

public final class UserReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userReminderRecyclerView;

  /**
   * Keeps the references as passed. The annotations do not stop nulls at runtime, so callers
   * outside bind must supply real views.
   */
  public UserReminderBinding(@NonNull ConstraintLayout rootView, @NonNull View subToolbarSpace,
      @NonNull FrameLayout toolbarSpace, @NonNull RecyclerView userReminderRecyclerView) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userReminderRecyclerView = userReminderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout's own root. The view is added to parent
    // afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_reminder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReminderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so the value left when a break fires names exactly the
    // child not found.
    missingId: {
      id = R.id.sub_toolbar_space;
      View subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.user_reminder_recycler_view;
      RecyclerView userReminderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userReminderRecyclerView == null) {
        break missingId;
      }

      return new UserReminderBinding((ConstraintLayout) rootView, subToolbarSpace, toolbarSpace,
          userReminderRecyclerView);
    }
    // For example, if only the recycler view is missing, two lookups pass and the message ends
    // with id/user_reminder_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

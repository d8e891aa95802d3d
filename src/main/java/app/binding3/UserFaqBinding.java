/*
 * Wraps the user_faq_view layout in a holder of final view fields. Either inflate overload builds
 * the tree and passes its root to bind. bind finds the three required children by id and throws on
 * the first one that is absent, so a partly filled holder is never returned. The root must be a
 * ConstraintLayout, because bind casts it.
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

public final class UserFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userFaqRecyclerView;

  public UserFaqBinding(@NonNull ConstraintLayout rootView, @NonNull View subToolbarSpace,
      @NonNull FrameLayout toolbarSpace, @NonNull RecyclerView userFaqRecyclerView) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userFaqRecyclerView = userFaqRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand still lets a non-null parent
    // supply layout params, and the root stays the layout's own view. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.user_faq_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFaqBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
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

      id = R.id.user_faq_recycler_view;
      RecyclerView userFaqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userFaqRecyclerView == null) {
        break missingId;
      }

      return new UserFaqBinding((ConstraintLayout) rootView, subToolbarSpace, toolbarSpace,
          userFaqRecyclerView);
    }
    // id still holds the step that failed. For example, if toolbar_space is absent,
    // sub_toolbar_space passes, the loop stops at the second lookup, and the message ends with
    // id/toolbar_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

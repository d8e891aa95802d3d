/*
 * Wraps the user_record_view layout in final view fields. One of them is a nested binding for an
 * included block, built by handing the found view to SpaceItemBinding.bind. The inflate overloads
 * end in bind, which checks four ids in order and throws on the first that is missing. The root
 * must be a ConstraintLayout for the final cast.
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

public final class UserRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the info view, not the view itself; the included block's children
   * are reached through it.
   */
  @NonNull
  public final SpaceItemBinding info;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userRecordRecyclerView;

  public UserRecordBinding(@NonNull ConstraintLayout rootView, @NonNull SpaceItemBinding info,
      @NonNull View subToolbarSpace, @NonNull FrameLayout toolbarSpace,
      @NonNull RecyclerView userRecordRecyclerView) {
    this.rootView = rootView;
    this.info = info;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userRecordRecyclerView = userRecordRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params during inflation. Attaching is done by hand
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // The nested bind runs as soon as info is found and before the remaining lookups. Anything
      // it throws surfaces first, and sub_toolbar_space, toolbar_space and the list are then not
      // checked.
      SpaceItemBinding binding_info = SpaceItemBinding.bind(info);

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

      id = R.id.user_record_recycler_view;
      RecyclerView userRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecordRecyclerView == null) {
        break missingId;
      }

      return new UserRecordBinding((ConstraintLayout) rootView, binding_info, subToolbarSpace,
          toolbarSpace, userRecordRecyclerView);
    }
    // If info itself is absent, id is still R.id.info and the message ends with id/info. A failure
    // inside the nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

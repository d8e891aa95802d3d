/*
 * Wraps the user_setting_view layout in a holder of the root and four child views, one of them an
 * image view found under the id switchTheme. The inflate overloads build the tree and call bind.
 * bind looks the four ids up in a fixed order and throws, naming the id, at the first miss. Only
 * after every lookup succeeds is the root cast to ConstraintLayout and the holder built.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.user.R;

public final class UserSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final AppCompatImageView switchTheme;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userSettingRecyclerView;

  public UserSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View subToolbarSpace,
      @NonNull AppCompatImageView switchTheme, @NonNull FrameLayout toolbarSpace,
      @NonNull RecyclerView userSettingRecyclerView) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.switchTheme = switchTheme;
    this.toolbarSpace = toolbarSpace;
    this.userSettingRecyclerView = userSettingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand afterwards,
    // and parent must not be null in that case.
    View root = inflater.inflate(R.layout.user_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.sub_toolbar_space;
      View subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      // The id is written switchTheme, unlike the snake_case ids around it; bind looks up exactly
      // this name.
      id = R.id.switchTheme;
      AppCompatImageView switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // Fourth and last lookup. Reaching the return means all four children were found.
      id = R.id.user_setting_recycler_view;
      RecyclerView userSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userSettingRecyclerView == null) {
        break missingId;
      }

      return new UserSettingBinding((ConstraintLayout) rootView, subToolbarSpace, switchTheme,
          toolbarSpace, userSettingRecyclerView);
    }
    // id holds the first id not found. If only switchTheme is missing, sub_toolbar_space passes
    // and the message ends with id/switchTheme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

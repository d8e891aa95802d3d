/*
 * Wraps the user_setting_view layout and keeps a typed reference to each of its named child views,
 * so callers can reach them without repeated lookups. Both inflate overloads end in bind, and bind
 * can also be called directly on a root that was inflated elsewhere. bind looks up all four
 * required children by id and builds the object only when every one is found; otherwise it throws,
 * naming the first id that was missing. The root view must be a ConstraintLayout, because bind
 * casts it before storing it.
 */
package com.cylara.user.databinding;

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

public final class UserSettingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final AppCompatImageView switchTheme;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userSettingRecyclerView;

  private UserSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View subToolbarSpace, @NonNull AppCompatImageView switchTheme,
      @NonNull FrameLayout toolbarSpace, @NonNull RecyclerView userSettingRecyclerView) {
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
  public static UserSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the new root gets no layout params from a parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because with
    // true it would return the parent rather than the new root and bind would search the wrong
    // view; the parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.user_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed; for example, if switchTheme is absent, id equals R.id.switchTheme when control
    // reaches the error path.
    missingId: {
      id = R.id.sub_toolbar_space;
      View subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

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

      id = R.id.user_setting_recycler_view;
      RecyclerView userSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userSettingRecyclerView == null) {
        break missingId;
      }

      return new UserSettingViewBinding((ConstraintLayout) rootView, subToolbarSpace, switchTheme,
          toolbarSpace, userSettingRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

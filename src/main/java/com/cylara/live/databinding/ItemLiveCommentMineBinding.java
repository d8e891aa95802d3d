/*
 * Binds the views of one inflated comment item layout to typed fields. inflate creates the layout
 * and hands its root to bind, which looks up the avatar, body and user-name children by id. The
 * binding is built only when all three exist, so every public field is final and non-null once
 * construction returns.
 */
package com.cylara.live.databinding;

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

import com.cylara.live.R;

public final class ItemLiveCommentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView commentBody;

  @NonNull
  public final AppCompatTextView commentUserName;

  private ItemLiveCommentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView commentBody,
      @NonNull AppCompatTextView commentUserName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentBody = commentBody;
    this.commentUserName = commentUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the layout attributes on the root element are not turned into layout params,
   * so the returned root carries none until a container adds it.
   */
  @NonNull
  public static ItemLiveCommentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it, and attaching is
    // left to the next step. attachToParent true needs a non-null parent, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_live_comment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentMineBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // Lookups run in the order avatar, commentBody, commentUserName, so when several are absent
      // the first one in that order is reported.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commentBody;
      AppCompatTextView commentBody = ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      id = R.id.commentUserName;
      AppCompatTextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      return new ItemLiveCommentMineBinding((ConstraintLayout) rootView, avatar, commentBody,
          commentUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

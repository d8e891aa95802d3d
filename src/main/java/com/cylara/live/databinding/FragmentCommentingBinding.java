/*
 * Binds the fragment_commenting layout: a comment list, an edit field, send, like and dislike
 * images, emoji show and close images, a LinearLayout and a HeartsView. inflate creates the
 * ConstraintLayout root and passes it to bind. bind resolves all nine children by ID in
 * declaration order and returns a binding only when each is present; otherwise it throws with the
 * first absent ID's resource name. Fields are final and set once in the private constructor, so a
 * binding keeps pointing at the views it was built from.
 */
package com.cylara.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.live.R;
import com.petersamokhin.android.floatinghearts.HeartsView;

public final class FragmentCommentingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeEmojies;

  @NonNull
  public final AppCompatEditText comment;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final AppCompatImageView dislike;

  @NonNull
  public final HeartsView heartsView;

  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final AppCompatImageView send;

  @NonNull
  public final AppCompatImageView showEmojies;

  /**
   * Private; bind is the only caller, after every lookup has passed.
   */
  private FragmentCommentingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeEmojies, @NonNull AppCompatEditText comment,
      @NonNull RecyclerView commentList, @NonNull LinearLayout commentView,
      @NonNull AppCompatImageView dislike, @NonNull HeartsView heartsView,
      @NonNull AppCompatImageView like, @NonNull AppCompatImageView send,
      @NonNull AppCompatImageView showEmojies) {
    this.rootView = rootView;
    this.closeEmojies = closeEmojies;
    this.comment = comment;
    this.commentList = commentList;
    this.commentView = commentView;
    this.dislike = dislike;
    this.heartsView = heartsView;
    this.like = like;
    this.send = send;
    this.showEmojies = showEmojies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without parent layout params; the caller adds getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_commenting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example of the failure path: if commentList is absent, closeEmojies and comment are found,
      // id is set to R.id.commentList, the null check breaks out, and the message names
      // commentList.
      id = R.id.closeEmojies;
      AppCompatImageView closeEmojies = ViewBindings.findChildViewById(rootView, id);
      if (closeEmojies == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.dislike;
      AppCompatImageView dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.heartsView;
      // findChildViewById casts generically, so a view at heartsView of another type throws
      // ClassCastException at this assignment instead of the missing-ID exception.
      HeartsView heartsView = ViewBindings.findChildViewById(rootView, id);
      if (heartsView == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.showEmojies;
      AppCompatImageView showEmojies = ViewBindings.findChildViewById(rootView, id);
      if (showEmojies == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups.
      return new FragmentCommentingBinding((ConstraintLayout) rootView, closeEmojies, comment,
          commentList, commentView, dislike, heartsView, like, send, showEmojies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

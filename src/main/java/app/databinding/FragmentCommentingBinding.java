/*
 * Binds the fragment_commenting layout to nine typed views: an edit field, a RecyclerView, a
 * LinearLayout, a HeartsView and five image views. inflate builds the tree, using the parent only
 * for layout parameters, and passes the root to bind. bind resolves the nine required children in
 * a fixed order and either constructs the binding or throws naming the first absent ID. The root
 * must be a ConstraintLayout because bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.live.R;
import com.petersamokhin.android.floatinghearts.HeartsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentCommentingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeEmojiesButton;

  @NonNull
  public final AppCompatEditText commentInput;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final AppCompatImageView dislikeButton;

  @NonNull
  public final HeartsView heartsView;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppCompatImageView showEmojiesButton;

  public FragmentCommentingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeEmojiesButton, @NonNull AppCompatEditText commentInput,
      @NonNull RecyclerView commentList, @NonNull LinearLayout commentContainer,
      @NonNull AppCompatImageView dislikeButton, @NonNull HeartsView heartsView,
      @NonNull AppCompatImageView likeButton, @NonNull AppCompatImageView sendButton,
      @NonNull AppCompatImageView showEmojiesButton) {
    this.rootView = rootView;
    this.closeEmojiesButton = closeEmojiesButton;
    this.commentInput = commentInput;
    this.commentList = commentList;
    this.commentContainer = commentContainer;
    this.dislikeButton = dislikeButton;
    this.heartsView = heartsView;
    this.likeButton = likeButton;
    this.sendButton = sendButton;
    this.showEmojiesButton = showEmojiesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters; attachToRoot is false, so the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_commenting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentingBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a chain of early exits: each failed lookup breaks out with id
    // set to the missing view's ID, skipping the constructor call.
    missingId: {
      id = R.id.closeEmojies;
      AppCompatImageView closeEmojiesButton = ViewBindings.findChildViewById(rootView, id);
      if (closeEmojiesButton == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // The field name differs from its ID here: commentContainer is looked up as commentView, and
      // commentInput above as comment. A layout edit must keep these IDs, not the field names.
      id = R.id.commentView;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.dislike;
      AppCompatImageView dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.heartsView;
      HeartsView heartsView = ViewBindings.findChildViewById(rootView, id);
      if (heartsView == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.showEmojies;
      AppCompatImageView showEmojiesButton = ViewBindings.findChildViewById(rootView, id);
      if (showEmojiesButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null, so every @NonNull field of the
      // binding holds a view.
      return new FragmentCommentingBinding((ConstraintLayout) rootView, closeEmojiesButton,
          commentInput, commentList, commentContainer, dislikeButton, heartsView, likeButton,
          sendButton, showEmojiesButton);
    }
    // Example: with like and send both absent, the block breaks at like first, so the message
    // names only the like resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

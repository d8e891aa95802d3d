/*
 * Binds the item_live_comment layout, whose root is a ConstraintLayout holding an avatar image and
 * two text views for a comment's body and user name. inflate creates the view tree and passes its
 * root to bind. bind finds the three children by ID in order and either returns a binding or
 * throws naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemLiveCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView commentBody;

  @NonNull
  public final AppCompatTextView commentUserName;

  public ItemLiveCommentBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the item's own root is returned and bound even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so breaking out leaves the missing ID in it for the
    // message below.
    missingId: {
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

      return new ItemLiveCommentBinding((ConstraintLayout) rootView, avatar, commentBody,
          commentUserName);
    }
    // Example: a layout lacking commentUserName passes the first two checks, and the exception
    // names the commentUserName resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a program card's length text, more icon, progress bar and title text,
 * with a CardView as the root. inflate turns the layout into views and passes the root to bind.
 * bind collects the four children by id, stops at the first one absent and throws with its
 * resource name, and otherwise constructs the binding. getRoot hands back the card so a caller can
 * add it to a list or container.
 */
package com.cylara.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.live.R;

public final class ItemViewLiveProgramBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView lengthProgram;

  @NonNull
  public final AppCompatImageView moreProgram;

  @NonNull
  public final ProgressBar programProgress;

  @NonNull
  public final AppCompatTextView titleProgram;

  private ItemViewLiveProgramBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView lengthProgram, @NonNull AppCompatImageView moreProgram,
      @NonNull ProgressBar programProgress, @NonNull AppCompatTextView titleProgram) {
    this.rootView = rootView;
    this.lengthProgram = lengthProgram;
    this.moreProgram = moreProgram;
    this.programProgress = programProgress;
    this.titleProgram = titleProgram;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false means the card's layout params come from the
    // parent, yet the returned view is the card, which bind needs.
    View root = inflater.inflate(R.layout.item_view_live_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveProgramBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.length_program;
      AppCompatTextView lengthProgram = ViewBindings.findChildViewById(rootView, id);
      if (lengthProgram == null) {
        break missingId;
      }

      id = R.id.more_program;
      AppCompatImageView moreProgram = ViewBindings.findChildViewById(rootView, id);
      if (moreProgram == null) {
        break missingId;
      }

      id = R.id.program_progress;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than returning null.
      ProgressBar programProgress = ViewBindings.findChildViewById(rootView, id);
      if (programProgress == null) {
        break missingId;
      }

      id = R.id.title_program;
      AppCompatTextView titleProgram = ViewBindings.findChildViewById(rootView, id);
      if (titleProgram == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found, so a missing child is
      // reported before any root type mismatch.
      return new ItemViewLiveProgramBinding((CardView) rootView, lengthProgram, moreProgram,
          programProgress, titleProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of one item layout whose root is a CardView: two text views, a progress bar and
 * an image view. inflate creates the item and delegates to bind, which resolves all four children
 * in order and throws on the first one absent.
 */
package app.databinding;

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

public final class LiveProgramBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView lengthProgram;

  /**
   * Field name and id differ: moreButton is bound from R.id.more_program, the same id
   * LiveProgramCardBinding uses for its own moreButton.
   */
  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final ProgressBar programProgress;

  @NonNull
  public final AppCompatTextView titleProgram;

  public LiveProgramBinding(@NonNull CardView root, @NonNull AppCompatTextView lengthProgram,
      @NonNull AppCompatImageView moreButton, @NonNull ProgressBar programProgress,
      @NonNull AppCompatTextView titleProgram) {
    this.root = root;
    this.lengthProgram = lengthProgram;
    this.moreButton = moreButton;
    this.programProgress = programProgress;
    this.titleProgram = titleProgram;
  }

  @NonNull
  public CardView getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * With no parent, the item root's layout params are not resolved against any container. For an
   * item placed in a list, the three-argument form with the list as parent and false is the one
   * that keeps them.
   */
  @NonNull
  public static LiveProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off keeps the root's layout params while still returning the item
    // itself, which bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_live_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveProgramBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.length_program;
      AppCompatTextView lengthProgram = ViewBindings.findChildViewById(rootView, id);
      if (lengthProgram == null) {
        break missingId;
      }

      id = R.id.more_program;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.program_progress;
      ProgressBar programProgress = ViewBindings.findChildViewById(rootView, id);
      if (programProgress == null) {
        break missingId;
      }

      id = R.id.title_program;
      AppCompatTextView titleProgram = ViewBindings.findChildViewById(rootView, id);
      if (titleProgram == null) {
        break missingId;
      }

      // The cast assumes a CardView root; another root type raises ClassCastException instead of
      // the missing-id error.
      return new LiveProgramBinding((CardView) rootView, lengthProgram, moreButton, programProgress,
          titleProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

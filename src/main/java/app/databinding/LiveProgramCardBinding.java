/*
 * Binds a second CardView-rooted item layout that holds a start-time text, a frame, two titles, an
 * image view and a ConstraintLayout Barrier. inflate creates it and delegates to bind. bind
 * resolves the six children in a fixed order and throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.live.R;

public final class LiveProgramCardBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * A Barrier is a ConstraintLayout helper that lives in the view tree. It is looked up like any
   * child, so the layout must still contain it or bind throws.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final AppCompatTextView titleInLive;

  @NonNull
  public final AppCompatTextView titleProgram;

  public LiveProgramCardBinding(@NonNull CardView root, @NonNull Barrier barrier,
      @NonNull FrameLayout timeLayout, @NonNull AppCompatImageView moreButton,
      @NonNull TextView startTime, @NonNull AppCompatTextView titleInLive,
      @NonNull AppCompatTextView titleProgram) {
    this.root = root;
    this.barrier = barrier;
    this.timeLayout = timeLayout;
    this.moreButton = moreButton;
    this.startTime = startTime;
    this.titleInLive = titleInLive;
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

  @NonNull
  public static LiveProgramCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the card root, not parent, reaches bind; addView attaches
    // it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_live_program_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveProgramCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // timeLayout is bound from fl_time. startTime is searched from rootView directly, so it is
      // found whether or not it sits inside that frame.
      id = R.id.fl_time;
      FrameLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // more_program and title_program are the same ids LiveProgramBinding uses. The two classes
      // inflate different layouts, so each lookup sees only its own card.
      id = R.id.more_program;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title_in_live;
      AppCompatTextView titleInLive = ViewBindings.findChildViewById(rootView, id);
      if (titleInLive == null) {
        break missingId;
      }

      id = R.id.title_program;
      AppCompatTextView titleProgram = ViewBindings.findChildViewById(rootView, id);
      if (titleProgram == null) {
        break missingId;
      }

      return new LiveProgramCardBinding((CardView) rootView, barrier, timeLayout, moreButton,
          startTime, titleInLive, titleProgram);
    }
    // Example: if the barrier and fl_time are present but more_program is missing, id was last set
    // to R.id.more_program. The message names it, and the last three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_game_result layout, including a Lottie animation
 * view and a constraint Group alongside buttons and text views. inflate builds the tree from the
 * layout resource and delegates to bind. bind resolves twelve children by id and uses the root
 * itself for the two ConstraintLayout root fields. The first child missing in bind's lookup order
 * aborts it with a NullPointerException naming that id, so a returned binding has every field set.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;

public final class DialogGameResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton btnExit;

  /**
   * Lottie view from the layout; this class only binds it and does not configure or start any
   * animation.
   */
  @NonNull
  public final LottieAnimationView celebrateAnimation;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Found by id among the root's descendants, so unlike containerLayout it is a nested
   * ConstraintLayout distinct from the root.
   */
  @NonNull
  public final ConstraintLayout resultContainer;

  /**
   * A ConstraintLayout helper rather than a drawn view; setting its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group resultDetailGroup;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtCorrectAnswerCount;

  @NonNull
  public final TextView txtMinToWin;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtResult;

  public DialogGameResultBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton btnExit,
      @NonNull LottieAnimationView celebrateAnimation, @NonNull MaterialCardView container,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout resultContainer,
      @NonNull Group resultDetailGroup, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull TextView txtCorrectAnswerCount,
      @NonNull TextView txtMinToWin, @NonNull TextView txtPoint, @NonNull TextView txtResult) {
    this.rootLayout = rootLayout;
    this.btnExit = btnExit;
    this.celebrateAnimation = celebrateAnimation;
    this.container = container;
    this.containerLayout = containerLayout;
    this.resultContainer = resultContainer;
    this.resultDetailGroup = resultDetailGroup;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.txtCorrectAnswerCount = txtCorrectAnswerCount;
    this.txtMinToWin = txtMinToWin;
    this.txtPoint = txtPoint;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the returned root is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only serves to build layout params here; addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checks run top to bottom, so when several children are absent only the first, counting from
    // btnExit, is named in the exception.
    missingId: {
      id = R.id.btnExit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.celebrateAnimation;
      // The generic lookup result is cast to the declared type on assignment; a view with this id
      // but another class fails with ClassCastException rather than the missing-view error.
      LottieAnimationView celebrateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (celebrateAnimation == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root by a cast, so containerLayout and rootLayout are the same object.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.resultContainer;
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.resultDetailGroup;
      Group resultDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultDetailGroup == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txtCorrectAnswerCount;
      TextView txtCorrectAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrectAnswerCount == null) {
        break missingId;
      }

      id = R.id.txtMinToWin;
      TextView txtMinToWin = ViewBindings.findChildViewById(rootView, id);
      if (txtMinToWin == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // The root is cast again for rootLayout; both casts act on the same view, so they succeed or
      // fail together.
      return new DialogGameResultBinding((ConstraintLayout) rootView, btnExit, celebrateAnimation,
          container, containerLayout, resultContainer, resultDetailGroup, textView3, textView5,
          textView7, txtCorrectAnswerCount, txtMinToWin, txtPoint, txtResult);
    }
    // Reached only by a break, when id still holds the unresolved view's id; getResourceName maps
    // it to a readable name, for example one ending in id/txtResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the question layout's inflated tree: the root ConstraintLayout and
 * sixteen children, including five radio buttons with a RadioGroup, a next button, a loading view,
 * a card and several text views. The inflate overloads inflate the layout and pass the root to
 * bind; bind walks the sixteen ids one by one and builds the binding only if all are found. The
 * first absent id stops the walk and is turned into a readable resource name for the exception, so
 * a returned binding never holds an unresolved child.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cylara.core.ui.LoadingView;
import com.cylara.gamification.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class QuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgBack;

  /**
   * LoadingView is a custom class from another package; the lookup's generic result is cast to it
   * on assignment, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final LoadingView loading;

  /**
   * radio1 to radio5 are each looked up by id from the root on their own; bind does not check that
   * they sit inside radioGroup.
   */
  @NonNull
  public final MaterialRadioButton radio1;

  @NonNull
  public final MaterialRadioButton radio2;

  @NonNull
  public final MaterialRadioButton radio3;

  @NonNull
  public final MaterialRadioButton radio4;

  @NonNull
  public final MaterialRadioButton radio5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialCardView timeRootView;

  @NonNull
  public final TextView txtCurrentState;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtTimer;

  public QuestionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btnNext, @NonNull ImageView image, @NonNull ImageView imgBack,
      @NonNull LoadingView loading, @NonNull MaterialRadioButton radio1,
      @NonNull MaterialRadioButton radio2, @NonNull MaterialRadioButton radio3,
      @NonNull MaterialRadioButton radio4, @NonNull MaterialRadioButton radio5,
      @NonNull RadioGroup radioGroup, @NonNull TextView textView2,
      @NonNull MaterialCardView timeRootView, @NonNull TextView txtCurrentState,
      @NonNull TextView txtQuestion, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.image = image;
    this.imgBack = imgBack;
    this.loading = loading;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radioGroup = radioGroup;
    this.textView2 = textView2;
    this.timeRootView = timeRootView;
    this.txtCurrentState = txtCurrentState;
    this.txtQuestion = txtQuestion;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as View for the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only shapes the root's layout params, and it
    // must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups follow constructor order, so with both appBarLayout and txtTimer absent the
      // message names appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.loading;
      // Every lookup searches the whole tree below the root, so the loading view can sit at any
      // depth, not only as a direct child.
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.radio1;
      MaterialRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      MaterialRadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      MaterialRadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      MaterialRadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      MaterialRadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      // radioGroup comes after the five radio buttons in the lookup order, so a layout missing the
      // group and a radio reports the radio.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.timeRootView;
      MaterialCardView timeRootView = ViewBindings.findChildViewById(rootView, id);
      if (timeRootView == null) {
        break missingId;
      }

      id = R.id.txtCurrentState;
      TextView txtCurrentState = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentState == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed; a root of another class fails
      // with ClassCastException instead of the missing-view message.
      return new QuestionBinding((ConstraintLayout) rootView, appBarLayout, btnNext, image, imgBack,
          loading, radio1, radio2, radio3, radio4, radio5, radioGroup, textView2, timeRootView,
          txtCurrentState, txtQuestion, txtTimer);
    }
    // Reached only by a break; id holds the first failed lookup, and getResourceName turns it into
    // the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

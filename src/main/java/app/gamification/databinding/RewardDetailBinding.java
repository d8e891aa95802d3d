/*
 * Holds typed references to the reward-detail layout's inflated tree: the root ConstraintLayout
 * and sixteen children, among them a back image, a start button, four plain line views, a card, a
 * scroll view, several text views and a custom timer view. The inflate overloads inflate the
 * layout and pass the root to bind, which walks the sixteen ids in order and builds the binding
 * only when every child is found. The first absent id stops the walk and is named in the thrown
 * exception, so a returned binding has every field resolved.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;
import com.cylara.gamification.rewarddetail.TimerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RewardDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView while imgHeader is a plain ImageView; the lookup casts to the
   * declared type, so changing a tag in the layout means changing the field type too.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialButton btnStartGame;

  /**
   * greyLine, greyLineRules, redLine and redLineRules are typed as plain View, so only the View
   * API is available without a cast; their resource ids use underscores, e.g. grey_line maps to
   * greyLine.
   */
  @NonNull
  public final View greyLine;

  @NonNull
  public final View greyLineRules;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View redLine;

  @NonNull
  public final View redLineRules;

  @NonNull
  public final TextView textGameDescription;

  @NonNull
  public final TextView textGameRules;

  @NonNull
  public final TextView textRulesTitle;

  @NonNull
  public final TextView textView;

  /**
   * TimerView is a custom class from another package; a view of another class under this id throws
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final TimerView timerView;

  @NonNull
  public final TextView txtNeededPoint;

  @NonNull
  public final TextView txtTitle;

  public RewardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull MaterialButton btnStartGame,
      @NonNull View greyLine, @NonNull View greyLineRules, @NonNull ImageView imgHeader,
      @NonNull MaterialCardView materialCardView, @NonNull NestedScrollView nestedScrollView,
      @NonNull View redLine, @NonNull View redLineRules, @NonNull TextView textGameDescription,
      @NonNull TextView textGameRules, @NonNull TextView textRulesTitle, @NonNull TextView textView,
      @NonNull TimerView timerView, @NonNull TextView txtNeededPoint,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnStartGame = btnStartGame;
    this.greyLine = greyLine;
    this.greyLineRules = greyLineRules;
    this.imgHeader = imgHeader;
    this.materialCardView = materialCardView;
    this.nestedScrollView = nestedScrollView;
    this.redLine = redLine;
    this.redLineRules = redLineRules;
    this.textGameDescription = textGameDescription;
    this.textGameRules = textGameRules;
    this.textRulesTitle = textRulesTitle;
    this.textView = textView;
    this.timerView = timerView;
    this.txtNeededPoint = txtNeededPoint;
    this.txtTitle = txtTitle;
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
  public static RewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only shapes the root's layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups follow constructor order, so with both back and txtTitle absent the message names
      // back.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnStartGame;
      MaterialButton btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      // The id here is grey_line, not greyLine; searching the layout for the field name will not
      // find it.
      id = R.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.grey_line_rules;
      View greyLineRules = ViewBindings.findChildViewById(rootView, id);
      if (greyLineRules == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // Each lookup searches the whole tree below the root, so views nested inside the scroll view
      // or card are still found.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.red_line_rules;
      View redLineRules = ViewBindings.findChildViewById(rootView, id);
      if (redLineRules == null) {
        break missingId;
      }

      id = R.id.textGameDescription;
      TextView textGameDescription = ViewBindings.findChildViewById(rootView, id);
      if (textGameDescription == null) {
        break missingId;
      }

      id = R.id.textGameRules;
      TextView textGameRules = ViewBindings.findChildViewById(rootView, id);
      if (textGameRules == null) {
        break missingId;
      }

      id = R.id.textRulesTitle;
      TextView textRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRulesTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timerView;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.txtNeededPoint;
      TextView txtNeededPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtNeededPoint == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed; a root of another class fails
      // with ClassCastException instead of the missing-view message.
      return new RewardDetailBinding((ConstraintLayout) rootView, back, btnStartGame, greyLine,
          greyLineRules, imgHeader, materialCardView, nestedScrollView, redLine, redLineRules,
          textGameDescription, textGameRules, textRulesTitle, textView, timerView,
          txtNeededPoint, txtTitle);
    }
    // Reached only by a break; id holds the first failed lookup, and getResourceName turns it into
    // the package:id/entry form, e.g. ending in id/red_line for the red line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

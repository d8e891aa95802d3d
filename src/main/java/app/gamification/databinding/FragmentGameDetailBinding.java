/*
 * Binds the fragment_game_detail layout, which has a ConstraintLayout root and seventeen required
 * children: two image views, a button, two cards, a NestedScrollView, four plain View lines and
 * seven text views. The inflate methods build the tree and pass its root to bind. bind looks up
 * every child in field order and builds the binding only when each one was found. A failed lookup
 * ends the search at once and is reported as a NullPointerException carrying that view's resource
 * name, so the views after it are never looked up.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialButton btnStartGame;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * grey_line_rules, red_line and red_line_rules.
   */
  @NonNull
  public final View grey_line;

  @NonNull
  public final View grey_line_rules;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialCardView priceRootView;

  @NonNull
  public final View red_line;

  @NonNull
  public final View red_line_rules;

  @NonNull
  public final TextView textGameDescription;

  @NonNull
  public final TextView textGameRules;

  @NonNull
  public final TextView textRulesTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtMoreDetail;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigns all eighteen views as passed, without null checks; bind is what ensures each one is
   * present. The argument order must match the parameter list exactly, because several
   * neighbouring parameters share a type, such as the four View lines and the seven TextViews, so
   * a swap would still compile but bind the wrong views.
   */
  public FragmentGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull MaterialButton btnStartGame,
      @NonNull View grey_line, @NonNull View grey_line_rules, @NonNull ImageView imgHeader,
      @NonNull MaterialCardView materialCardView, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialCardView priceRootView, @NonNull View red_line,
      @NonNull View red_line_rules, @NonNull TextView textGameDescription,
      @NonNull TextView textGameRules, @NonNull TextView textRulesTitle, @NonNull TextView textView,
      @NonNull TextView txtMoreDetail, @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnStartGame = btnStartGame;
    this.grey_line = grey_line;
    this.grey_line_rules = grey_line_rules;
    this.imgHeader = imgHeader;
    this.materialCardView = materialCardView;
    this.nestedScrollView = nestedScrollView;
    this.priceRootView = priceRootView;
    this.red_line = red_line;
    this.red_line_rules = red_line_rules;
    this.textGameDescription = textGameDescription;
    this.textGameRules = textGameRules;
    this.textRulesTitle = textRulesTitle;
    this.textView = textView;
    this.txtMoreDetail = txtMoreDetail;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without container layout params and left unattached.
   */
  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order; the first absent view decides the error.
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

      // Assigning to View accepts a view of any type with this id; the typed lookups above would
      // throw ClassCastException if their id matched a view of another type.
      id = R.id.grey_line;
      View grey_line = ViewBindings.findChildViewById(rootView, id);
      if (grey_line == null) {
        break missingId;
      }

      id = R.id.grey_line_rules;
      View grey_line_rules = ViewBindings.findChildViewById(rootView, id);
      if (grey_line_rules == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.priceRootView;
      MaterialCardView priceRootView = ViewBindings.findChildViewById(rootView, id);
      if (priceRootView == null) {
        break missingId;
      }

      id = R.id.red_line;
      View red_line = ViewBindings.findChildViewById(rootView, id);
      if (red_line == null) {
        break missingId;
      }

      id = R.id.red_line_rules;
      View red_line_rules = ViewBindings.findChildViewById(rootView, id);
      if (red_line_rules == null) {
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

      id = R.id.txtMoreDetail;
      TextView txtMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreDetail == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast then requires the root
      // itself to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentGameDetailBinding((ConstraintLayout) rootView, back, btnStartGame,
          grey_line, grey_line_rules, imgHeader, materialCardView, nestedScrollView, priceRootView,
          red_line, red_line_rules, textGameDescription, textGameRules, textRulesTitle, textView,
          txtMoreDetail, txtPrice, txtTitle);
    }
    // For example, a layout lacking both txtPrice and txtTitle yields a message naming only
    // txtPrice, because the txtTitle lookup comes later and is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

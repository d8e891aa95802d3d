/*
 * Holds typed references to the home layout's inflated tree: its root ConstraintLayout and seven
 * children, among them a button, an animation view, two text views, a ConstraintLayout Group, a
 * TabLayout and a ViewPager2. Both inflate overloads inflate the layout and end in bind; a caller
 * that already has an inflated root can call bind directly. bind resolves every child before it
 * builds the object, so a returned binding has every field set, and any absent child ends in an
 * exception instead.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cylara.gamification.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GamificationHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton history;

  @NonNull
  public final LottieAnimationView imageView;

  @NonNull
  public final TextView scoreTextView;

  /**
   * The resource id is score_view_group; the underscored id maps to this camelCase field, so
   * search the layout XML for the underscored form when renaming or removing it.
   */
  @NonNull
  public final Group scoreViewGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtMyPoint;

  @NonNull
  public final ViewPager2 viewpager;

  public GamificationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton history, @NonNull LottieAnimationView imageView,
      @NonNull TextView scoreTextView, @NonNull Group scoreViewGroup,
      @NonNull TabLayout tabLayout, @NonNull TextView txtMyPoint, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.history = history;
    this.imageView = imageView;
    this.scoreTextView = scoreTextView;
    this.scoreViewGroup = scoreViewGroup;
    this.tabLayout = tabLayout;
    this.txtMyPoint = txtMyPoint;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout; this one meets the ViewBinding contract with the
    // wider View type, while getRootLayout keeps the ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static GamificationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so a caller that adds
    // the view to a container later must give it params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself, yet a non-null parent
    // still lets the root's layout attributes become layout params; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gamification_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.history;
      MaterialButton history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.imageView;
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.score_view_group;
      Group scoreViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtMyPoint;
      TextView txtMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPoint == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new GamificationHomeBinding((ConstraintLayout) rootView, history, imageView,
          scoreTextView, scoreViewGroup, tabLayout, txtMyPoint, viewpager);
    }
    // Reached only through a break, with id holding the first failed lookup; if both history and
    // viewpager were absent, the message names history because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

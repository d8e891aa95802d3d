/*
 * Binds the item_view_home_user_subscription layout, giving typed access to its ConstraintLayout
 * root, a ProgressBar and two text views. bind looks up user_subscription_progress,
 * user_subscription_remaining and user_subscription_title through b_2.a, in that order. It builds
 * the binding only if all three are non-null, and otherwise throws a NullPointerException with the
 * first missing id's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.user.R;

import O1.a_2;
import O1.b_2;

import q.O_2;
import q.Q_2;

/**
 * A view binding class for the layout item_view_home_user_subscription.xml.
 */
public final class ItemViewHomeUserSubscriptionBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final ProgressBar progressBar;

  /**
   * This field and titleText share a type and are told apart only by id: this one comes from
   * user_subscription_remaining and titleText from user_subscription_title, so swapping the ids
   * would still compile.
   */
  @O_2
  public final AppCompatTextView remainingText;

  @O_2
  public final AppCompatTextView titleText;

  public ItemViewHomeUserSubscriptionBinding(@O_2 ConstraintLayout rootView,
      @O_2 ProgressBar progressBar, @O_2 AppCompatTextView remainingText,
      @O_2 AppCompatTextView titleText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.remainingText = remainingText;
    this.titleText = titleText;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static ItemViewHomeUserSubscriptionBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static ItemViewHomeUserSubscriptionBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so any attaching happens through addView and bind always
    // gets this layout's root.
    View root = inflater.inflate(R.layout.item_view_home_user_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ItemViewHomeUserSubscriptionBinding bind(@O_2 View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.user_subscription_progress;
      // This is the first check: if the progress view is absent, id still holds
      // R.id.user_subscription_progress and the other two ids are not looked up.
      ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_subscription_remaining;
      AppCompatTextView remainingText = (AppCompatTextView) b_2.a(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.user_subscription_title;
      AppCompatTextView titleText = (AppCompatTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemViewHomeUserSubscriptionBinding((ConstraintLayout) rootView, progressBar,
          remainingText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_home_user_subscription layout and holds typed references to its root
 * and six required child views. Both inflate overloads end in bind. bind runs b_2.a on the root
 * for each child id in a fixed order and builds the binding only if every result is non-null.
 * Otherwise it throws a NullPointerException naming the first id that gave null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cylara.user.R;

import O1.a_2;
import O1.b_2;

import q.O_2;
import q.Q_2;

/**
 * A view binding class for the layout item_home_user_subscription.xml.
 */
public final class ItemHomeUserSubscriptionBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final MaterialButton buySubscriptionButton;

  /**
   * Refers to the same object as rootView, because bind passes the root cast to ConstraintLayout
   * for both.
   */
  @O_2
  public final ConstraintLayout container;

  @O_2
  public final View greyLine;

  @O_2
  public final View redLine;

  @O_2
  public final RecyclerView recyclerView;

  @O_2
  public final MaterialButton showMoreButton;

  @O_2
  public final AppCompatTextView titleText;

  public ItemHomeUserSubscriptionBinding(@O_2 ConstraintLayout rootView,
      @O_2 MaterialButton buySubscriptionButton, @O_2 View greyLine, @O_2 View redLine,
      @O_2 MaterialButton showMoreButton, @O_2 AppCompatTextView titleText,
      @O_2 RecyclerView recyclerView, @O_2 ConstraintLayout container) {
    this.rootView = rootView;
    this.buySubscriptionButton = buySubscriptionButton;
    this.greyLine = greyLine;
    this.redLine = redLine;
    this.showMoreButton = showMoreButton;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static ItemHomeUserSubscriptionBinding inflate(@O_2 LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @O_2
  public static ItemHomeUserSubscriptionBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root. The
    // parent, when given, only supplies layout params, and attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_home_user_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ItemHomeUserSubscriptionBinding bind(@O_2 View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.buy_subscription;
      // Checks run in this order and stop at the first null, so if both buy_subscription and
      // grey_line are absent only buy_subscription is reported. A non-null result of another type
      // fails the cast with ClassCastException instead.
      MaterialButton buySubscriptionButton = (MaterialButton) b_2.a(rootView, id);
      if (buySubscriptionButton == null) {
        break missingId;
      }

      id = R.id.grey_line;
      View greyLine = b_2.a(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = b_2.a(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.show_more_subscription_list;
      MaterialButton showMoreButton = (MaterialButton) b_2.a(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.title_subscription_list;
      AppCompatTextView titleText = (AppCompatTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_home_subscription_recyclerview;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup happens for this field, since the root itself is reused and so cannot be
      // missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemHomeUserSubscriptionBinding((ConstraintLayout) rootView,
          buySubscriptionButton, greyLine, redLine, showMoreButton, titleText, recyclerView,
          container);
    }
    // Turns the id left by the break into its resource name for the message; for example, a
    // missing red_line reaches here with id set to R.id.red_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

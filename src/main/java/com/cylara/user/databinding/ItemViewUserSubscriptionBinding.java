/*
 * Ties the item_view_user_subscription layout to typed references for its CardView root and seven
 * child views. bind walks the inflated tree, looks up each required id in a fixed order and stops
 * at the first one that is absent. Both inflate overloads build the view first and then hand it to
 * bind. The result holds the views in final fields, so callers reach them without repeating
 * lookups.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.user.R;

public final class ItemViewUserSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView userSubscriptionAutoSubscribe;

  @NonNull
  public final SwitchCompat userSubscriptionAutoSubscribeSwitch;

  @NonNull
  public final AppCompatTextView userSubscriptionPrice;

  @NonNull
  public final ProgressBar userSubscriptionProgress;

  @NonNull
  public final AppCompatTextView userSubscriptionRemaining;

  @NonNull
  public final AppCompatTextView userSubscriptionStartDate;

  @NonNull
  public final AppCompatTextView userSubscriptionTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field is ever null.
   * Five arguments share the AppCompatTextView type, so a swapped pair would still compile but
   * would bind the wrong views.
   */
  private ItemViewUserSubscriptionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView userSubscriptionAutoSubscribe,
      @NonNull SwitchCompat userSubscriptionAutoSubscribeSwitch,
      @NonNull AppCompatTextView userSubscriptionPrice, @NonNull ProgressBar userSubscriptionProgress,
      @NonNull AppCompatTextView userSubscriptionRemaining,
      @NonNull AppCompatTextView userSubscriptionStartDate,
      @NonNull AppCompatTextView userSubscriptionTitle) {
    this.rootView = rootView;
    this.userSubscriptionAutoSubscribe = userSubscriptionAutoSubscribe;
    this.userSubscriptionAutoSubscribeSwitch = userSubscriptionAutoSubscribeSwitch;
    this.userSubscriptionPrice = userSubscriptionPrice;
    this.userSubscriptionProgress = userSubscriptionProgress;
    this.userSubscriptionRemaining = userSubscriptionRemaining;
    this.userSubscriptionStartDate = userSubscriptionStartDate;
    this.userSubscriptionTitle = userSubscriptionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Example: if user_subscription_price is missing, the first two lookups succeed and id holds
   * R.id.user_subscription_price at the break. The four later lookups never run, and the exception
   * names that resource.
   */
  @NonNull
  public static ItemViewUserSubscriptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The block ends in a return, so the throw below is reached only through a break.
    missingId: {
      id = R.id.user_subscription_auto_subscribe;
      AppCompatTextView userSubscriptionAutoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionAutoSubscribe == null) {
        break missingId;
      }

      id = R.id.user_subscription_auto_subscribe_switch;
      SwitchCompat userSubscriptionAutoSubscribeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionAutoSubscribeSwitch == null) {
        break missingId;
      }

      id = R.id.user_subscription_price;
      AppCompatTextView userSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.user_subscription_progress;
      ProgressBar userSubscriptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionProgress == null) {
        break missingId;
      }

      id = R.id.user_subscription_remaining;
      AppCompatTextView userSubscriptionRemaining = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionRemaining == null) {
        break missingId;
      }

      id = R.id.user_subscription_start_date;
      AppCompatTextView userSubscriptionStartDate = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionStartDate == null) {
        break missingId;
      }

      id = R.id.user_subscription_title;
      AppCompatTextView userSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root throws
      // ClassCastException even when every child was found.
      return new ItemViewUserSubscriptionBinding((CardView) rootView, userSubscriptionAutoSubscribe,
          userSubscriptionAutoSubscribeSwitch, userSubscriptionPrice, userSubscriptionProgress,
          userSubscriptionRemaining, userSubscriptionStartDate, userSubscriptionTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.item_view_user_subscription, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

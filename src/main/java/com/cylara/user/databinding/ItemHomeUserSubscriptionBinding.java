/*
 * Holds typed references to the views of the item_home_user_subscription layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which finds the six required child views by id in a fixed order. bind then passes them, with the
 * root, to the private constructor. A missing child ends binding with a NullPointerException
 * naming its resource, and a root that is not a ConstraintLayout fails the cast. The object keeps
 * no state beyond these final references, all set once in the constructor.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.user.R_2;

public final class ItemHomeUserSubscriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as userHomeSubscriptionRoot, since bind
   * fills both from one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buySubscription;

  @NonNull
  public final View greyLine;

  @NonNull
  public final View redLine;

  @NonNull
  public final MaterialButton showMoreSubscriptionList;

  @NonNull
  public final AppCompatTextView titleSubscriptionList;

  @NonNull
  public final RecyclerView userHomeSubscriptionRecyclerview;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout userHomeSubscriptionRoot;

  private ItemHomeUserSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buySubscription, @NonNull View greyLine, @NonNull View redLine,
      @NonNull MaterialButton showMoreSubscriptionList,
      @NonNull AppCompatTextView titleSubscriptionList,
      @NonNull RecyclerView userHomeSubscriptionRecyclerview,
      @NonNull ConstraintLayout userHomeSubscriptionRoot) {
    this.rootView = rootView;
    this.buySubscription = buySubscription;
    this.greyLine = greyLine;
    this.redLine = redLine;
    this.showMoreSubscriptionList = showMoreSubscriptionList;
    this.titleSubscriptionList = titleSubscriptionList;
    this.userHomeSubscriptionRecyclerview = userHomeSubscriptionRecyclerview;
    this.userHomeSubscriptionRoot = userHomeSubscriptionRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by passing attachToParent, because
    // LayoutInflater returns the parent, not the inflated layout, when asked to attach. parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R_2.layout.item_home_user_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserSubscriptionBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and id names that view.
    int id;
    missingId: {
      id = R_2.id.buy_subscription;
      MaterialButton buySubscription = ViewBindings.findChildViewById(rootView, id);
      if (buySubscription == null) {
        break missingId;
      }

      id = R_2.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R_2.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R_2.id.show_more_subscription_list;
      MaterialButton showMoreSubscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (showMoreSubscriptionList == null) {
        break missingId;
      }

      id = R_2.id.title_subscription_list;
      AppCompatTextView titleSubscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscriptionList == null) {
        break missingId;
      }

      id = R_2.id.user_home_subscription_recyclerview;
      RecyclerView userHomeSubscriptionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userHomeSubscriptionRecyclerview == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException before any binding is built.
      ConstraintLayout userHomeSubscriptionRoot = (ConstraintLayout) rootView;

      return new ItemHomeUserSubscriptionBinding((ConstraintLayout) rootView, buySubscription,
          greyLine, redLine, showMoreSubscriptionList, titleSubscriptionList,
          userHomeSubscriptionRecyclerview, userHomeSubscriptionRoot);
    }
    // Reached only through a break, so id holds the view that failed; getResourceName turns that
    // number into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

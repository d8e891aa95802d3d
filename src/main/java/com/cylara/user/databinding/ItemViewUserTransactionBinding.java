/*
 * Ties the item_view_user_transaction layout to typed references for its CardView root and three
 * text views for date, price and title. bind looks up the three ids in order and throws at the
 * first one that is missing, naming it. The inflate overloads build the view and then pass it to
 * bind.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.user.R;

public final class ItemViewUserTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView dateTransaction;

  @NonNull
  public final AppCompatTextView priceTransaction;

  @NonNull
  public final AppCompatTextView titleTransaction;

  /**
   * Reached only from bind after all three lookups succeed. The three text views share one type,
   * so the argument order must match the fields by name; the types will not catch a mix-up.
   */
  private ItemViewUserTransactionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView dateTransaction, @NonNull AppCompatTextView priceTransaction,
      @NonNull AppCompatTextView titleTransaction) {
    this.rootView = rootView;
    this.dateTransaction = dateTransaction;
    this.priceTransaction = priceTransaction;
    this.titleTransaction = titleTransaction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserTransactionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Example: if only title_transaction is absent, date and price are found and id ends at
    // R.id.title_transaction. The message then names that id.
    missingId: {
      id = R.id.date_transaction;
      AppCompatTextView dateTransaction = ViewBindings.findChildViewById(rootView, id);
      if (dateTransaction == null) {
        break missingId;
      }

      id = R.id.price_transaction;
      AppCompatTextView priceTransaction = ViewBindings.findChildViewById(rootView, id);
      if (priceTransaction == null) {
        break missingId;
      }

      id = R.id.title_transaction;
      AppCompatTextView titleTransaction = ViewBindings.findChildViewById(rootView, id);
      if (titleTransaction == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new ItemViewUserTransactionBinding((CardView) rootView, dateTransaction, priceTransaction,
          titleTransaction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewUserTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the layout params.
    // addView below attaches only on request, and a null parent would fail there.
    View root = inflater.inflate(R.layout.item_view_user_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

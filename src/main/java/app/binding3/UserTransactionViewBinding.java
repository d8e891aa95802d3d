/*
 * Binds the user_transaction_view layout, exposing its ConstraintLayout root, a spacer view, a
 * FrameLayout and a RecyclerView. An instance is created through inflate or directly through bind.
 * bind checks three ids in order via b_2.a, then wraps the root, and throws a NullPointerException
 * with the resource name of the first id that yields null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.user.R;

import O1.a_2;
import O1.b_2;

import q.O_2;
import q.Q_2;

/**
 * A view binding class for the layout user_transaction_view.xml.
 */
public final class UserTransactionViewBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final View subToolbarSpace;

  /**
   * Filled from R.id.toolbar_space, the same id that UserTermsViewBinding uses for its toolbar
   * field.
   */
  @O_2
  public final FrameLayout toolbar;

  @O_2
  public final RecyclerView transactionRecyclerView;

  public UserTransactionViewBinding(@O_2 ConstraintLayout rootView,
      @O_2 View subToolbarSpace, @O_2 FrameLayout toolbar,
      @O_2 RecyclerView transactionRecyclerView) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbar = toolbar;
    this.transactionRecyclerView = transactionRecyclerView;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static UserTransactionViewBinding inflate(@O_2 LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @O_2
  public static UserTransactionViewBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_transaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static UserTransactionViewBinding bind(@O_2 View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.sub_toolbar_space;
      View subToolbarSpace = b_2.a(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbar = (FrameLayout) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_transaction_recycler_view;
      // This is the last check: when it passes, the binding is built next, and when the view is
      // absent the message names user_transaction_recycler_view.
      RecyclerView transactionRecyclerView = (RecyclerView) b_2.a(rootView, id);
      if (transactionRecyclerView == null) {
        break missingId;
      }

      return new UserTransactionViewBinding((ConstraintLayout) rootView, subToolbarSpace, toolbar,
          transactionRecyclerView);
    }
    // Every missing child, whichever it is, ends in this one NullPointerException with the same
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the fragment_winners layout, a ConstraintLayout root with an app bar, a
 * back image, a text view and a RecyclerView. The inflate overloads build the tree and call bind.
 * bind checks four children in order and builds the holder only if all of them exist.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cylara.gamification.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WinnersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the ID appBarLayout, so the field and ID names differ.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgBack;

  /**
   * Filled from the ID textView2.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView winnersList;

  public WinnersBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView imgBack, @NonNull TextView textView, @NonNull RecyclerView winnersList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgBack = imgBack;
    this.textView = textView;
    this.winnersList = winnersList;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the root instead of the inflater, so the root is never added twice. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinnersBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bind methods, id is set just before each lookup. For example, a missing
    // winnersList leaves id at R.id.winnersList after the first three were found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.winnersList;
      RecyclerView winnersList = ViewBindings.findChildViewById(rootView, id);
      if (winnersList == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new WinnersBinding((ConstraintLayout) rootView, appBar, imgBack, textView,
          winnersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

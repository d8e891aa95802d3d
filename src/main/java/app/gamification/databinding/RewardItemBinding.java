/*
 * Binds the item_reward layout, whose root is a FrameLayout rather than a card, holding a button,
 * a guideline, an image, a TicketView and three text views. inflate creates the tree and passes it
 * to bind. bind performs seven lookups in declaration order and constructs the holder only when
 * all succeed. Unlike the card-rooted items, no separate field aliases the root.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.cylara.gamification.R;
import com.vipulasri.ticketview.TicketView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RewardItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Looked up under guideline2. The guideline is bound like any other required child, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView bodyPrefix;

  @NonNull
  public final TextView neededPoint;

  @NonNull
  public final TextView title;

  public RewardItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull Guideline guideline, @NonNull ImageView image, @NonNull TicketView ticketView,
      @NonNull TextView bodyPrefix, @NonNull TextView neededPoint, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.guideline = guideline;
    this.image = image;
    this.ticketView = ticketView;
    this.bodyPrefix = bodyPrefix;
    this.neededPoint = neededPoint;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent, and attaching is left to addView so the root is
    // added at most once. A null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    // The cast to FrameLayout waits until the constructor call. A missing child is therefore
    // reported first, and a wrong root type surfaces only after all seven children were found.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.txtBodyPrefix;
      TextView bodyPrefix = ViewBindings.findChildViewById(rootView, id);
      if (bodyPrefix == null) {
        break missingId;
      }

      id = R.id.txtNeededPoint;
      TextView neededPoint = ViewBindings.findChildViewById(rootView, id);
      if (neededPoint == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RewardItemBinding((FrameLayout) rootView, button, guideline, image, ticketView,
          bodyPrefix, neededPoint, title);
    }
    // Example: if ticketView is absent, id holds R.id.ticketView and the text views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

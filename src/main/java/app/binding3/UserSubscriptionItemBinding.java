/*
 * Binds the subscription list item layout item_view_user_subscription, rooted in a CardView, to
 * seven child views: five text views, a SwitchCompat and a ProgressBar. The text views hold the
 * title, price, start date, remaining value and auto-subscribe label. inflate builds the tree and
 * passes its root to bind, which fetches the views by id in a fixed order and wraps them in an
 * immutable UserSubscriptionItemBinding. The first view found missing stops the lookups and is
 * named in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.cylara.user.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import annotation.NonNull;
import annotation.Nullable;

public final class UserSubscriptionItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView autoSubscribe;

  /**
   * The switch is a separate view from the autoSubscribe text view, looked up under its own id.
   */
  @NonNull
  public final SwitchCompat autoSubscribeSwitch;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView remaining;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments follow bind's lookup order; five share the AppCompatTextView type, so their order
   * must match bind's call exactly or fields point at the wrong views without a compile error.
   */
  public UserSubscriptionItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView autoSubscribe, @NonNull SwitchCompat autoSubscribeSwitch,
      @NonNull AppCompatTextView price, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView remaining, @NonNull AppCompatTextView startDate,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.autoSubscribe = autoSubscribe;
    this.autoSubscribeSwitch = autoSubscribeSwitch;
    this.price = price;
    this.progress = progress;
    this.remaining = remaining;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card root instead of parent while still using parent for
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_user_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscriptionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before looking up, so leaving the block keeps the id of the failing view;
    // with progress missing, the first three lookups pass and user_subscription_progress is
    // reported.
    missingId: {
      id = R.id.user_subscription_auto_subscribe;
      AppCompatTextView autoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (autoSubscribe == null) {
        break missingId;
      }

      id = R.id.user_subscription_auto_subscribe_switch;
      SwitchCompat autoSubscribeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSubscribeSwitch == null) {
        break missingId;
      }

      id = R.id.user_subscription_price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.user_subscription_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.user_subscription_remaining;
      AppCompatTextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.user_subscription_start_date;
      AppCompatTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.user_subscription_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the root to be a CardView.
      return new UserSubscriptionItemBinding((CardView) rootView, autoSubscribe,
          autoSubscribeSwitch, price, progress, remaining, startDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

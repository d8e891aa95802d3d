/*
 * Binds the payment_status layout to typed references for two buttons, a progress bar, an icon and
 * three text views. inflate creates the tree and delegates to bind. bind resolves the children one
 * by one in a fixed order and either returns a binding over the ConstraintLayout root or throws a
 * NullPointerException naming the first missing id. Several fields are named differently from the
 * ids they come from, so search by id when changing the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import q.O_2;
import q.Q_2;

public final class PaymentStatusBinding implements ViewBinding {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final MaterialButton primaryButton;

  @O_2
  public final ProgressBar progressBar;

  @O_2
  public final MaterialButton secondaryButton;

  @O_2
  public final AppCompatImageView iconImage;

  @O_2
  public final TextView titleText;

  @O_2
  public final TextView messageText;

  @O_2
  public final AppCompatTextView subtitleText;

  public PaymentStatusBinding(@O_2 ConstraintLayout rootView,
      @O_2 MaterialButton primaryButton, @O_2 ProgressBar progressBar,
      @O_2 MaterialButton secondaryButton, @O_2 AppCompatImageView iconImage,
      @O_2 TextView titleText, @O_2 TextView messageText,
      @O_2 AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static PaymentStatusBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static PaymentStatusBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding happens below, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static PaymentStatusBinding bind(@O_2 View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the lookup that
    // failed. For example, if statusIcon is missing, the three earlier lookups succeed and the
    // error names statusIcon.
    missingId: {
      // primaryButton comes from btn_all, secondaryButton from shareBtn and iconImage from
      // statusIcon.
      id = R.id.btn_all;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.statusMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.statusSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new PaymentStatusBinding((ConstraintLayout) rootView, primaryButton, progressBar,
          secondaryButton, iconImage, titleText, messageText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

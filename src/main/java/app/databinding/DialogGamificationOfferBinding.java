/*
 * Binds the dialog_gamification_offer layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up six child views by ID; it throws naming the first ID it
 * fails to find, and otherwise returns the binding. Unlike the six looked-up views,
 * containerLayout is the root itself, so rootView and containerLayout hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cylara.live.R;

import O1.ViewBinding;
import O1.ViewBindings;

import q.NonNull;
import q.Nullable;

public final class DialogGamificationOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final MaterialCardView containerCard;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView resultText;

  public DialogGamificationOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton playButton, @NonNull MaterialCardView containerCard,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageView,
      @NonNull ConstraintLayout resultContainer, @NonNull TextView bodyText,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.containerCard = containerCard;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.resultContainer = resultContainer;
    this.bodyText = bodyText;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamificationOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamificationOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound whether or not it is attached, since attachment is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_gamification_offer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamificationOfferBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block can name whichever ID failed.
    // Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.btnPlay;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException before the remaining IDs are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as containerLayout.
      return new DialogGamificationOfferBinding((ConstraintLayout) rootView, playButton,
          containerCard, containerLayout, imageView, resultContainer, bodyText, resultText);
    }
    // Example: if txtResult is absent, every earlier lookup succeeded, and the exception message
    // names the txtResult resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

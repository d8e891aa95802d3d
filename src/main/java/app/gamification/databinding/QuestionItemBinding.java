/*
 * Gives typed access to the item_question layout, a card root carrying an image, a question-count
 * text and a title. Callers either inflate through one of the overloads or pass an existing root
 * to bind. Either way, bind checks the three children before constructing, so the fields are never
 * null.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * Points at the root card again; rootView and cardView are one object.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView questionCount;

  @NonNull
  public final TextView title;

  public QuestionItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull MaterialCardView cardView, @NonNull TextView questionCount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.cardView = cardView;
    this.questionCount = questionCount;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. Attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, txtQuestionCount, txtTitle. The first one that returns null
    // breaks out with id set to it, and the rest are skipped.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.txtQuestionCount;
      TextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new QuestionItemBinding((MaterialCardView) rootView, image, cardView, questionCount,
          title);
    }
    // getResourceName resolves the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated FAQ item: a ConstraintLayout root holding an image view, a card and two text
 * views, each kept in a final public field. Callers either inflate the layout through inflate or
 * inflateAttach, which both end in bind, or hand an already inflated root straight to bind. bind
 * looks up the four children in a fixed order and then builds the binding, or throws on the first
 * absent one, so an instance built by bind has no null field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.user.R_2;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class FaqItemBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final AppCompatImageView actionFaq;

  @O_2
  public final CardView cardFaq;

  @O_2
  public final AppCompatTextView descriptionFaq;

  @O_2
  public final AppCompatTextView titleFaq;

  public FaqItemBinding(@O_2 ConstraintLayout rootView, @O_2 AppCompatImageView actionFaq,
      @O_2 CardView cardFaq, @O_2 AppCompatTextView descriptionFaq,
      @O_2 AppCompatTextView titleFaq) {
    this.rootView = rootView;
    this.actionFaq = actionFaq;
    this.cardFaq = cardFaq;
    this.descriptionFaq = descriptionFaq;
    this.titleFaq = titleFaq;
  }

  @O_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @O_2
  public View getRoot() {
    return rootView;
  }

  @O_2
  public static FaqItemBinding inflate(@O_2 LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to create layout params for the root, and
    // nothing is attached.
    return inflateAttach(inflater, null, false);
  }

  @O_2
  public static FaqItemBinding inflateAttach(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R_2.layout.item_view_user_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static FaqItemBinding bind(@O_2 View rootView) {
    int id;
    // Each lookup keeps its id, so a missing view is reported by its resource name.
    missingId: {
      id = R_2.id_2.action_faq;
      AppCompatImageView actionFaq = b_2.a(rootView, id);
      if (actionFaq == null) {
        break missingId;
      }

      id = R_2.id_2.card_faq;
      CardView cardFaq = b_2.a(rootView, id);
      if (cardFaq == null) {
        break missingId;
      }

      id = R_2.id_2.description_faq;
      AppCompatTextView descriptionFaq = b_2.a(rootView, id);
      if (descriptionFaq == null) {
        break missingId;
      }

      id = R_2.id_2.title_faq;
      AppCompatTextView titleFaq = b_2.a(rootView, id);
      if (titleFaq == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all four views were found.
      return new FaqItemBinding((ConstraintLayout) rootView, actionFaq, cardFaq, descriptionFaq,
          titleFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_header_downloaded layout, whose root is a MaterialCardView, and holds
 * typed references to its space-usage texts, percentage text, circular progress indicator and
 * title. Both inflate overloads build the view tree unattached and then pass it to bind, which
 * looks up each child by id and checks that it exists. Fields are final and set once by the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cylara.player.R;

public final class ItemHeaderDownloadedBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TextView allSpace;

  @NonNull
  public final TextView percentUsage;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Set by bind to the same MaterialCardView object as rootCard, because both come from the bound
   * root view rather than from an id lookup.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView usedSpace;

  public ItemHeaderDownloadedBinding(@NonNull MaterialCardView rootCard,
      @NonNull TextView allSpace, @NonNull TextView percentUsage,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialCardView root,
      @NonNull TextView title, @NonNull TextView usedSpace) {
    this.rootCard = rootCard;
    this.allSpace = allSpace;
    this.percentUsage = percentUsage;
    this.progressBar = progressBar;
    this.root = root;
    this.title = title;
    this.usedSpace = usedSpace;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemHeaderDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card gets no layout params from a container and is left unattached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the card itself and not the parent; bind
    // expects that card as its root. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_header_downloaded, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderDownloadedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.allSpace;
      // Lookups run in this fixed order and stop at the first miss: if both title and usedSpace
      // were absent, id would hold R.id.title at the break, so only title is named in the error.
      TextView allSpace = ViewBindings.findChildViewById(rootView, id);
      if (allSpace == null) {
        break missingId;
      }

      id = R.id.percentUsage;
      TextView percentUsage = ViewBindings.findChildViewById(rootView, id);
      if (percentUsage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView, but only after the three
      // lookups above have succeeded.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.usedSpace;
      TextView usedSpace = ViewBindings.findChildViewById(rootView, id);
      if (usedSpace == null) {
        break missingId;
      }

      return new ItemHeaderDownloadedBinding((MaterialCardView) rootView, allSpace, percentUsage,
          progressBar, root, title, usedSpace);
    }
    // Turns the numeric id into its full resource name (package, type and entry) for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

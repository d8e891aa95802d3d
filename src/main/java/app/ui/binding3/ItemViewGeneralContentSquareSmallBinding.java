/*
 * View binding for a small square content item. It holds a LinearLayout root, a CardView that
 * frames the item image, the image itself and a title text view. inflate creates the view and
 * passes it to bind, which resolves the three children in order and throws on the first missing
 * one. A binding therefore exists only when all three views are present.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.UikitResources;

public final class ItemViewGeneralContentSquareSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardHolderItemImage;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatImageView itemImage;

  public ItemViewGeneralContentSquareSmallBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardHolderItemImage, @NonNull AppCompatTextView itemContentTitle,
      @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.cardHolderItemImage = cardHolderItemImage;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContentSquareSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentSquareSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added to parent only if attachToParent is true. The
    // caller must pass a real parent in that case.
    View root = inflater.inflate(UikitResources.layout.item_view_general_content_square_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentSquareSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id still set to the lookup that failed. For example, a layout that
    // lacks item_image reaches the code below with id equal to item_image.
    missingId: {
      id = UikitResources.id.card_holder_item_image;
      CardView cardHolderItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderItemImage == null) {
        break missingId;
      }

      id = UikitResources.id.item_content_title;
      AppCompatTextView itemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTitle == null) {
        break missingId;
      }

      id = UikitResources.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the item layout's top view must be a LinearLayout.
      return new ItemViewGeneralContentSquareSmallBinding((LinearLayout) rootView, cardHolderItemImage,
          itemContentTitle, itemImage);
    }
    // The name is resolved only on failure, so a successful bind never calls into Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

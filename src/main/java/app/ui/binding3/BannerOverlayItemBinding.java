/*
 * Inflates the item_view_general_conten_banner_overlay layout and keeps its CardView root, one
 * text view and two image views in final, typed fields. Both inflate overloads end in bind, which
 * looks up the three children by id in a fixed order. It builds the object only when all three are
 * found, and otherwise throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.cylara.uikit.R;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class BannerOverlayItemBinding implements a_2 {
    @O_2
    public final CardView rootView;

    @O_2
    public final AppCompatTextView title;

    @O_2
    public final AppCompatImageView image;

    @O_2
    public final AppCompatImageView imageOverlay;

    public BannerOverlayItemBinding(@O_2 final CardView rootView,
            @O_2 final AppCompatTextView title,
            @O_2 final AppCompatImageView image,
            @O_2 final AppCompatImageView imageOverlay) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.imageOverlay = imageOverlay;
    }

    @Override
    @O_2
    public View getRoot() {
        return rootView;
    }

    @O_2
    public CardView getCard() {
        return rootView;
    }

    @O_2
    public static BannerOverlayItemBinding inflate(@O_2 final LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is inflated without layout params
        // taken from any parent.
        return inflate(inflater, null, false);
    }

    @O_2
    public static BannerOverlayItemBinding inflate(@O_2 final LayoutInflater inflater,
            @Q_2 final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // inflate returns the layout's own root rather than the parent.
        final View root =
                inflater.inflate(R.layout.item_view_general_conten_banner_overlay, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static BannerOverlayItemBinding bind(@O_2 final View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found.
        // For example, with title present and image null, id is R.id.item_image.
        missingId:
        {
            id = R.id.item_content_title;
            final AppCompatTextView title =
                    (AppCompatTextView) b_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.item_image;
            final AppCompatImageView image =
                    (AppCompatImageView) b_2.a(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.item_image_overlay;
            final AppCompatImageView imageOverlay =
                    (AppCompatImageView) b_2.a(rootView, id);
            if (imageOverlay == null) {
                break missingId;
            }
            // Throws ClassCastException if the bound root is not a CardView.
            return new BannerOverlayItemBinding((CardView) rootView, title, image,
                    imageOverlay);
        }
        // getResourceName gives a package:type/entry string for the message and throws
        // Resources.NotFoundException for an unknown id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

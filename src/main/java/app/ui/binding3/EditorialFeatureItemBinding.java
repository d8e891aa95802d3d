/*
 * Inflates item_view_general_content_editorial_feature and binds a CardView root, a title text
 * view, an image view and a RateNumberView into final fields. rootView and rootCard hold the same
 * CardView, so either name reaches the root. bind checks the three children in order and builds
 * the object only if each lookup returned a view. Otherwise it raises a NullPointerException with
 * the missing id's resource name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.cylara.uikit.R;
import com.cylara.uikit.RateNumberView;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class EditorialFeatureItemBinding implements a_2 {
    @O_2
    public final CardView rootView;

    @O_2
    public final AppCompatTextView title;

    @O_2
    public final AppCompatImageView image;

    @O_2
    public final RateNumberView rateNumber;

    /**
     * The same object as rootView; bind passes the one cast root into both constructor parameters.
     */
    @O_2
    public final CardView rootCard;

    public EditorialFeatureItemBinding(@O_2 final CardView rootView,
            @O_2 final AppCompatTextView title,
            @O_2 final AppCompatImageView image, @O_2 final RateNumberView rateNumber,
            @O_2 final CardView rootCard) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.rateNumber = rateNumber;
        this.rootCard = rootCard;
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
    public static EditorialFeatureItemBinding inflate(@O_2 final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static EditorialFeatureItemBinding inflate(@O_2 final LayoutInflater inflater,
            @Q_2 final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root and not the parent.
        final View root =
                inflater.inflate(R.layout.item_view_general_content_editorial_feature, parent, false);
        // parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static EditorialFeatureItemBinding bind(@O_2 final View rootView) {
        int id;
        // Each step overwrites id before its lookup. If title and image exist but the rating view
        // does not, the break leaves id at R.id.item_rate_number.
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
            id = R.id.item_rate_number;
            // The cast fails with ClassCastException if the view under this id is not a
            // RateNumberView.
            final RateNumberView rateNumber =
                    (RateNumberView) b_2.a(rootView, id);
            if (rateNumber == null) {
                break missingId;
            }
            // The root card is exposed twice.
            final CardView rootCard = (CardView) rootView;
            return new EditorialFeatureItemBinding(rootCard, title, image,
                    rateNumber, rootCard);
        }
        // Turns the int id into a readable package:type/entry name; an id unknown to Resources
        // throws NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

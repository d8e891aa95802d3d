/*
 * Inflates item_view_general_content_portrait and binds a LinearLayout root together with four
 * children: a nested CardView, a title text view, an image view and a RateNumberView. Both inflate
 * overloads delegate to bind after optional attachment. bind looks up the four children in a fixed
 * order and throws a NullPointerException naming the first absent id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.cylara.uikit.R;
import com.cylara.uikit.RateNumberView;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class PortraitItemBinding implements a_2 {
    @O_2
    public final LinearLayout rootView;

    /**
     * A CardView found inside the LinearLayout root by R.id.card_holder_item_image; it is a
     * separate view from rootView.
     */
    @O_2
    public final CardView card;

    @O_2
    public final AppCompatTextView title;

    @O_2
    public final AppCompatImageView image;

    @O_2
    public final RateNumberView rateNumber;

    public PortraitItemBinding(@O_2 final LinearLayout rootView,
            @O_2 final CardView card,
            @O_2 final AppCompatTextView title, @O_2 final AppCompatImageView image,
            @O_2 final RateNumberView rateNumber) {
        this.rootView = rootView;
        this.card = card;
        this.title = title;
        this.image = image;
        this.rateNumber = rateNumber;
    }

    @Override
    @O_2
    public View getRoot() {
        return rootView;
    }

    @O_2
    public LinearLayout getLayout() {
        // Returns the same LinearLayout as getRoot, typed for callers.
        return rootView;
    }

    @O_2
    public static PortraitItemBinding inflate(@O_2 final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static PortraitItemBinding inflate(@O_2 final LayoutInflater inflater,
            @Q_2 final ViewGroup parent, final boolean attachToParent) {
        // Inflating without attaching keeps the return value as the layout root; a non-null parent
        // still provides its layout params.
        final View root = inflater.inflate(R.layout.item_view_general_content_portrait, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static PortraitItemBinding bind(@O_2 final View rootView) {
        int id;
        // Lookups run card, title, image, rating. If only the rating view is missing, id ends at
        // R.id.item_rate_number, and none of the other found views are kept.
        missingId:
        {
            id = R.id.card_holder_item_image;
            final CardView card =
                    (CardView) b_2.a(rootView, id);
            if (card == null) {
                break missingId;
            }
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
            final RateNumberView rateNumber =
                    (RateNumberView) b_2.a(rootView, id);
            if (rateNumber == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PortraitItemBinding((LinearLayout) rootView, card, title, image,
                    rateNumber);
        }
        // getResourceName throws Resources.NotFoundException for an unknown id; otherwise it
        // yields package:type/entry for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

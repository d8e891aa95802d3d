/*
 * Inflates item_view_general_content_square and binds a LinearLayout root, a nested CardView, a
 * title text view and an image view as final fields. Both inflate overloads end in bind, which
 * checks the three children by id in order. A missing child aborts with a NullPointerException
 * carrying its resource name.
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

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class SquareItemBinding implements a_2 {
    @O_2
    public final LinearLayout rootView;

    /**
     * Found by R.id.card_holder_item_image inside the root; it is distinct from the LinearLayout
     * rootView.
     */
    @O_2
    public final CardView card;

    @O_2
    public final AppCompatTextView title;

    @O_2
    public final AppCompatImageView image;

    public SquareItemBinding(@O_2 final LinearLayout rootView,
            @O_2 final CardView card,
            @O_2 final AppCompatTextView title, @O_2 final AppCompatImageView image) {
        this.rootView = rootView;
        this.card = card;
        this.title = title;
        this.image = image;
    }

    @Override
    @O_2
    public View getRoot() {
        return rootView;
    }

    @O_2
    public LinearLayout getLayout() {
        return rootView;
    }

    @O_2
    public static SquareItemBinding inflate(@O_2 final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static SquareItemBinding inflate(@O_2 final LayoutInflater inflater,
            @Q_2 final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, the result is the inflated root; a given parent only determines
        // its layout params.
        final View root = inflater.inflate(R.layout.item_view_general_content_square, parent, false);
        if (attachToParent) {
            // Executed only for attachToParent true, which therefore requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static SquareItemBinding bind(@O_2 final View rootView) {
        int id;
        // id always names the most recent lookup. If card and title resolve but the image does
        // not, the break leaves id at R.id.item_image.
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
            // Throws ClassCastException if the root is not a LinearLayout.
            return new SquareItemBinding((LinearLayout) rootView, card, title, image);
        }
        // getResourceName throws Resources.NotFoundException for an unknown id; otherwise it
        // returns package:type/entry for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

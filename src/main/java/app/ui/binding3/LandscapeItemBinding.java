/*
 * Inflates item_view_general_content_landscape and binds a CardView root with two text views and
 * one image view. Callers get a binding from inflate, which creates the views and can attach them
 * to a parent, or from bind on an existing root. bind requires all three children and stops at the
 * first absent id with a NullPointerException that names it.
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

public final class LandscapeItemBinding implements a_2 {
    @O_2
    public final CardView rootView;

    /**
     * Resolved first in bind, so it is the id reported when it and later children are all absent.
     */
    @O_2
    public final AppCompatTextView subTitle;

    @O_2
    public final AppCompatTextView title;

    @O_2
    public final AppCompatImageView image;

    public LandscapeItemBinding(@O_2 final CardView rootView,
            @O_2 final AppCompatTextView subTitle,
            @O_2 final AppCompatTextView title, @O_2 final AppCompatImageView image) {
        this.rootView = rootView;
        this.subTitle = subTitle;
        this.title = title;
        this.image = image;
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
    public static LandscapeItemBinding inflate(@O_2 final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static LandscapeItemBinding inflate(@O_2 final LayoutInflater inflater,
            @Q_2 final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself; attaching is done by
        // addView afterwards when requested.
        final View root = inflater.inflate(R.layout.item_view_general_content_landscape, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which therefore requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static LandscapeItemBinding bind(@O_2 final View rootView) {
        int id;
        // Lookup order is sub title, title, image. A layout lacking both text views therefore
        // reports R.id.item_content_sub_title, since the first break stops all further checks.
        missingId:
        {
            id = R.id.item_content_sub_title;
            final AppCompatTextView subTitle =
                    (AppCompatTextView) b_2.a(rootView, id);
            if (subTitle == null) {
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
            // Throws ClassCastException if the root is not a CardView.
            return new LandscapeItemBinding((CardView) rootView, subTitle, title, image);
        }
        // getResourceName formats the id as package:type/entry and throws
        // Resources.NotFoundException if the id is unknown.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates item_view_general_content_landscape_circular and binds a ConstraintLayout root, a title
 * text view and a RoundedImageView. The inflate overloads differ only in parent and attachment,
 * and both return bind(root). bind checks two ids in order and throws a NullPointerException
 * naming the first one that yields no view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.uikit.R;
import com.cylara.uikit.RoundedImageView;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class LandscapeCircularItemBinding implements a_2 {
    @O_2
    public final ConstraintLayout rootView;

    @O_2
    public final AppCompatTextView title;

    @O_2
    public final RoundedImageView image;

    public LandscapeCircularItemBinding(@O_2 final ConstraintLayout rootView,
            @O_2 final AppCompatTextView title,
            @O_2 final RoundedImageView image) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
    }

    @Override
    @O_2
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same ConstraintLayout as getRoot, already typed.
     */
    @O_2
    public ConstraintLayout getLayout() {
        return rootView;
    }

    @O_2
    public static LandscapeCircularItemBinding inflate(@O_2 final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static LandscapeCircularItemBinding inflate(
            @O_2 final LayoutInflater inflater, @Q_2 final ViewGroup parent,
            final boolean attachToParent) {
        // The parent supplies only layout params here; attachment is done separately so the result
        // is always the inflated root.
        final View root = inflater.inflate(R.layout.item_view_general_content_landscape_circular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static LandscapeCircularItemBinding bind(@O_2 final View rootView) {
        int id;
        // Only two lookups run. If title is found and the image is not, id is R.id.item_image at
        // the break and the message names that entry.
        missingId:
        {
            id = R.id.item_content_title;
            final AppCompatTextView title =
                    (AppCompatTextView) b_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.item_image;
            final RoundedImageView image =
                    (RoundedImageView) b_2.a(rootView, id);
            if (image == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LandscapeCircularItemBinding((ConstraintLayout) rootView, title,
                    image);
        }
        // The resolved name is appended to a fixed prefix; an unknown id throws
        // Resources.NotFoundException before the NullPointerException is built.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

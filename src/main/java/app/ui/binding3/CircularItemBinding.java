/*
 * Inflates item_view_general_content_circular and exposes its LinearLayout root, title text,
 * RoundedImageView and overlay image as final fields. inflate builds the views, adds the root to a
 * parent when asked, then hands the root to bind. bind resolves the three children by id in order
 * and throws on the first one absent, so a returned binding has no null field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cylara.uikit.R;
import com.cylara.uikit.RoundedImageView;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class CircularItemBinding implements a_2 {
    @O_2
    public final LinearLayout rootView;

    @O_2
    public final AppCompatTextView title;

    @O_2
    public final RoundedImageView image;

    @O_2
    public final AppCompatImageView imageOverlay;

    public CircularItemBinding(@O_2 final LinearLayout rootView,
            @O_2 final AppCompatTextView title,
            @O_2 final RoundedImageView image,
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

    /**
     * Returns the same LinearLayout as getRoot, typed so callers need no cast.
     */
    @O_2
    public LinearLayout getLayout() {
        return rootView;
    }

    @O_2
    public static CircularItemBinding inflate(@O_2 final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static CircularItemBinding inflate(@O_2 final LayoutInflater inflater,
            @Q_2 final ViewGroup parent, final boolean attachToParent) {
        // The parent, which may be null, shapes the root's layout params; the root is added to it
        // below only when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_view_general_content_circular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static CircularItemBinding bind(@O_2 final View rootView) {
        int id;
        // The label lets any failed lookup jump straight to the error path with id still set. If
        // title and image resolve but the overlay is null, id holds R.id.item_image_overlay.
        missingId:
        {
            id = R.id.item_content_title;
            final AppCompatTextView title =
                    (AppCompatTextView) b_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.item_image;
            // A view of another class under this id throws ClassCastException here instead of
            // producing null.
            final RoundedImageView image =
                    (RoundedImageView) b_2.a(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.item_image_overlay;
            final AppCompatImageView imageOverlay =
                    (AppCompatImageView) b_2.a(rootView, id);
            if (imageOverlay == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout; any other root class fails this cast.
            return new CircularItemBinding((LinearLayout) rootView, title, image,
                    imageOverlay);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

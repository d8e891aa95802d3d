/*
 * Inflates item_view_general_content_landscape_text and binds a CardView root with two text views,
 * key and value. Both inflate overloads delegate to bind. bind requires both ids to resolve and
 * otherwise throws a NullPointerException naming the absent one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.cylara.uikit.R;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class LandscapeTextItemBinding implements a_2 {
    @O_2
    public final CardView rootView;

    @O_2
    public final AppCompatTextView key;

    @O_2
    public final AppCompatTextView value;

    public LandscapeTextItemBinding(@O_2 final CardView rootView,
            @O_2 final AppCompatTextView key,
            @O_2 final AppCompatTextView value) {
        this.rootView = rootView;
        this.key = key;
        this.value = value;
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
    public static LandscapeTextItemBinding inflate(@O_2 final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static LandscapeTextItemBinding inflate(@O_2 final LayoutInflater inflater,
            @Q_2 final ViewGroup parent, final boolean attachToParent) {
        // The parent, when given, only shapes layout params; the root is attached below only if
        // attachToParent is true, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_view_general_content_landscape_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static LandscapeTextItemBinding bind(@O_2 final View rootView) {
        int id;
        // Key is checked before value. With key present and value missing, id is
        // R.id.item_content_value at the break.
        missingId:
        {
            id = R.id.item_content_key;
            final AppCompatTextView key =
                    (AppCompatTextView) b_2.a(rootView, id);
            if (key == null) {
                break missingId;
            }
            id = R.id.item_content_value;
            final AppCompatTextView value =
                    (AppCompatTextView) b_2.a(rootView, id);
            if (value == null) {
                break missingId;
            }
            // The root must be a CardView, or this cast throws ClassCastException.
            return new LandscapeTextItemBinding((CardView) rootView, key, value);
        }
        // Resolving the name throws Resources.NotFoundException if the id is unknown; otherwise
        // the message carries the package:type/entry form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

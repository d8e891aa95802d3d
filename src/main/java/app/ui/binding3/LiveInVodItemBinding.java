/*
 * Inflates item_view_general_content_live_in_vod and binds a CardView root, a ShapeableImageView
 * and four text views. It implements the androidx ViewBinding interface and uses
 * ViewBindings.findChildViewById for each lookup. inflate creates the views, optionally attaches
 * them, then calls bind. bind resolves all five ids in order and throws a NullPointerException
 * naming the first absent one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cylara.uikit.R;

public final class LiveInVodItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView channel;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView time;

    public LiveInVodItemBinding(@NonNull final CardView rootView,
            @NonNull final TextView title, @NonNull final ShapeableImageView image,
            @NonNull final TextView channel, @NonNull final TextView date,
            @NonNull final TextView time) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.channel = channel;
        this.date = date;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public CardView getCard() {
        return rootView;
    }

    @NonNull
    public static LiveInVodItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveInVodItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; with a parent given, that
        // parent is used only to generate layout params.
        final View root = inflater.inflate(R.layout.item_view_general_content_live_in_vod, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so a null parent with true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveInVodItemBinding bind(@NonNull final View rootView) {
        int id;
        // id is updated before each of the five lookups, so the first failure fixes the reported
        // id. For example, with title, image and channel found but date missing, id is
        // R.id.tv_date.
        missingId:
        {
            id = R.id.item_content_title;
            // findChildViewById searches only the descendants of rootView's children, not rootView
            // itself, and returns null if rootView is not a ViewGroup. Its generic return type
            // casts to the target type, so a wrong class throws ClassCastException.
            final TextView title =
                    ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.shape_item_image;
            final ShapeableImageView image =
                    ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.tv_channel;
            final TextView channel =
                    ViewBindings.findChildViewById(rootView, id);
            if (channel == null) {
                break missingId;
            }
            id = R.id.tv_date;
            final TextView date =
                    ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.tv_time;
            final TextView time =
                    ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            // The root must be a CardView, or this cast throws ClassCastException.
            return new LiveInVodItemBinding((CardView) rootView, title, image, channel, date,
                    time);
        }
        // An id unknown to Resources throws NotFoundException here; otherwise its
        // package:type/entry name goes into the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.cylara.uikit.R;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

/**
 * Binding for item_view_general_content_live_in_vod: a card root with a title, a shapeable image
 * and channel, date and time text views.
 */
public final class LiveInVodItemBinding implements a_2 {
    @O_2
    public final CardView rootView;

    @O_2
    public final TextView title;

    @O_2
    public final ShapeableImageView image;

    @O_2
    public final TextView channel;

    @O_2
    public final TextView date;

    @O_2
    public final TextView time;

    public LiveInVodItemBinding(@O_2 final CardView rootView,
            @O_2 final TextView title, @O_2 final ShapeableImageView image,
            @O_2 final TextView channel, @O_2 final TextView date,
            @O_2 final TextView time) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.channel = channel;
        this.date = date;
        this.time = time;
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
    public static LiveInVodItemBinding inflate(@O_2 final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static LiveInVodItemBinding inflate(@O_2 final LayoutInflater inflater,
            @Q_2 final ViewGroup parent, final boolean attachToParent) {
        // false makes inflate return the item root rather than parent, so the CardView cast in
        // bind holds when attaching.
        final View root = inflater.inflate(R.layout.item_view_general_content_live_in_vod, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static LiveInVodItemBinding bind(@O_2 final View rootView) {
        int id;
        // Five views are required. When several are absent, only the first in the order title,
        // image, channel, date, time is reported.
        missingId:
        {
            id = R.id.item_content_title;
            final TextView title =
                    (TextView) b_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }
            // This layout's image id is shape_item_image, not the item_image the other item
            // bindings use.
            id = R.id.shape_item_image;
            final ShapeableImageView image =
                    (ShapeableImageView) b_2.a(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.tv_channel;
            final TextView channel =
                    (TextView) b_2.a(rootView, id);
            if (channel == null) {
                break missingId;
            }
            id = R.id.tv_date;
            final TextView date =
                    (TextView) b_2.a(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.tv_time;
            final TextView time =
                    (TextView) b_2.a(rootView, id);
            if (time == null) {
                break missingId;
            }
            // A root that is not a CardView throws ClassCastException here.
            return new LiveInVodItemBinding((CardView) rootView, title, image, channel, date,
                    time);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the aod_item_track layout: a CardView root holding add-to-playlist and play images, a
 * progress bar, and duration and title texts. inflate inflates the layout and calls bind. bind
 * checks add_playlist first, then casts the root and finds the other four children in order. It
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;

public final class AodItemTrackBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView addPlaylist;

    /**
     * Same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView aodPlay;

    @NonNull
    public final ProgressBar aodTrackProgress;

    @NonNull
    public final AppCompatTextView lengthDuration;

    @NonNull
    public final AppCompatTextView titleTrack;

    public AodItemTrackBinding(
        @NonNull CardView rootView,
        @NonNull AppCompatImageView addPlaylist,
        @NonNull CardView cardView,
        @NonNull AppCompatImageView aodPlay,
        @NonNull ProgressBar aodTrackProgress,
        @NonNull AppCompatTextView lengthDuration,
        @NonNull AppCompatTextView titleTrack
    ) {
        this.rootView = rootView;
        this.addPlaylist = addPlaylist;
        this.cardView = cardView;
        this.aodPlay = aodPlay;
        this.aodTrackProgress = aodTrackProgress;
        this.lengthDuration = lengthDuration;
        this.titleTrack = titleTrack;
    }

    @NonNull
    public CardView getRootCard() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AodItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return AodItemTrackBinding.inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only. Attaching is done with addView when requested, so parent
     * must be non-null in that case.
     */
    @NonNull
    public static AodItemTrackBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.aod_item_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AodItemTrackBinding.bind(root);
    }

    @NonNull
    public static AodItemTrackBinding bind(@NonNull View rootView) {
        int id = R.id.add_playlist;
        AppCompatImageView addPlaylist = ViewBindings.findChildViewById(rootView, id);
        if (addPlaylist != null) {
            // The cast sits between the first and second lookups. A non-CardView root without an
            // add_playlist child reports the missing ID, while one that has that child fails here
            // with ClassCastException.
            CardView cardView = (CardView) rootView;
            id = R.id.aod_play;
            AppCompatImageView aodPlay = ViewBindings.findChildViewById(rootView, id);
            if (aodPlay != null) {
                id = R.id.aod_track_progress;
                ProgressBar aodTrackProgress = ViewBindings.findChildViewById(rootView, id);
                if (aodTrackProgress != null) {
                    id = R.id.length_duration;
                    AppCompatTextView lengthDuration = ViewBindings.findChildViewById(rootView, id);
                    if (lengthDuration != null) {
                        id = R.id.title_track;
                        AppCompatTextView titleTrack = ViewBindings.findChildViewById(rootView, id);
                        if (titleTrack != null) {
                            // cardView goes in twice, once as the root and once as the cardView
                            // field.
                            return new AodItemTrackBinding(cardView, addPlaylist, cardView, aodPlay, aodTrackProgress, lengthDuration, titleTrack);
                        }
                    }
                }
            }
        }
        // id holds the last lookup attempted, which is the one that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

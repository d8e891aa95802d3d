/*
 * Binds item_view_vod_episode: a CardView root holding an episode length text, a play image and a
 * title text. inflate inflates the layout and calls bind. bind looks up the three children in
 * order and casts the root only after all are found, so a missing child is reported before a wrong
 * root type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;

public final class ItemViewVodEpisodeBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatTextView lengthEpisode;

    @NonNull
    public final AppCompatImageView playEpisode;

    @NonNull
    public final AppCompatTextView titleEpisode;

    /**
     * Plain assignments with no checks; bind is the path that makes sure the views exist.
     */
    public ItemViewVodEpisodeBinding(@NonNull CardView rootView, @NonNull AppCompatTextView lengthEpisode, @NonNull AppCompatImageView playEpisode, @NonNull AppCompatTextView titleEpisode) {
        this.rootView = rootView;
        this.lengthEpisode = lengthEpisode;
        this.playEpisode = playEpisode;
        this.titleEpisode = titleEpisode;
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
    public static ItemViewVodEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemViewVodEpisodeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewVodEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching is done by addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_vod_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemViewVodEpisodeBinding.bind(root);
    }

    @NonNull
    public static ItemViewVodEpisodeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception below names whichever of
        // length_episode, play_episode or title_episode was missing first. For example, if
        // length_episode is present and play_episode is absent, the chain stops at the second
        // lookup and reports play_episode.
        int id = R.id.length_episode;
        AppCompatTextView lengthEpisode = ViewBindings.findChildViewById(rootView, id);
        if (lengthEpisode != null) {
            id = R.id.play_episode;
            AppCompatImageView playEpisode = ViewBindings.findChildViewById(rootView, id);
            if (playEpisode != null) {
                id = R.id.title_episode;
                AppCompatTextView titleEpisode = ViewBindings.findChildViewById(rootView, id);
                if (titleEpisode != null) {
                    // Reached only when all three children exist. A root that is not a CardView
                    // fails at this cast with ClassCastException.
                    return new ItemViewVodEpisodeBinding((CardView) rootView, lengthEpisode, playEpisode, titleEpisode);
                }
            }
        }
        // Thrown for any null lookup; getResourceName turns id into a readable resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the live_item_episode layout, whose root is a CardView, to three typed children: a
 * duration text, a play image and a title text. inflate builds the tree and passes it to bind.
 * bind looks up the three children in order and throws, naming the first missing ID.
 */
package app.databinding;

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

import com.cylara.live.R;

public final class LiveItemEpisodeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView lengthDuration;

  @NonNull
  public final AppCompatImageView livePlay;

  @NonNull
  public final AppCompatTextView titleTrack;

  public LiveItemEpisodeBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView lengthDuration, @NonNull AppCompatImageView livePlay,
      @NonNull AppCompatTextView titleTrack) {
    this.rootView = rootView;
    this.lengthDuration = lengthDuration;
    this.livePlay = livePlay;
    this.titleTrack = titleTrack;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the binding always wraps the card itself and
    // never the parent.
    View root = inflater.inflate(R.layout.live_item_episode, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control breaks out of this block with id still set to the missing
    // view's ID. Only the full set of three reaches the return.
    missingId: {
      id = R.id.length_duration;
      AppCompatTextView lengthDuration = ViewBindings.findChildViewById(rootView, id);
      if (lengthDuration == null) {
        break missingId;
      }

      id = R.id.live_play;
      AppCompatImageView livePlay = ViewBindings.findChildViewById(rootView, id);
      if (livePlay == null) {
        break missingId;
      }

      id = R.id.title_track;
      AppCompatTextView titleTrack = ViewBindings.findChildViewById(rootView, id);
      if (titleTrack == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root class throws ClassCastException here, after
      // all three children were found.
      return new LiveItemEpisodeBinding((CardView) rootView, lengthDuration, livePlay, titleTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

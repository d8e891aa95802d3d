/*
 * Binds the item_view_vod_episode layout, a CardView holding a download button, a length label, a
 * play image and a title. Either inflate overload ends in bind, which looks up four children by id
 * with ViewBindings.findChildViewById and throws a NullPointerException naming the first one not
 * found. cardView is the root cast rather than a looked-up child, so it and rootView are the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.cylara.vod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VodEpisodeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView lengthEpisode;

  @NonNull
  public final AppCompatImageView playEpisode;

  @NonNull
  public final AppCompatTextView titleEpisode;

  public VodEpisodeBinding(@NonNull CardView rootView, @NonNull MaterialButton btnDownload,
      @NonNull CardView cardView, @NonNull AppCompatTextView lengthEpisode,
      @NonNull AppCompatImageView playEpisode, @NonNull AppCompatTextView titleEpisode) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.cardView = cardView;
    this.lengthEpisode = lengthEpisode;
    this.playEpisode = playEpisode;
    this.titleEpisode = titleEpisode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card itself; when attachToParent is true it is added to
    // parent afterwards, so parent must then not be null.
    View root = inflater.inflate(R.layout.item_view_vod_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEpisodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order btnDownload, length_episode, play_episode, title_episode. If both
    // play_episode and title_episode are absent, only play_episode is reported, because the first
    // break ends the block.
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The cast is done between lookups with no null check; a root that is not a CardView throws
      // ClassCastException before the later ids are searched.
      CardView cardView = (CardView) rootView;

      id = R.id.length_episode;
      AppCompatTextView lengthEpisode = ViewBindings.findChildViewById(rootView, id);
      if (lengthEpisode == null) {
        break missingId;
      }

      id = R.id.play_episode;
      AppCompatImageView playEpisode = ViewBindings.findChildViewById(rootView, id);
      if (playEpisode == null) {
        break missingId;
      }

      id = R.id.title_episode;
      AppCompatTextView titleEpisode = ViewBindings.findChildViewById(rootView, id);
      if (titleEpisode == null) {
        break missingId;
      }

      return new VodEpisodeBinding((CardView) rootView, btnDownload, cardView, lengthEpisode,
          playEpisode, titleEpisode);
    }
    // getResourceName gives the package-qualified name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

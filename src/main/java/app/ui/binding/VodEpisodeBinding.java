package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.cylara.vod.R;

import O1.a_2;
import O1.b_2;

import q.O_2;
import q.Q_2;

/**
 * Binds the episode card; cardView and rootView are the same CardView object.
 */
public final class VodEpisodeBinding implements a_2 {
  @O_2
  public final CardView rootView;

  @O_2
  public final MaterialButton btnDownload;

  @O_2
  public final CardView cardView;

  @O_2
  public final AppCompatTextView lengthEpisode;

  @O_2
  public final AppCompatImageView playEpisode;

  @O_2
  public final AppCompatTextView titleEpisode;

  public VodEpisodeBinding(@O_2 CardView rootView, @O_2 MaterialButton btnDownload,
      @O_2 CardView cardView, @O_2 AppCompatTextView lengthEpisode,
      @O_2 AppCompatImageView playEpisode, @O_2 AppCompatTextView titleEpisode) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.cardView = cardView;
    this.lengthEpisode = lengthEpisode;
    this.playEpisode = playEpisode;
    this.titleEpisode = titleEpisode;
  }

  @Override
  @O_2
  public CardView getRoot() {
    return rootView;
  }

  @O_2
  public static VodEpisodeBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static VodEpisodeBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens only below, and only
    // when attachToParent is true; a null parent with true throws.
    View root = inflater.inflate(R.layout.item_view_vod_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static VodEpisodeBinding bind(@O_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = b_2.a(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // cardView is the root, not a child, so no lookup or missing-id check applies; a root of
      // another type throws ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.length_episode;
      AppCompatTextView lengthEpisode = b_2.a(rootView, id);
      if (lengthEpisode == null) {
        break missingId;
      }

      id = R.id.play_episode;
      AppCompatImageView playEpisode = b_2.a(rootView, id);
      if (playEpisode == null) {
        break missingId;
      }

      id = R.id.title_episode;
      AppCompatTextView titleEpisode = b_2.a(rootView, id);
      if (titleEpisode == null) {
        break missingId;
      }

      return new VodEpisodeBinding((CardView) rootView, btnDownload, cardView, lengthEpisode,
          playEpisode, titleEpisode);
    }
    // When several children are missing, only the first in lookup order is named, so fixing one
    // may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

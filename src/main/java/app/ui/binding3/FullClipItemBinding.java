/*
 * Binds a second card layout that uses the same four child ids as ClipItemBinding: one shaped
 * image plus name, subtitle and title texts. inflate creates the view and hands it to bind. bind
 * checks the children one by one and returns a binding only when none is missing; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullClipItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView channelArchiveImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public FullClipItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView channelArchiveImage, @NonNull TextView name,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.channelArchiveImage = channelArchiveImage;
    this.name = name;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullClipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullClipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new card. A true attachToParent then adds it by
    // hand and requires parent to be non-null.
    View root = inflater.inflate(com.cylara.uikit.R.layout.item_view_clip_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullClipItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the most recent lookup. If both subtitle and title are absent, the search
    // stops at subtitle, and only subtitle's name appears in the message.
    missingId: {
      id = com.cylara.uikit.R.id.iv_channel_archive;
      ShapeableImageView channelArchiveImage = ViewBindings.findChildViewById(rootView, id);
      if (channelArchiveImage == null) {
        break missingId;
      }

      id = com.cylara.uikit.R.id.tv_channel_archive_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.cylara.uikit.R.id.tv_channel_archive_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.cylara.uikit.R.id.tv_channel_archive_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point. The root cast comes last, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new FullClipItemBinding((MaterialCardView) rootView, channelArchiveImage, name, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

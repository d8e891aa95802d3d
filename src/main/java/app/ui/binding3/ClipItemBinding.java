/*
 * Binds a card layout holding one shaped image and three text views, and exposes them as final
 * fields to be filled by the caller. inflate builds the view and delegates to bind, which resolves
 * the four children in field order. The binding is built only once every child is present. A
 * missing child stops the search there and raises NullPointerException carrying the resource name
 * of its id.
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

public final class ClipItemBinding implements ViewBinding {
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

  public ClipItemBinding(@NonNull MaterialCardView rootView,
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
  public static ClipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated card is returned, not the parent, because attaching waits for the addView call
    // below. That call runs only when asked and needs a non-null parent.
    View root = inflater.inflate(com.cylara.uikit.R.layout.item_view_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves id set to the id just searched, so the message after the block
    // names exactly the first absent view. Views after it are not searched.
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

      return new ClipItemBinding((MaterialCardView) rootView, channelArchiveImage, name, subtitle,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

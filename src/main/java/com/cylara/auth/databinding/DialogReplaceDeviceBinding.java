/*
 * Binds the dialog_replace_device layout, whose root is a CardView, to typed references for a
 * list, two text views and a plain view. inflate creates the tree and defers to bind. bind
 * resolves the four children by ID in a fixed order and throws on the first one absent. The
 * resulting object only holds these references.
 */
package com.cylara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.auth.R;

public final class DialogReplaceDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ListView deviceListReplaceDevice;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  private DialogReplaceDeviceBinding(@NonNull CardView rootView,
      @NonNull ListView deviceListReplaceDevice, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull View view) {
    this.rootView = rootView;
    this.deviceListReplaceDevice = deviceListReplaceDevice;
    this.textView = textView;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root. With attachToRoot true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_replace_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips the constructor and
    // falls through to the exception below.
    missingId: {
      id = R.id.device_list_replace_device;
      ListView deviceListReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceListReplaceDevice == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as View, so any widget carrying this ID satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a CardView.
      return new DialogReplaceDeviceBinding((CardView) rootView, deviceListReplaceDevice, textView,
          textView2, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_device_list, a LinearLayout row holding two text views found under the IDs
 * item_device_name and item_device_offline. bind looks them up in that order and returns a binding
 * only when both exist. Otherwise it throws an exception naming the first missing ID.
 */
package auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.auth.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView deviceOffline;

  public ItemDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatTextView deviceOffline) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceOffline = deviceOffline;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached; addView runs only when attachToParent is true and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out of the block and reports the missing view's ID.
    int id;
    // With two lookups, a row missing both text views reports item_device_name, since the block
    // exits at the first failure.
    missingId: {
      id = R.id.item_device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.item_device_offline;
      AppCompatTextView deviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (deviceOffline == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDeviceListBinding((LinearLayout) rootView, deviceName, deviceOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

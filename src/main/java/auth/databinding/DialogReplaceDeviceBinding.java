/*
 * Binds the dialog_replace_device layout, whose root is a CardView holding a device ListView, two
 * text views and a divider view. The inflate overloads hand the root to bind. bind finds the four
 * children by ID and throws an exception that names the first one absent.
 */
package auth.databinding;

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
  public final CardView rootView;

  @NonNull
  public final ListView deviceList;

  /**
   * Read from the ID textView, and message from textView2; the field names differ from the layout
   * IDs they come from.
   */
  @NonNull
  public final TextView replaceTitle;

  @NonNull
  public final TextView message;

  /**
   * Typed as plain View, so any widget placed at the view ID passes bind's lookup.
   */
  @NonNull
  public final View divider;

  public DialogReplaceDeviceBinding(@NonNull CardView rootView, @NonNull ListView deviceList,
      @NonNull TextView replaceTitle, @NonNull TextView message, @NonNull View divider) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.replaceTitle = replaceTitle;
    this.message = message;
    this.divider = divider;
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
  public static DialogReplaceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which suits a view that will be handed to a
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; otherwise the
    // view stays detached.
    View root = inflater.inflate(R.layout.dialog_replace_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceDeviceBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out of the block and reports the missing view's ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the first child that was not
    // found.
    missingId: {
      id = R.id.device_list_replace_device;
      ListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView replaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (replaceTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new DialogReplaceDeviceBinding((CardView) rootView, deviceList, replaceTitle, message,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

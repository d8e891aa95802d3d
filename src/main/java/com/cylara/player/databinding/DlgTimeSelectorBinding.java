/*
 * Binds the dlg_time_selector layout: a LinearLayout root with a title, hour and minute
 * NumberPickers and a done button. Either inflate path ends in bind, which collects the children
 * in field order and throws NullPointerException naming the first absent id. The root doubles as
 * mainView, so getRoot() and mainView are one object.
 */
package com.cylara.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.player.R;

public final class DlgTimeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final NumberPicker minute;

  @NonNull
  public final TextView txtTitle;

  private DlgTimeSelectorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton done,
      @NonNull NumberPicker hour, @NonNull LinearLayout mainView, @NonNull NumberPicker minute,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.done = done;
    this.hour = hour;
    this.mainView = mainView;
    this.minute = minute;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dlg_time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTimeSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hour;
      NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      // mainView comes from casting the root, not from a lookup, because findChildViewById
      // searches only the root's descendants; this step never breaks out of the block.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.minute;
      NumberPicker minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Both LinearLayout casts refer to one object; a root of another type already fails with
      // ClassCastException at the mainView cast.
      return new DlgTimeSelectorBinding((LinearLayout) rootView, done, hour, mainView, minute,
          txtTitle);
    }
    // Example: if hour and minute are both absent, the search stops at hour, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

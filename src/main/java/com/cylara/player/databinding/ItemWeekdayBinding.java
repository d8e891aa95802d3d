/*
 * Binds the item_weekday layout, a LinearLayout root with one TextView wdName. bind finds wdName
 * below the root or throws a NullPointerException naming its id. The inflate overloads inflate the
 * layout and pass the result to bind.
 */
package com.cylara.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.player.R;

public final class ItemWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wdName;

  private ItemWeekdayBinding(@NonNull LinearLayout rootView, @NonNull TextView wdName) {
    this.rootView = rootView;
    this.wdName = wdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under attachToParent; passing true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wdName;
      TextView wdName = ViewBindings.findChildViewById(rootView, id);
      if (wdName == null) {
        break missingId;
      }

      // The cast happens only after wdName was found, so a wrong root type gives
      // ClassCastException, not the missing-view message.
      return new ItemWeekdayBinding((LinearLayout) rootView, wdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps episode_spinner_dropdown_item, a layout whose root is itself a single CheckedTextView, and
 * exposes that view both as the root and as text1. bind performs no child lookups, so the only
 * ways it can fail are a null root or a root that is not a CheckedTextView.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylara.vod.R;

public final class EpisodeSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final CheckedTextView text1;

  private EpisodeSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the CheckedTextView root and not the parent.
    View root = inflater.inflate(R.layout.episode_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other kind of view.
    CheckedTextView textView = (CheckedTextView) rootView;

    return new EpisodeSpinnerDropdownItemBinding((CheckedTextView) rootView, textView);
  }
}

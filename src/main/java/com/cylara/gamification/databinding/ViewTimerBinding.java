/*
 * Exposes the view_timer layout as typed fields. It has four MaterialTextView fields for day,
 * hour, minute and second, and TextView label and separator fields for day, hour and minute.
 * inflate builds the tree under an optional parent, and bind fetches all ten children by ID in a
 * fixed order. The private constructor then keeps them, so no later lookups are needed. Any
 * missing ID stops binding with an exception that names the first absent one.
 */
package com.cylara.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cylara.gamification.R;

public final class ViewTimerBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvDay;

  @NonNull
  public final TextView tvDayLabel;

  @NonNull
  public final TextView tvDaySeparator;

  @NonNull
  public final MaterialTextView tvHour;

  @NonNull
  public final TextView tvHourLabel;

  @NonNull
  public final TextView tvHourSeparator;

  @NonNull
  public final MaterialTextView tvMinute;

  @NonNull
  public final TextView tvMinuteLabel;

  @NonNull
  public final TextView tvMinuteSeparator;

  /**
   * The only unit with no label or separator field; bind still requires it, so a layout lacking
   * tv_second fails.
   */
  @NonNull
  public final MaterialTextView tvSecond;

  /**
   * Private: instances come only from bind, after all ten lookups succeed.
   */
  private ViewTimerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tvDay,
      @NonNull TextView tvDayLabel, @NonNull TextView tvDaySeparator,
      @NonNull MaterialTextView tvHour, @NonNull TextView tvHourLabel,
      @NonNull TextView tvHourSeparator, @NonNull MaterialTextView tvMinute,
      @NonNull TextView tvMinuteLabel, @NonNull TextView tvMinuteSeparator,
      @NonNull MaterialTextView tvSecond) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDayLabel = tvDayLabel;
    this.tvDaySeparator = tvDaySeparator;
    this.tvHour = tvHour;
    this.tvHourLabel = tvHourLabel;
    this.tvHourSeparator = tvHourSeparator;
    this.tvMinute = tvMinute;
    this.tvMinuteLabel = tvMinuteLabel;
    this.tvMinuteSeparator = tvMinuteSeparator;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent only supplies layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the failed lookup, which the
    // exception reports by resource name.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are missing: with both
      // tv_hour and tv_second absent, tv_hour is named because it is checked first.
      id = R.id.tv_day;
      MaterialTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_label;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      id = R.id.tv_day_separator;
      TextView tvDaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySeparator == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      MaterialTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_label;
      TextView tvHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHourLabel == null) {
        break missingId;
      }

      id = R.id.tv_hour_separator;
      TextView tvHourSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvHourSeparator == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      MaterialTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_label;
      TextView tvMinuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteLabel == null) {
        break missingId;
      }

      id = R.id.tv_minute_separator;
      TextView tvMinuteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteSeparator == null) {
        break missingId;
      }

      id = R.id.tv_second;
      MaterialTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new ViewTimerBinding((ConstraintLayout) rootView, tvDay, tvDayLabel, tvDaySeparator,
          tvHour, tvHourLabel, tvHourSeparator, tvMinute, tvMinuteLabel, tvMinuteSeparator,
          tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

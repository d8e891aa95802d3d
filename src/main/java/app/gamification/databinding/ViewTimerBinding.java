/*
 * Gives typed access to the view_timer layout: a value view, a label and a separator for each of
 * day, hour and minute, plus a value view for seconds with no label or separator bound. inflate
 * creates the tree from that resource, and bind resolves the ten children by id in day, hour,
 * minute, second order. bind then wraps them with the root, which must be a ConstraintLayout. Any
 * missing child aborts bind with a NullPointerException naming it.
 */
package app.gamification.databinding;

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
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The four value fields are MaterialTextView while the labels and separators are plain TextView;
   * bind's lookups cast to these declared types.
   */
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

  @NonNull
  public final MaterialTextView tvSecond;

  /**
   * Arguments come in day, hour and minute groups, then second; all but rootLayout are TextView
   * types, so bind's call must keep this order, since swapped arguments of the same type still
   * compile.
   */
  public ViewTimerBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView tvDay,
      @NonNull TextView tvDayLabel, @NonNull TextView tvDaySeparator,
      @NonNull MaterialTextView tvHour, @NonNull TextView tvHourLabel,
      @NonNull TextView tvHourSeparator, @NonNull MaterialTextView tvMinute,
      @NonNull TextView tvMinuteLabel, @NonNull TextView tvMinuteSeparator,
      @NonNull MaterialTextView tvSecond) {
    this.rootLayout = rootLayout;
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
    return rootLayout;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params for the root; attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checks follow the field order, so with tv_hour and tv_second both absent the message names
    // tv_hour.
    missingId: {
      id = R.id.tv_day;
      // The result is cast to MaterialTextView on assignment, so a plain TextView carrying tv_day
      // would throw ClassCastException, not the missing-view error.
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

      // tv_second is the last required lookup; no seconds label or separator is bound.
      id = R.id.tv_second;
      MaterialTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups pass, so a root that is not a
      // ConstraintLayout shows up as ClassCastException only when every child exists.
      return new ViewTimerBinding((ConstraintLayout) rootView, tvDay, tvDayLabel, tvDaySeparator,
          tvHour, tvHourLabel, tvHourSeparator, tvMinute, tvMinuteLabel, tvMinuteSeparator,
          tvSecond);
    }
    // Resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

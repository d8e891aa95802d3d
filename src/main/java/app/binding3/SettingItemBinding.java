/*
 * Binds one settings row: a ConstraintLayout root containing an action image view, a card, and
 * description and title text views. inflate and inflateAttach inflate item_view_user_setting and
 * then call bind, which also works on a root inflated elsewhere. bind checks the four children in
 * field order, throws naming the first one missing, and otherwise passes them with the cast root
 * to the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.user.R_2;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class SettingItemBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final AppCompatImageView actionSetting;

  @O_2
  public final CardView cardSetting;

  @O_2
  public final AppCompatTextView descriptionSetting;

  @O_2
  public final AppCompatTextView titleSetting;

  public SettingItemBinding(@O_2 ConstraintLayout rootView,
      @O_2 AppCompatImageView actionSetting, @O_2 CardView cardSetting,
      @O_2 AppCompatTextView descriptionSetting, @O_2 AppCompatTextView titleSetting) {
    this.rootView = rootView;
    this.actionSetting = actionSetting;
    this.cardSetting = cardSetting;
    this.descriptionSetting = descriptionSetting;
    this.titleSetting = titleSetting;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers can use layout methods without a
   * cast.
   */
  @O_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @O_2
  public View getRoot() {
    return rootView;
  }

  @O_2
  public static SettingItemBinding inflate(@O_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @O_2
  public static SettingItemBinding inflateAttach(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; parent still supplies layout params, and
    // the optional addView below does the attaching.
    View root = inflater.inflate(R_2.layout.item_view_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static SettingItemBinding bind(@O_2 View rootView) {
    int id;
    // Each lookup keeps its id, so a missing view is reported by its resource name.
    missingId: {
      id = R_2.id_2.action_setting;
      AppCompatImageView actionSetting = b_2.a(rootView, id);
      if (actionSetting == null) {
        break missingId;
      }

      // If card_setting is missing but action_setting was found, the block breaks here and the
      // message names card_setting, not any later id.
      id = R_2.id_2.card_setting;
      CardView cardSetting = b_2.a(rootView, id);
      if (cardSetting == null) {
        break missingId;
      }

      id = R_2.id_2.description_setting;
      AppCompatTextView descriptionSetting = b_2.a(rootView, id);
      if (descriptionSetting == null) {
        break missingId;
      }

      id = R_2.id_2.title_setting;
      AppCompatTextView titleSetting = b_2.a(rootView, id);
      if (titleSetting == null) {
        break missingId;
      }

      return new SettingItemBinding((ConstraintLayout) rootView, actionSetting, cardSetting,
          descriptionSetting, titleSetting);
    }
    // Throws rather than returning null, so bind never yields a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

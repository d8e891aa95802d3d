/*
 * Binds the notification template layout, whose root must be a LinearLayout, to typed fields for
 * seven looked-up child views and the root itself. inflate creates the layout detached, optionally
 * adds it to a parent, then binds the inflated root. bind resolves children by id in a fixed order
 * and also exposes the root a second time as lnkNotif. It returns the binding or throws, naming
 * the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylara.player.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import q.NonNull;
import q.Nullable2;

public final class TemplateNotifBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final ImageView imgNotif;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout lnkNotif;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each reference unchanged. bind is the caller that ensures none of them is null.
   */
  public TemplateNotifBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPlayPause,
      @NonNull ImageButton btnPrev, @NonNull ImageView imgNotif, @NonNull LinearLayout lnkNotif,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.imgNotif = imgNotif;
    this.lnkNotif = lnkNotif;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. A given parent
    // then only provides layout parameters.
    View root = inflater.inflate(AppResources.layout.template_notif_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever this flag is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNotifBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so the failure path can report which id was missing.
    int id;
    missingId: {
      id = AppResources.id.btnClose;
      // findChildViewById examines views below rootView and yields null when none has the id.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        // Stops at the first absent view. If btnClose and tvTitle were both missing, only btnClose
        // would be reported.
        break missingId;
      }

      id = AppResources.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.btnPlayPause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = AppResources.id.btnPrev;
      ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = AppResources.id.imgNotif;
      ImageView imgNotif = ViewBindings.findChildViewById(rootView, id);
      if (imgNotif == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a field
      LinearLayout lnkNotif = (LinearLayout) rootView;

      // The lookups resume after the root cast, so a root that is not a LinearLayout throws
      // ClassCastException before tvDesc or tvTitle is checked.
      id = AppResources.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and lnkNotif are the same object, so getRoot() and lnkNotif return identical
      // views.
      return new TemplateNotifBinding((LinearLayout) rootView, btnClose, btnNext, btnPlayPause,
          btnPrev, imgNotif, lnkNotif, tvDesc, tvTitle);
    }
    // Looks up the name of the id saved before the failed lookup. This call itself can throw if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

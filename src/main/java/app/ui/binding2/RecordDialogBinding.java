/*
 * Binds the record dialog layout, whose root must be a RelativeLayout, to typed fields for its
 * fourteen required child views. inflate creates the layout detached from any parent and
 * optionally adds it afterward. It then passes the layout's own root, not the parent, to bind.
 * bind looks up each child by id in a fixed order, casts the root, and returns the binding, or
 * throws with the resource name of the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.player.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import q.NonNull;
import q.Nullable2;

public final class RecordDialogBinding implements ViewBinding {
  /**
   * Unlike the player controller bindings, this root is the layout's own top view, never the
   * parent passed to inflate.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final TextView dlgRecLabel;

  @NonNull
  public final TextView dlgRecTitle;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTomorrow;

  /**
   * Assigns the references as passed and performs no validation. bind is what guarantees each one
   * is present.
   */
  public RecordDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnDone, @NonNull TextView dlgRecLabel,
      @NonNull TextView dlgRecTitle, @NonNull TextView endTime, @NonNull LinearLayout llButtons,
      @NonNull RelativeLayout rlEnd, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlStart, @NonNull RecyclerView rvDays, @NonNull TextView startTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvTomorrow) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.dlgRecLabel = dlgRecLabel;
    this.dlgRecTitle = dlgRecTitle;
    this.endTime = endTime;
    this.llButtons = llButtons;
    this.rlEnd = rlEnd;
    this.rlHeader = rlHeader;
    this.rlStart = rlStart;
    this.rvDays = rvDays;
    this.startTime = startTime;
    this.tvEndTime = tvEndTime;
    this.tvTomorrow = tvTomorrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's own root, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static RecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's root instead of parent, and
    // a given parent then only supplies layout parameters. Attaching is done separately below.
    View root = inflater.inflate(AppResources.layout.record_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binds the inflated root, so lookups search only this layout's own views and never the
    // parent's other children.
    return bind(root);
  }

  @NonNull
  public static RecordDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it still holds the id that could not be found.
    int id;
    // Success leaves this block only through the return, so code after it runs only when a lookup
    // broke out.
    missingId: {
      id = AppResources.id.btnCancel;
      // findChildViewById searches below rootView and returns null if no descendant has this id.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        // The first missing view ends the search. If btnCancel and tvTomorrow were both absent,
        // only btnCancel is named.
        break missingId;
      }

      id = AppResources.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = AppResources.id.dlg_rec_label;
      TextView dlgRecLabel = ViewBindings.findChildViewById(rootView, id);
      if (dlgRecLabel == null) {
        break missingId;
      }

      id = AppResources.id.dlg_rec_title;
      TextView dlgRecTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgRecTitle == null) {
        break missingId;
      }

      id = AppResources.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = AppResources.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = AppResources.id.rlEnd;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = AppResources.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = AppResources.id.rlStart;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = AppResources.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = AppResources.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = AppResources.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = AppResources.id.tvTomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root class throws
      // ClassCastException here, and only after all fourteen lookups have succeeded.
      return new RecordDialogBinding((RelativeLayout) rootView, btnCancel, btnClose, btnDone,
          dlgRecLabel, dlgRecTitle, endTime, llButtons, rlEnd, rlHeader, rlStart, rvDays, startTime,
          tvEndTime, tvTomorrow);
    }
    // Resolves the saved id into its resource name for the message. It may throw instead if these
    // resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

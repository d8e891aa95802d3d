/*
 * Wraps the record_dialog layout: inflate builds the view tree from that resource and hands it to
 * bind. bind looks up fourteen child views by id and stores them, with the RelativeLayout root, in
 * final public fields. Callers reach the children through those fields and the root through
 * getRoot, so once a binding exists every field is non-null. A layout missing any one of the ids
 * makes bind throw a NullPointerException naming that id, and no binding is returned.
 */
package com.cylara.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.player.R;

public final class RecordDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; its type is RelativeLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so instances come only from bind, after every lookup has succeeded; it just stores
   * the references it is given.
   */
  private RecordDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnDone,
      @NonNull TextView dlgRecLabel, @NonNull TextView dlgRecTitle, @NonNull TextView endTime,
      @NonNull LinearLayout llButtons, @NonNull RelativeLayout rlEnd,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlStart,
      @NonNull RecyclerView rvDays, @NonNull TextView startTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvTomorrow) {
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
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static RecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; parent only lets it build layout params, and the
   * root is added by hand when attachToParent is true. That case calls addView on parent, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a RelativeLayout with descendants carrying all fourteen ids. Lookups
   * run in the listed order and stop at the first one not found.
   */
  @NonNull
  public static RecordDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if btnCancel and btnClose are found but btnDone is not, id still holds R.id.btnDone
    // when the break leaves the block, so the message names btnDone; the two views already found
    // are dropped.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.dlg_rec_label;
      TextView dlgRecLabel = ViewBindings.findChildViewById(rootView, id);
      if (dlgRecLabel == null) {
        break missingId;
      }

      id = R.id.dlg_rec_title;
      TextView dlgRecTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgRecTitle == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rlEnd;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlStart;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvTomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new RecordDialogBinding((RelativeLayout) rootView, btnCancel, btnClose, btnDone,
          dlgRecLabel, dlgRecTitle, endTime, llButtons, rlEnd, rlHeader, rlStart, rvDays, startTime,
          tvEndTime, tvTomorrow);
    }
    // Reached only through a break, so id is the first view not found; getResourceName turns the
    // number into its package:type/entry name, as in package:id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

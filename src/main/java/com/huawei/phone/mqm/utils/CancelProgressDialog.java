package com.huawei.phone.mqm.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.cylara.R;

/**
 * Cancelable Progress Dialog
 * The dialog can be cancelled with the back button.
 */
@SuppressWarnings("all")
public final class CancelProgressDialog extends ProgressDialog {

    /**
     * Unlike BlockedProgressDialog there is no shared instance, so each caller owns and dismisses
     * its own dialog.
     */
    public CancelProgressDialog(Context context) {
        super(context);
    }

    /**
     * Set up the Dialog content.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blocked_progress_dialog);
        setScreenBrightness();

        // Disable tap out side to cancel this dialog in the whole dialog life cycle.
        setCanceledOnTouchOutside(false);
        // Allow tap back button to cancel this dialog.
        setCancelable(true);

    }

    /**
     * Reduce the Screen Brightness
     */
    private void setScreenBrightness() {
        final Window wm = this.getWindow();
        final WindowManager.LayoutParams lp = wm.getAttributes();
        // Same window setup as BlockedProgressDialog: bare background and a 0.1 dim behind the
        // dialog.
        wm.setBackgroundDrawable(new BitmapDrawable());
        lp.dimAmount = (float) 0.1;
        wm.setAttributes(lp);
    }
}

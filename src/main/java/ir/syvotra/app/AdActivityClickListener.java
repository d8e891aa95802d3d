/*
 * Handles the two buttons of a dialog shown over an ad activity: the positive button may open the
 * action web view, and the negative button resumes the video and restores immersive mode.
 */
package ir.syvotra.app;

import android.content.DialogInterface;

import ir.syvotra.app.advertiser.SyvotraAdActivity;

public final class AdActivityClickListener
        implements DialogInterface.OnClickListener {

    public final SyvotraAdActivity activity;

    public AdActivityClickListener(final SyvotraAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The dialog is dismissed for every button value, so a value other than positive or
        // negative just closes it and does nothing else.
        dialog.dismiss();
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (activity.actionIsWebView())
                    activity.showActionWebView();

                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.videoAdManager.videoView.start();
                activity.initImmersiveMode();
                break;
        }
    }
}

/*
 * Keeps at most one blocking progress dialog on screen through a static reference. showProgress
 * dismisses any current dialog and shows a new one only for a live context. dismissProgress
 * dismisses the dialog when its weakly held parent context is still live, then forgets it. The
 * dialog uses a custom layout on a transparent background without dimming, and the user cannot
 * cancel it, so it stays until code dismisses it.
 */
package com.huawei.phone.mqm.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.ott.utils.DebugLog;
import com.cylara.R;

import java.lang.ref.WeakReference;

public final class ProfileBlockedProgressDialog extends ProgressDialog
{

    /**
     * Guarded by the class lock, since both static entry points are synchronized.
     */
    private static ProfileBlockedProgressDialog currentDialog = null;

    /**
     * Held weakly so the static dialog does not keep an Activity alive; get() returns null once
     * the context is collected.
     */
    private WeakReference<Context> parentReference;

    private ProfileBlockedProgressDialog(Context context)
    {
        super(context);
        parentReference = new WeakReference<Context>(context);
    }

    private Context getParent()
    {
        return parentReference.get();
    }

    /**
     * Must run only after getParent has been read, because getParent dereferences this field.
     */
    private void release()
    {
        this.parentReference = null;
    }

    /**
     * Displays a progress dialog idetifing an ongoing activity. Showing a new one will dismiss the other one.
     * 
     * @param context context
     */
    public synchronized static void showProgress(Context context)
    {
        DebugLog.debug("BlockedProgressDialog", "showProgress...");
        dismissProgress();
        // A null context or a finishing activity gets no dialog, so in that case the call only
        // clears the old one.
        if (inActive(context))
        {
            currentDialog = new ProfileBlockedProgressDialog(context);
            currentDialog.show();
            DebugLog.debug("BlockedProgressDialog", "showProgress...");
        }
    }

    private static boolean inActive(Context context)
    {
        if (context == null)
        {
            return false;
        }

        if (context instanceof Activity)
        {
            Activity activity = (Activity) context;
            if (activity.isFinishing())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * If there is an ongoing progress dialog it will dismiss it.
     */
    public synchronized static void dismissProgress()
    {
        DebugLog.debug("BlockedProgressDialog", "dismissProgress...");
        if (currentDialog != null)
        {
            // If the parent is gone or finishing, dismiss is skipped, but the reference is still
            // dropped.
            if (inActive(currentDialog.getParent()))
            {
                if (currentDialog.isShowing())
                {
                    currentDialog.release();
                    currentDialog.dismiss();
                }
            }

            currentDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blocked_progress_dialog);
        setScreenBrightness();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void setScreenBrightness()
    {
        final Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}

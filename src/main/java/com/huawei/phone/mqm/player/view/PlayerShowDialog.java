/*
 * Shows one player message dialog at a time for an Activity. show dismisses any previous dialog,
 * then maps an ID to a message and button label. It builds a CustomDialog that ignores outside
 * touches and has a single button that dismisses it and finishes the Activity. IDs without a case
 * leave no dialog showing.
 */
package com.huawei.phone.mqm.player.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.cylara.R;

/**
 * IDs are offsets from BASE_DIALOG, so PLAY_ERROR_DIALOG is -1500 + 2 = -1498; only
 * PLAY_ERROR_DIALOG, TSTV_USELESS_DIALOG, NET_ERROR_DIALOG and LOAD_SO_ERROR_DIALOG produce a
 * dialog.
 */
public class PlayerShowDialog
{
    ////////////////////////////////////////////////////////////////
    // Private Paramter
    ////////////////////////////////////////////////////////////////
    private final Activity instance;

    // 弹出框资源
    private Resources resources = null;

    // 弹出框
    private Dialog dialog = null;

    ////////////////////////////////////////////////////////////////
    // dialog ID
    ////////////////////////////////////////////////////////////////
    public static final int BASE_DIALOG = -1500;

    /*注意顺序*/

    public static final int CHANNEL_NO_INFO_DIALOG = BASE_DIALOG + 6;

    // 网络超时
    public static final int CONNECTION_TIMEOUT = BASE_DIALOG + 8;

    // 信息对话框
    public static final int INFO_DIALOG = BASE_DIALOG + 1;

    // error msg
    public static final String ERROR_MESSAGE = "ERROR_MSG";

    // 播放器加载失败对话框
    public static final int LOAD_SO_ERROR_DIALOG = BASE_DIALOG + 5;

    // 网络异常
    public static final int NET_ERROR_DIALOG = BASE_DIALOG + 4;

    // 播放失败对话框
    public static final int PLAY_ERROR_DIALOG = BASE_DIALOG + 2;

    // PLTV 频道未实现提示
    public static final int TSTV_USELESS_DIALOG = BASE_DIALOG + 3;

    ////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////

    public PlayerShowDialog(Activity ins)
    {
        // Set assigned parameter
        instance = ins;

        // Get resources
        resources = instance.getResources();
    }

    ////////////////////////////////////////////////////////////////
    // External Interface
    ////////////////////////////////////////////////////////////////
    // 显示弹出框
    public void show(int dialogID, Bundle bundle)
    {
        // 隐藏前面弹出框
        hide();

        // 显示新的弹出框
        showCustomizedDialog(dialogID, bundle);
    }

    // 显示弹出框
    public void show(int dialogID)
    {
        // 隐藏前面弹出框
        hide();

        // 显示新的弹出框
        showCustomizedDialog(dialogID, null);
    }
    // 隐藏弹出框
    public void hide()
    {
        /*hide dialog only if dialog is not null */
        if (dialog != null)
        {
            dialog.dismiss();
        }

        // Cleared either way, so the next show starts with no dialog reference.
        dialog = null;
    }

    ////////////////////////////////////////////////////////////////
    // Internal Implementation
    ////////////////////////////////////////////////////////////////
    private void showCustomizedDialog(int dialogID, Bundle bundle)
    {
        // Returns without building a dialog when there is no Activity.
        if (instance == null)
        {
            return;
        }

        // 加载弹出框
        switch (dialogID)
        {
        // INFO_DIALOG shows nothing; CHANNEL_NO_INFO_DIALOG and CONNECTION_TIMEOUT fall through to
        // default and also show nothing.
        case INFO_DIALOG:
            dialog = null;
            break;

        case PLAY_ERROR_DIALOG:
            // Needs a bundle holding ERROR_MESSAGE; the one-argument show passes null, so this ID
            // requires the two-argument form.
            String errorMsg = bundle.getString(ERROR_MESSAGE);
            dialog = showDefaultDialog(errorMsg, resources.getString(R.string.Ok));
            break;

        case TSTV_USELESS_DIALOG:
            dialog = showDefaultDialog("PLTV channel to be implement ! please back .",
                    resources.getString(R.string.Ok));
            break;

        case NET_ERROR_DIALOG:
            // The network error text goes through ErrorCode.getCallNumberStr before it is
            // displayed.
            dialog = showDefaultDialog(
                    ErrorCode.getCallNumberStr(resources.getString(R.string.net_error_content)),
                    resources.getString(R.string.close));
            break;

        case LOAD_SO_ERROR_DIALOG:
            dialog = showDefaultDialog(resources.getString(R.string.player_load_failed),
                    resources.getString(R.string.close));
            break;

        default:
            break;
        }

    }

    ////////////////////////////////////////////////////////////////
    // Tools
    ////////////////////////////////////////////////////////////////
    private Dialog showDefaultDialog(String message, String positiveButtonText)
    {
        // Builds, shows and returns the dialog so that hide can dismiss it later.
        CustomDialog myDialog = new CustomDialog.Builder(instance)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    // Pressing the button closes the whole Activity, not only the dialog.
                    instance.finish();
                }
            }).create();

        // Touches outside the dialog do not dismiss it.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        return myDialog;

    }

}

/*
 * Builds CustomDialog instances through CustomDialog.Builder. Each dialog has a positive button
 * labelled with R.string.Ok, and the OK-and-Cancel variants add a negative button labelled with
 * R.string.Cancel. The message comes from one of three sources: a string resource id resolved
 * through the context's resources, a plain string, or an ErrorStringNode whose getErrorMessage
 * supplies the text. The create methods return the dialog without showing it, so the caller
 * decides when to call show. The show methods build the dialog and show it at once, and the pass
 * variants also call setIsFromPass(true) on the builder.
 */
package com.huawei.phone.mqm.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.cylara.R;

public final class DialogUtil
{
    private DialogUtil()
    {

    }

    /**
     * 创建一个只有一个确定按钮的结果提示框
     * 
     * @param context
     *            上下文
     * @param msg
     *            hint文本
     * @return 自定义的dialog对象
     */
    public static CustomDialog createPromptDialog(Context context, int msg)
    {
        // The id is resolved with getString before building, so an id that does not exist throws
        // Resources.NotFoundException here. The OK button is given a null listener, which leaves
        // its click behaviour to CustomDialog's default handling.
        return new CustomDialog.Builder(context).setMessage(context.getResources().getString(msg)).setPositiveButton(R.string.Ok, null).create();

    }

    /**
     * 创建一个只有一个确定按钮的结果提示框
     * 
     * @param context
     *            上下文
     * @param msg
     *            hint文本
     * @return 自定义的dialog对象
     */
    public static CustomDialog createPromptDialog(Context context, String msg)
    {
        return new CustomDialog.Builder(context).setMessage(msg).setPositiveButton(R.string.Ok, null).create();

    }

    /**
     * 显示错误dialog
     * 
     * @param context
     *            上下文
     * @param errorStringNode
     *            错误信息
     */
    public static void showErrorDialog(Context context, ErrorStringNode errorStringNode)
    {
        // A null node, or a node whose message is null, shows nothing and raises nothing, so
        // callers can pass a missing error node without checking it first.
        if (errorStringNode != null)
        {
            String msg = errorStringNode.getErrorMessage();
            if (null != msg)
            {
                CustomDialog dialog = new CustomDialog.Builder(context).setMessage(msg).setPositiveButton(R.string.Ok, null).create();
                dialog.show();
            }
        }
    }

    /**
     * This follows the same null rules as showErrorDialog. The only difference is that the builder
     * is flagged with setIsFromPass(true) before create.
     */
    public static void showPassErrorDialog(Context context, ErrorStringNode errorStringNode)
    {
        if (errorStringNode != null)
        {
            String msg = errorStringNode.getErrorMessage();
            if (null != msg)
            {
                CustomDialog dialog = new CustomDialog.Builder(context).setMessage(msg).setPositiveButton(R.string.Ok, null).setIsFromPass(true).create();
                dialog.show();
            }
        }
    }

    /**
     * Unlike the ErrorStringNode overload, this one has no null check: the dialog is always built
     * and shown with the given title and message.
     */
    public static void showPassErrorDialog(Context context, String title, String message)
    {
        CustomDialog dialog = new CustomDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(R.string.Ok, null).setIsFromPass(true).create();
        dialog.show();
    }

    /**
     * 创建一个有固定确认按钮，但点击事件由用户自行定义的结果提示框
     * 
     * @param context
     *            上下文
     * @param msg
     *            hint文本
     * @return 自定义的dialog对象
     */
    public static CustomDialog createPromptDialog(Context context, int msg, DialogInterface.OnClickListener listener)
    {
        // The resource id is turned into text here and passed to the string overload, so both
        // overloads build an identical dialog.
        return createPromptDialog(context, context.getResources().getString(msg), listener);

    }

    /**
     * 创建自定义的只有确认按钮的结果提示框
     * 
     * @param context
     *            上下文
     * @param errorStringNode
     *            ErrorStringNode类型
     * @param listener
     *            点击事件
     * @return CustomDialog类型
     */
    public static CustomDialog createPersonalDialog(Context context, ErrorStringNode errorStringNode, DialogInterface.OnClickListener listener)
    {
        // This returns null when the node is null, so callers must check the result before calling
        // show. A null message inside a non-null node is not filtered out; it goes straight to
        // setMessage.
        if (errorStringNode != null)
        {
            String msg = errorStringNode.getErrorMessage();
            return new CustomDialog.Builder(context).setMessage(msg).setPositiveButton(R.string.Ok, listener).create();

        }
        return null;
    }

    /**
     * 创建一个有固定确认按钮，但点击事件由用户自行定义的结果提示框
     * 
     * @param context
     *            上下文
     * @param msg
     *            hint文本
     * @return 自定义的dialog对象
     */
    public static CustomDialog createPromptDialog(Context context, String msg, DialogInterface.OnClickListener listener)
    {
        return new CustomDialog.Builder(context).setMessage(msg).setPositiveButton(R.string.Ok, listener).create();
    }

    /**
     * 创建一个有确定取消按钮的对话框
     * 
     * @param context
     *            上下文
     * @param msg
     *            对话框提示信息
     * @param positiveListener
     *            点击确定按钮事件
     * @return 自定义的对话框
     */
    public static CustomDialog createOkAndCancelDialog(Context context, int msg, DialogInterface.OnClickListener positiveListener)
    {
        // The inline Cancel listener only dismisses the dialog. Callers that need their own cancel
        // action use the four-argument overload instead.
        return new CustomDialog.Builder(context).setMessage(context.getResources().getString(msg)).setPositiveButton(R.string.Ok, positiveListener).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        }).create();
    }

    /**
     * 创建一个有确定取消按钮的对话框
     * 
     * @param context
     *            上下文
     * @param msg
     *            对话框提示信息
     * @param positiveListener
     *            点击确定按钮事件
     * @param canListener
     *            点击取消按钮事件
     * @return 自定义的对话框
     */
    public static CustomDialog createOkAndCancelDialog(Context context, int msg, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener canListener)
    {
        // The caller's cancel listener replaces the dismiss-only listener that the three-argument
        // overload builds, so whatever happens on Cancel is up to that listener.
        return new CustomDialog.Builder(context).setMessage(context.getResources().getString(msg)).setPositiveButton(R.string.Ok, positiveListener).setNegativeButton(R.string.Cancel, canListener).create();
    }

    /**
     * 创建一个有确定取消按钮的对话框
     * 
     * @param context
     *            上下文
     * @param string
     *            对话框提示信息
     * @param positiveListener
     *            点击确定按钮事件
     * @return 自定义的对话框
     */
    public static CustomDialog createOkAndCancelDialog(Context context, String string, DialogInterface.OnClickListener positiveListener)
    {
        return new CustomDialog.Builder(context).setMessage(string).setPositiveButton(R.string.Ok, positiveListener).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        }).create();
    }

    /**
     * This is the same as the three-argument string overload, but it also sets a title. Cancel
     * still only dismisses the dialog.
     */
    public static CustomDialog createOkAndCancelDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveListener)
    {
        return new CustomDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(R.string.Ok, positiveListener).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        }).create();
    }

    /**
     * 创建一个有确定取消按钮的对话框
     * 
     * @param context
     *            上下文
     * @param string
     *            对话框提示信息
     * @param positiveListener
     *            点击确定按钮事件
     * @param canListener
     *            点击取消按钮事件
     * @return 自定义的对话框
     */
    public static CustomDialog createOkAndCancelDialog(Context context, String string, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener canListener)
    {
        return new CustomDialog.Builder(context).setMessage(string).setPositiveButton(R.string.Ok, positiveListener).setNegativeButton(R.string.Cancel, canListener).create();
    }

    /**
     * 创建带错误信息提示的ok和cancel的对话框
     * 
     * @param context
     *            上下文
     * @param errorStringNode
     *            ErrorStringNode
     * @param positiveListener
     *            OnClickListener,OK键事件
     * @param canListener
     *            OnClickListener,Cancel键事件
     * @return CustomDialog
     */
    public static CustomDialog createOkAndCancelDialog(Context context, ErrorStringNode errorStringNode, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener canListener)
    {
        // The node is dereferenced without a check, so errorStringNode must be non-null. Passing
        // null throws here, unlike createPersonalDialog, which returns null in that case.
        return new CustomDialog.Builder(context).setMessage(errorStringNode.getErrorMessage()).setPositiveButton(R.string.Ok, positiveListener).setNegativeButton(R.string.Cancel, canListener).create();
    }
}

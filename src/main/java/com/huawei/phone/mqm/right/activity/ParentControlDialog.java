/*
 * Asks the user for a PIN in a modal dialog and reports through a CheckPasswordTaskCallback
 * whether it was verified. OK first checks the entry locally: it must not be empty, must have at
 * least six characters, and is capped at twelve by an input filter. A CheckPasswordController then
 * checks it and answers through this class's success, failure and exception methods, with a
 * blocking progress dialog shown meanwhile. A verified PIN closes the dialog and reports success,
 * a rejected PIN clears the field and leaves the dialog open for another try, and an exception,
 * Cancel or Back reports failure and closes it.
 */
package com.huawei.phone.mqm.right.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.checkpassword.CheckPasswordCallbackInterface;
import com.huawei.ott.controller.right.checkpassword.CheckPasswordController;
import com.huawei.ott.controller.right.checkpassword.CheckPasswordControllerInterface;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.PinFilter;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTaskCallback;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

public class ParentControlDialog extends Dialog implements View.OnClickListener, CheckPasswordCallbackInterface
{

    private EditText pwdEditText;

    private Button mOkBtn;

    private Button mCancleBtn;

    private static final String TAG = ParentControlDialog.class.getName();

    /**
     * Checked for null only on Cancel and Back; the success and exception handlers call it without
     * a check, so any caller whose PIN can reach the controller must supply one.
     */
    private CheckPasswordTaskCallback mCheckPasswordTaskCallback = null;

    /**
     * Each constructor creates it with this dialog as its callback, so its results arrive in the
     * three CheckPasswordCallbackInterface methods below.
     */
    private CheckPasswordControllerInterface checkpwdController;

    private Context mContext;

    public ParentControlDialog(Context context, Channel mChannel, CheckPasswordTaskCallback checkPasswordTaskCallback)
    {
        super(context, R.style.buy_dialog_theme);
        mContext = context;
        mCheckPasswordTaskCallback = checkPasswordTaskCallback;
        checkpwdController = new CheckPasswordController(context, this);
    }

    public ParentControlDialog(Context context, PlayBill mPlayBill,
            CheckPasswordTaskCallback checkPasswordTaskCallback)
    {
        super(context, R.style.buy_dialog_theme);
        mContext = context;
        mCheckPasswordTaskCallback = checkPasswordTaskCallback;
        checkpwdController = new CheckPasswordController(context, this);
    }

    public ParentControlDialog(Context context, Vod vod, Vod mFatherVodInfo,
            CheckPasswordTaskCallback checkPasswordTaskCallback)
    {
        super(context, R.style.buy_dialog_theme);
        mContext = context;
        mCheckPasswordTaskCallback = checkPasswordTaskCallback;
        checkpwdController = new CheckPasswordController(context, this);
    }

    public ParentControlDialog(Context context, CheckPasswordTaskCallback checkPasswordTaskCallback)
    {
        super(context, R.style.buy_dialog_theme);
        mContext = context;
        mCheckPasswordTaskCallback = checkPasswordTaskCallback;
        checkpwdController = new CheckPasswordController(context, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView must run before initView so that findViewById finds the views, and
        // initView must run before setListener so that the buttons are assigned. Touches outside
        // do not close the dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_contorl_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        setListener();
    }

    private void initView()
    {
        pwdEditText = (EditText) findViewById(R.id.password_edittext);
        // Filters run in array order, and the length filter keeps at most 12 characters, which
        // sets the upper bound for the length check in doOk.
        InputFilter[] filters =
        {
                new PinFilter(mContext, true, "0"), new InputFilter.LengthFilter(12)
        };
        pwdEditText.setFilters(filters);
        mOkBtn = (Button) findViewById(R.id.ok_button);
        mCancleBtn = (Button) findViewById(R.id.cancel_button);
        ViewUtils.togglePlaceHolder(pwdEditText);
    }

    private void setListener()
    {
        mOkBtn.setOnClickListener(this);
        mCancleBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Clicks on views other than the two buttons are ignored.
        switch (v.getId())
        {
            case R.id.cancel_button:
                doCancel();
                break;
            case R.id.ok_button:
                doOk();
                break;
        }
    }

    private void doOk()
    {
        String pinCode = pwdEditText.getText().toString();
        // Accepted entries have 6 to 12 characters, 12 enforced by the input filter and 6 here;
        // for example "12345" gets the too-short prompt, and no check request is sent.
        if (TextUtils.isEmpty(pinCode))
        {
            // 密码为空
            DialogUtil.createPromptDialog(getContext(),
                    getContext().getString(R.string.account_password_empty)).show();
        }
        else if (pinCode.length() < 6)
        {
            // 密码少于6位
            DialogUtil.createPromptDialog(getContext(),
                    getContext().getString(R.string.profile_twelve)).show();
        }
        else
        {
            // The keyboard is hidden and the blocking progress dialog shown before the request;
            // each of the three controller handlers below dismisses that progress dialog.
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mOkBtn.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            BlockedProgressDialog.showProgress(mContext);
            checkpwdController.checkPassword(pinCode, 3);
        }
    }

    private void doCancel()
    {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mCancleBtn.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // Cancel counts as a failed check for the caller and is reported before the dialog closes.
        if (mCheckPasswordTaskCallback != null)
        {
            mCheckPasswordTaskCallback.onCheckPasswordFailed();
        }
        this.dismiss();
    }

    @Override
    public void onBackPressed()
    {
        // Back behaves like Cancel; super.onBackPressed is not called, so the dialog's default
        // cancel does not run.
        if (mCheckPasswordTaskCallback != null)
        {
            mCheckPasswordTaskCallback.onCheckPasswordFailed();
        }
        this.dismiss();
    }

    @Override
    public void dismiss()
    {
        // Each close through this method clears the app's from-reminding flag and hides the
        // keyboard for the focused view; any exception while hiding is logged and swallowed so
        // that super.dismiss still runs.
        App.getContext().setFromReminding(false);
        /*
         * 收键盘
         */
        try
        {
            if (this.getCurrentFocus() != null)
            {
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        catch (Exception e)
        {
            DebugLog.printException(TAG, e);
        }
        super.dismiss();
    }

    @Override
    public void onCheckPasswordSuccess()
    {
        BlockedProgressDialog.dismissProgress();
        DebugLog.debug(TAG, TAG + "->onCheckPasswordSuccess");
        // super.dismiss bypasses the overridden dismiss, so on success the from-reminding flag is
        // not reset and the keyboard code is skipped; the caller is told only after the dialog has
        // closed.
        super.dismiss();
        mCheckPasswordTaskCallback.onCheckPasswordSuccss();
    }

    @Override
    public void onCheckPasswordFailed(ErrorStringNode node)
    {
        DebugLog.debug(TAG, TAG + "->onCheckPasswordFailed");
        BlockedProgressDialog.dismissProgress();
        // A wrong PIN clears the entry and shows the error from node; the dialog stays open and
        // the caller is not told.
        pwdEditText.setText("");
        DialogUtil.showPassErrorDialog(mContext, node);

    }

    @Override
    public void onException(int errorId)
    {
        DebugLog.debug(TAG, TAG + "->onException");
        BlockedProgressDialog.dismissProgress();
        // Unlike a wrong PIN, an exception reports failure to the caller and dismisses the
        // dialog.
        mCheckPasswordTaskCallback.onCheckPasswordFailed();
        this.dismiss();
    }
}

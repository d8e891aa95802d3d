/*
 * Shows a modal PIN entry dialog whose title and guide text depend on the Type passed in. On OK it
 * validates the entered PIN and hands it, with that Type, to a DialogClickListener. The layout is
 * inflated in onCreate, so the views exist only after the first show(). A title given through
 * setTitle or the five-argument constructor is applied at that point, and only for CHECK_PASSWORD.
 * Each keystroke passes through PinFilter and a 12-character LengthFilter. OK closes the dialog
 * without a cancel callback, while Cancel and any call to the overridden dismiss report
 * onClickCancel; callers report a wrong PIN back through showPasswordIncorrect.
 */
package com.huawei.phone.mqm.commom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.HashMap;
import java.util.Map;

/**
 * PIN码输入框
 */
public class PINDialog extends Dialog implements View.OnClickListener
{
    private TextView cancelButton;

    private EditText editText;

    private TextView okButton;

    private Type type;

    /**
     * Filled from the in-memory cache in initRateList; it starts as an empty map, so it is not
     * null before onCreate.
     */
    private Map<String, String> ratingList = new HashMap<String, String>();

    private DialogClickListener dialogClickListener;

    private Context context;

    /**
     * Read only in initView, so it must be set before the first show() to appear on screen.
     */
    private String title; // 自定义弹出框Title

    private TextView nomalGuideTextView;

    private TextView titleTextView;

    public PINDialog(Context context, Type type, DialogClickListener dialogClickListener)
    {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.dialogClickListener = dialogClickListener;
    }

    public PINDialog(Context context, Type type, String title, DialogClickListener dialogClickListener,
            Channel channel)
    {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.title = title;
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        // modify dialog's UI for tablet
        if (Settings.isTablet())
        {
            setContentView(R.layout.enter_pin_dialog_pad);
        }
        else
        {
            // load different UI
            setContentView(R.layout.enter_pin_dialog);
        }

        initRateList();
        // Must follow setContentView: findViewById returns null until the layout is inflated.
        initView();
    }

    private void initView()
    {
        titleTextView = (TextView) findViewById(R.id.title);
        nomalGuideTextView = (TextView) findViewById(R.id.nomal_guide);
        editText = (EditText) findViewById(R.id.edit_text);

        okButton = (TextView) findViewById(R.id.ok_button);
        cancelButton = (TextView) findViewById(R.id.cancel_button);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // These four types set their own title below. Their guide starts hidden, and LOCK, UNLOCK
        // and LEVEL_MODIFY show it again with their own text, so only PARENT_CONTROL ends with no
        // guide. CHECK_PASSWORD keeps the layout's title unless a non-empty custom title is set.
        if (Type.LOCK == type || Type.UNLOCK == type || Type.PARENT_CONTROL == type || Type.LEVEL_MODIFY == type)
        {
            nomalGuideTextView.setVisibility(View.GONE);
        }
        else
        {
            if (!TextUtils.isEmpty(title))
            {
                titleTextView.setText(title);
            }
            nomalGuideTextView.setVisibility(View.VISIBLE);
        }

        if (Type.LOCK == type)
        {
            titleTextView.setText(R.string.lock_channel);
            nomalGuideTextView.setVisibility(View.VISIBLE);
            nomalGuideTextView.setText(R.string.enter_your_pin);
        }

        if (Type.UNLOCK == type)
        {
            titleTextView.setText(R.string.unlock_channel);
            nomalGuideTextView.setVisibility(View.VISIBLE);
            nomalGuideTextView.setText(R.string.enter_your_pin_unlock);
        }
        if (Type.PARENT_CONTROL == type)
        {
            titleTextView.setText(R.string.account_parent_control);
        }
        if (Type.LEVEL_MODIFY == type)
        {
            titleTextView.setText(R.string.lock);
            nomalGuideTextView.setVisibility(View.VISIBLE);
            nomalGuideTextView.setText(R.string.enter_pin_modify_level);
        }

        // Filters run in array order. PinFilter rejects bad characters, or any insertion once the
        // field holds 12, and then LengthFilter truncates what overflows. For example, with 10
        // digits already typed, a pasted "1234" passes PinFilter and LengthFilter keeps only "12".
        InputFilter[] filters =
        { new PinFilter(context, true, PinFilter.NUM), new InputFilter.LengthFilter(12) };

        editText.setFilters(filters);

        ViewUtils.togglePlaceHolder(editText);

    }

    /**
     * Overloads Dialog.setTitle(CharSequence) instead of overriding it and only stores the text
     * for initView, so calling it after the dialog has been created changes nothing on screen.
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ok_button:
                // Trimmed before the checks, so a PIN made only of spaces counts as empty.
                String password = editText.getText().toString().trim();
                if (TextUtils.isEmpty(password))
                {
                    DialogUtil.createPromptDialog(getContext(),
                            getContext().getString(R.string.account_password_empty)).show();
                    return;
                }
                // Accepted PINs are 6 to 12 characters long: the upper limit comes from the input
                // filters and the lower from this check. For example, "12345" shows a prompt and
                // the dialog stays open with its text.
                if (password.length() < 6)
                {
                    DialogUtil.createPromptDialog(getContext(), getContext().getString(R.string.profile_twelve))
                            .show();
                    return;
                }
                // The keyboard is hidden only when a listener is set; without one the dialog
                // simply closes.
                if (dialogClickListener != null)
                {
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(okButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    dialogClickListener.onClickOk(password, type);
                }
                // super.dismiss bypasses the overridden dismiss, so after a submit the field is
                // not cleared and onClickCancel is not called.
                super.dismiss();
                break;
            case R.id.cancel_button:
                // Hides the keyboard, then calls the overridden dismiss, which also reports
                // onClickCancel.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(cancelButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏输入框,取消时触发
     */
    @Override
    public void dismiss()
    {
        // Runs for every close except the OK path, which calls super.dismiss directly. It resets
        // the app's reminding flag, clears the field so a reopened dialog starts empty, and
        // notifies the listener before closing.
        App.getContext().setFromReminding(false);
        hideKeyboard();
        editText.setText("");

        if (dialogClickListener != null)
        {
            dialogClickListener.onClickCancel();
        }
        super.dismiss();
    }

    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method to hide only when one is active.
        if (imm != null && imm.isActive())
        {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public interface DialogClickListener
    {
        void onClickOk(String password, Type type);

        void onClickCancel();
    }

    /**
     * Chooses the texts in initView and the error dialog in showPasswordIncorrect, and is passed
     * back to the listener in onClickOk.
     */
    public static enum Type
    {
        CHECK_PASSWORD, // 如果需要校验密码是否正确
        LOCK, // 加锁
        UNLOCK, // 解锁
        PARENT_CONTROL, LEVEL_MODIFY
    }

    private void initRateList()
    {
        // The cached value is used only if it is a Map; a missing or other value leaves the
        // current empty map. The cast is unchecked, so the types of the entries are not verified
        // here.
        Object cachedRatingList = MemCacheData.getInstance().getAttribute("RatingList");
        if (cachedRatingList instanceof Map<?, ?>)
        {
            ratingList = (Map<String, String>) MemCacheData.getInstance().getAttribute("RatingList");
        }
        // Fallback that keeps ratingList non-null even if the second cache read returns null.
        if (ratingList == null)
        {
            ratingList = new HashMap<String, String>();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Resets the reminding flag before the default back handling closes the dialog.
        App.getContext().setFromReminding(false);
        super.onBackPressed();
    }

    /**
     * Clears the input, then shows a fixed failure message for LOCK and UNLOCK, or the
     * server-supplied error node for other types. For other types with a null node, only the field
     * is cleared.
     */
    public void showPasswordIncorrect(ErrorStringNode node)
    {
        clearInputContent();
        if (Type.LOCK == type)
        {
            DialogUtil.showPassErrorDialog(context, context.getString(R.string.lock_failed),
                    context.getString(R.string.password_err));
        }
        else if (Type.UNLOCK == type)
        {
            DialogUtil.showPassErrorDialog(context, context.getString(R.string.unlock_failed),
                    context.getString(R.string.password_err));
        }
        else if (node != null)
        {
            DialogUtil.showPassErrorDialog(context, node);
        }
    }

    public void clearInputContent()
    {
        editText.setText("");
    }
}

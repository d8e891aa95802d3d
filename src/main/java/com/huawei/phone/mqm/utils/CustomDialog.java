/*
 * Shows a themed modal dialog built from the custom_dialog layout, with a title, a message or
 * custom content view, and up to two buttons. The nested Builder collects texts and listeners, and
 * create copies them into a new dialog's fields. onCreate then lays the dialog out in one of two
 * ways. The password-check style has a single confirm button that only dismisses. The standard
 * style shows each button only when its text was set. Standard buttons share one click handler,
 * which calls the caller's DialogInterface listener and then always dismisses.
 */
package com.huawei.phone.mqm.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.cylara.R;

/**
 * 自定义的dialog
 */
public class CustomDialog extends Dialog
{

    /**
     * Called from buttonListener with BUTTON_POSITIVE. It is not called in the password-check
     * style.
     */
    private DialogInterface.OnClickListener positiveButtonClickListener;

    private DialogInterface.OnClickListener negativeButtonClickListener;

    private String title;

    private String negativeButtonText;

    private String positiveButtonText;

    private String message;

    private View contentView;

    /**
     * Kept so onBackPressed can compare the message with a string resource.
     */
    private Context context;

    private boolean isTextStyleBold = false;

    /**
     * Set only by Builder.create, and read in onCreate to pick the layout branch.
     */
    private boolean isFromCheckPass = false;

    /**
     * Builder.create uses this constructor. It reapplies the stored app language, skipping null or
     * empty, before the layout is inflated.
     */
    public CustomDialog(Context context, int theme)
    {
        super(context, theme);
        this.context = context;
        String curLang = SettingLanguageUtil.getLanguage();
        if (curLang != null && !"".equalsIgnoreCase(curLang))
        {
            SettingLanguageUtil.setAppLanguage(curLang);
        }
    }

    /**
     * Unlike the themed constructor, this one does not reapply the stored language.
     */
    public CustomDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before either style method, because both look up views in this layout.
        this.setContentView(R.layout.custom_dialog);

        if (isFromCheckPass)
        {
            setCheckPasswordStyle();
        }
        else
        {
            setStyle(0);
        }
    }

    /**
     * The confirm button here only dismisses, without calling positiveButtonClickListener. Any
     * contentView is not added in this style.
     */
    public void setCheckPasswordStyle()
    {
        // 隐藏取消键
        findViewById(R.id.negativeButton).setVisibility(View.GONE);
        // The divider between the buttons is hidden together with the cancel button.
        findViewById(R.id.between_btn_line).setVisibility(View.GONE);

        // 显示确定键
        Button positiveButton = (Button) findViewById(R.id.positiveButton);
        positiveButton.setText(positiveButtonText);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                CustomDialog.this.dismiss();
            }
        });

        // 标题栏显示
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setVisibility(View.VISIBLE);
        if (title != null)
        {
            tvTitle.setText(title);
        }
        else
        {
            // With no title set, the generic message string resource is shown, so the title bar is
            // never blank.
            tvTitle.setText(R.string.message);
        }

        if (message != null)
        {
            TextView messageTextView = (TextView) findViewById(R.id.message);
            messageTextView.setText(message);

        }
    }

    public void setStyle(int style)
    {
        // Each button appears only if its text is non-null. A missing button also hides the
        // divider, so a single button stands alone.
        if (negativeButtonText != null)
        {
            Button negativeButton = (Button) findViewById(R.id.negativeButton);
            negativeButton.setText(negativeButtonText);
            negativeButton.setOnClickListener(buttonListener);
        }
        else
        {
            findViewById(R.id.negativeButton).setVisibility(View.GONE);
            findViewById(R.id.between_btn_line).setVisibility(View.GONE);
        }
        if (positiveButtonText != null)
        {
            Button positiveButton = (Button) findViewById(R.id.positiveButton);
            positiveButton.setText(positiveButtonText);
            positiveButton.setOnClickListener(buttonListener);
        }
        else
        {
            findViewById(R.id.positiveButton).setVisibility(View.GONE);
            findViewById(R.id.between_btn_line).setVisibility(View.GONE);
        }
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setVisibility(View.VISIBLE);
        if (title != null)
        {
            tvTitle.setText(title);
        }
        else
        {
            tvTitle.setText(R.string.message);
        }
        if (message != null)
        {
            TextView messageTextView = (TextView) findViewById(R.id.message);
            messageTextView.setText(message);

        }
        if (contentView != null)
        {
            ((ScrollView) findViewById(R.id.content)).removeAllViews();
            ((ScrollView) findViewById(R.id.content)).addView(contentView, new WindowManager.LayoutParams(DensityUtil.dip2px(
                    getContext(), 284.0F), WindowManager.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void show()
    {
        try
        {
            // Any exception from the base show is logged instead of propagated, so a failed show
            // leaves the caller running.
            super.show();
        }
        catch (Exception e)
        {
            DebugLog.printException(e);
        }
    }

    // 返回键退出事件
    @Override
    public void onBackPressed()
    {
        DebugLog.debug("customDialog", "onBackPressed");
        // When this dialog shows the "new version available" text, backing out clears the app's
        // show-upgrade flag before the normal back handling.
        if (context != null && message != null)
        {
            if (context.getResources().getString(R.string.upgrade_new_version_available).equals(message))
            {
                App.getContext().setShowUpGradeDialog(false);
            }
        }
        super.onBackPressed();
    }

    /**
     * Shared by both standard-style buttons. It maps the view id to BUTTON_NEGATIVE or
     * BUTTON_POSITIVE and calls the matching listener if one was set.
     */
    View.OnClickListener buttonListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.negativeButton:

                    if (null != negativeButtonClickListener)
                    {
                        negativeButtonClickListener.onClick(CustomDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }

                    break;
                case R.id.positiveButton:
                    if (null != positiveButtonClickListener)
                    {
                        positiveButtonClickListener.onClick(CustomDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                    break;
                default:
                    break;
            }
            // Dismisses after every click, whether or not a listener exists, so listeners cannot
            // keep the dialog open.
            CustomDialog.this.dismiss();
        }
    };

    /**
     * Setters return the builder for chaining. Only create produces a dialog, and each call yields
     * a new instance that shares the builder's listeners and content view.
     */
    public static class Builder
    {

        private final Context context;

        private String title;

        private String negativeButtonText;

        private String positiveButtonText;

        private String message;

        private View contentView;

        private OnClickListener positiveButtonClickListener;

        private OnClickListener negativeButtonClickListener;

        private Boolean isTextStyleBold = false;

        private boolean isFormCheckPass = false;

        /**
         * Reapplies the stored app language, as the themed dialog constructor does, so that
         * resource text fetched by the setters uses it.
         */
        public Builder(Context context)
        {
            this.context = context;
            String curLang = SettingLanguageUtil.getLanguage();
            if (curLang != null && !"".equalsIgnoreCase(curLang))
            {
                SettingLanguageUtil.setAppLanguage(curLang);
            }
        }

        public Builder setContentView(View view)
        {
            contentView = view;
            return this;
        }

        public Builder setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message)
        {
            // The resource text is cast to String, so these overloads expect plain, unstyled text.
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setFromBookMarkStyle(Boolean isTextStyleBold)
        {
            this.isTextStyleBold = false;
            return this;
        }

        public Builder setMessage(CharSequence message)
        {
            this.message = (String) message;
            return this;
        }

        public Builder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title)
        {
            this.title = (String) context.getResources().getText(title);
            return this;
        }

        public Builder setTitle(CharSequence title)
        {
            this.title = (String) title;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener)
        {
            // String.valueOf turns any CharSequence into a String. A null CharSequence becomes the
            // text "null", so the button is still shown.
            this.positiveButtonText = String.valueOf(context.getText(positiveButtonText));
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener)
        {
            this.positiveButtonText = positiveButtonText;
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveButtonText, OnClickListener listener)
        {
            this.positiveButtonText = String.valueOf(positiveButtonText);
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeButtonText, OnClickListener listener)
        {
            this.negativeButtonText = String.valueOf(negativeButtonText);
            negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener)
        {
            this.negativeButtonText = String.valueOf(context.getText(negativeButtonText));
            negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener)
        {
            this.negativeButtonText = negativeButtonText;
            negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 设置dialog是否来自校验密码
         * 
         * @param isFromPass
         */
        public Builder setIsFromPass(boolean isFromPass)
        {
            // Chooses the single-button password-check layout instead of the standard one.
            isFormCheckPass = isFromPass;
            return this;
        }

        public CustomDialog create()
        {
            // Equivalent to create(0).
            return create(0);
        }

        public CustomDialog create(int style)
        {
            // instantiate the dialog with the custom Theme
            CustomDialog dialog = new CustomDialog(context, R.style.dialog);

            // set the dialog title
            dialog.title = title;
            // set the dialog message
            dialog.message = message;
            // set the positive Button Text
            dialog.positiveButtonText = positiveButtonText;

            // set the negativeButton Text
            dialog.negativeButtonText = negativeButtonText;
            // set the content view
            dialog.contentView = contentView;
            // Always stored as false, whatever the builder holds.
            dialog.isTextStyleBold = false;

            dialog.positiveButtonClickListener = positiveButtonClickListener;
            dialog.negativeButtonClickListener = negativeButtonClickListener;

            // The builder's isFormCheckPass becomes the dialog's isFromCheckPass, which onCreate
            // reads.
            dialog.isFromCheckPass = isFormCheckPass;

            // 设置点击框外屏幕dialog不消失
            dialog.setCanceledOnTouchOutside(false);

            // Touching outside the dialog does not close it, but the back key still does.
            return dialog;
        }
    }
}

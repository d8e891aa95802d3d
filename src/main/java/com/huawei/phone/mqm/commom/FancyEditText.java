/*
 * EditText with the same focus-hiding hint behaviour as CustomEditText, plus an asset font chosen
 * by CustomFontUtil. When the app language is "fa" it also aligns its text to the right.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.huawei.ott.controller.base.SettingLanguageUtil;

public class FancyEditText extends EditText {
    private String hint;

    public FancyEditText(Context context, AttributeSet atts) {
        super(context, atts);
        CharSequence browse_hint = getHint();
        if (browse_hint != null) {
            hint = getHint().toString();
        } else {
            hint = "";
        }

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hint == null || hint.isEmpty())
                    return;
                if (hasFocus) {
                    setHint("");
                } else {
                    setHint(hint);
                }
            }
        });

        // The style of the typeface set from XML picks the font file before that typeface is
        // replaced, so a bold field stays bold.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), CustomFontUtil.getCustomFontPath(getTypeface()));
        setTypeface(tf);
        if (SettingLanguageUtil.getLanguage().equals("fa")) {
            // Right gravity, with the cursor moved to the start of the text, places the content on
            // the right-hand side for right-to-left input.
            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            setSelection(0);
        }
    }
}

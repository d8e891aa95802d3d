/*
 * EditText that clears its hint while it has focus and puts it back when focus leaves, so the hint
 * is hidden while the user types.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class CustomEditText extends EditText {
    private String hint;

    public CustomEditText(Context context, AttributeSet atts) {
        super(context, atts);
        // The hint from the XML attributes is saved here because setHint("") below overwrites the
        // view's own hint.
        CharSequence browse_hint = getHint();
        if (browse_hint != null) {
            hint = getHint().toString();
        } else {
            hint = "";
        }

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With no hint in the layout the listener does nothing.
                if (hint == null || hint.isEmpty())
                    return;
                if (hasFocus) {
                    setHint("");
                } else {
                    setHint(hint);
                }
            }
        });
    }
}

/*
 * Screens the text typed into a phone number field: non-digits open a prompt dialog and are
 * refused, and input past 11 characters is dropped.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

/** Phone number input: digits only, at most 11; anything else is refused with a prompt. */
public class PhoneFilter implements InputFilter {

    private static final int MAX_LENGTH = 11;

    private final Context context;

    public PhoneFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // An empty replacement, as when deleting, matches "[0-9]*" and passes.
        if (!input.matches("[0-9]*")) {
            DialogUtil.createPromptDialog(context, R.string.huawei_phone_phone_digits).show();
            return "";
        }
        // Length after the edit is the current text minus the replaced range plus the new text: 10
        // digits with 2 typed gives 10 - 0 + 2 = 12 > 11, so the whole insertion is refused.
        if (dest.length() - (dend - dstart) + input.length() > MAX_LENGTH) {
            return "";
        }
        return null;
    }
}

/*
 * Input filter that, when length checking is on, shows a prompt dialog and rejects any insertion
 * once the field holds 7 characters or the cursor is at position 7 or beyond; otherwise each edit
 * is accepted as typed.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

public class CreditFiter implements InputFilter {

    private Context context;

    private boolean isCheckLength;

    public CreditFiter(Context context,boolean isCheckLength) {
        this.context = context;
        this.isCheckLength = isCheckLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions have an empty source and always pass, so a full field can still be shortened.
        if(isCheckLength && (dest.length() >= 7 || dstart >= 7 ) && !TextUtils.isEmpty(source)){
            DialogUtil.createPromptDialog(context, R.string.credit_limit_num).show();
            return "";
        }

        return null;
    }
}

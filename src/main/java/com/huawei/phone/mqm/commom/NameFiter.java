/*
 * Input filter for profile names whose character rule depends on the flag. With "old", letters,
 * digits, '.', '@' and '_' are allowed; any other flag forbids '@' and allows the rest. With
 * length checking on, insertions are also refused once the field holds 50 characters or the cursor
 * is at 50 or beyond. Each rejection shows a prompt dialog and returns an empty string.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

public class NameFiter implements InputFilter {

    public static final String OLD = "old";

    public static final String NEW = "new";

    private boolean isCheckLength;

    private Context context;

    private String flag;

    public NameFiter(Context context, boolean isCheckLength,String flag) {
        this.context = context;
        this.isCheckLength = isCheckLength;
        this.flag = flag;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if(OLD.equals(flag)){
            if (!("".equals(source.toString()))
                    && (!source.toString().matches("[A-Za-z0-9.@_]*"))) {
                DialogUtil.createPromptDialog(context, R.string.name_regular).show();
                return "";
            }
        }else {
            // A lone '@' gets its own prompt before the general pattern check; an '@' inside
            // longer inserted text fails the pattern below and gets the general prompt instead.
            if ("@".equals(source.toString())) {
                DialogUtil.createPromptDialog(context, R.string.sub_profile_first_check).show();
                return "";
            }
            if (!("".equals(source.toString()))
                    && (!source.toString().matches("[A-Za-z0-9._]*"))) {
                DialogUtil.createPromptDialog(context, R.string.profile_regular).show();
                return "";
            }
        }
        // The length check runs only after the character check passes; deletions carry an empty
        // source and are never blocked.
        if (!TextUtils.isEmpty(source.toString())
                && isCheckLength
                && (dstart >= 50 || dest.length() >= 50)) {
            DialogUtil.createPromptDialog(context, R.string.profile_name_limit).show();
            return "";
        }
        return null;
    }
}

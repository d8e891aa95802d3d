/*
 * Android input filter that limits account and password fields to letters, digits, '.' and '@' and
 * caps them at 12 characters. When a rule is broken it shows a prompt dialog and rejects the edit.
 * The flag chosen at construction decides which prompt is shown for the length limit, while the
 * character prompt is the same for all three known flags. Returning an empty string drops the
 * typed text, and returning null keeps it as typed.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

public class AccountPasswordFilter implements InputFilter {

    /**
     * Default flag set by the one-argument constructor; filter compares flags with equals, so any
     * other string matches no branch.
     */
    public static final String NUM = "0";

    public static final String OLD = "old";

    public static final String NEW = "new";

    private String flag;

    private Context context;

    public AccountPasswordFilter(Context context) {
        this.context = context;
        this.flag = NUM;
    }

    public AccountPasswordFilter(Context context, String flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        DebugLog.info("AccountPasswordFilter", "source(" + start + "," + end + "),dest(" + dstart + "," + dend + ")");
        // Only a one-character insertion is checked against the allowed set; typing '#' fails the
        // pattern and is dropped, while typing 'a' goes on to the length check.
        if(source.toString().length() == 1 && ! ("".equals(source.toString())) && (!source.toString().matches("[A-Za-z0-9.@]*"))) {
            if(NUM.equals(flag)) {
                DialogUtil.createPromptDialog(context, R.string.account_digits).show();
                return "";
            } else if(OLD.equals(flag)) {
                DialogUtil.createPromptDialog(context, R.string.account_digits).show();
                return "";
            } else if(NEW.equals(flag)) {
                DialogUtil.createPromptDialog(context, R.string.account_digits).show();
                return "";
            }
        }
        // The limit is hit once the existing text or the insertion point reaches 12; deletions
        // pass because their source is empty. With 12 characters present, typing one more shows
        // the flag's limit prompt and returns empty.
        if((dstart >= 12 || dest.length() >= 12) && !TextUtils.isEmpty(source.toString())) {
            if(NUM.equals(flag)) {
                DialogUtil.createPromptDialog(context, R.string.account_password_limit_12).show();
                return "";
            } else if(OLD.equals(flag)) {
                DialogUtil.createPromptDialog(context, R.string.old_account_password_limit_12).show();
                return "";
            } else if(NEW.equals(flag)) {
                DialogUtil.createPromptDialog(context, R.string.new_account_password_limit_12).show();
                return "";
            }
        }

        // Null tells the framework to accept the change as typed; a flag matching none of the
        // three constants also ends here, with no dialog.
        return null;
    }
}

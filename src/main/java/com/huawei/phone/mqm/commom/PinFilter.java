/*
 * Android InputFilter for PIN and password fields that rejects inserted text in two cases: it
 * contains any character other than an ASCII letter, a digit, '.' or '@', or the field already
 * holds 12 characters. Each rejection shows a prompt whose text depends on the flag (NUM, OLD or
 * NEW). Returning "" drops the whole insertion, and returning null keeps it unchanged.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

/**
 * PIN 过滤器 1. 不允许输入特殊字符 2. 长度不能大于12
 */
public class PinFilter implements InputFilter
{
    public static final String NUM = "0";

    public static final String OLD = "old";

    public static final String NEW = "new";

    /**
     * When false, only the character check applies.
     */
    private boolean isCheckLength = true;

    private Context context;

    /**
     * Selects the prompt strings. A value other than the three constants shows no prompt and
     * rejects nothing in either check.
     */
    private String flag;

    public PinFilter(Context context, boolean isCheckLength)
    {
        this.context = context;
        this.isCheckLength = isCheckLength;
        this.flag = NUM;
    }

    public PinFilter(Context context, boolean isCheckLength, String flag)
    {
        this.context = context;
        this.isCheckLength = isCheckLength;
        this.flag = flag;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        DebugLog.info("AccountPasswordFilter", "source(" + start + "," + end + "),dest(" + dstart
                + "," + dend + ")");
        // 特殊字符判断
        if (!"".equals(source.toString()))
        {
            // The match covers the whole string, so one bad character rejects the entire paste:
            // "ab#1" is dropped completely, not filtered to "ab1".
            if (!source.toString().matches("[A-Za-z0-9.@]*"))
            {
                if (NUM.equals(flag))
                {
                    DialogUtil.createPromptDialog(context, R.string.profile_digits).show();
                    return "";
                }
                else if (OLD.equals(flag))
                {
                    DialogUtil.createPromptDialog(context, R.string.profile_old_digits).show();
                    return "";
                }
                else if (NEW.equals(flag))
                {
                    DialogUtil.createPromptDialog(context, R.string.profile_new_digits).show();
                    return "";
                }
            }
        }

        // dstart >= 12 also catches an insert at position 12 or later. Shorter pastes that would
        // overflow are left to a separate length filter to trim.
        if (isCheckLength && (dest.length() >= 12 || dstart >= 12))
        {
            if (!TextUtils.isEmpty(source.toString()))
            {
                if (NUM.equals(flag))
                {
                    DialogUtil.createPromptDialog(context, R.string.profile_twelve).show();
                    return "";
                }
                else if (OLD.equals(flag))
                {
                    DialogUtil.createPromptDialog(context, R.string.profile_old_twelve).show();
                    return "";
                }
                else if (NEW.equals(flag))
                {
                    DialogUtil.createPromptDialog(context, R.string.profile_new_twelve).show();
                    return "";
                }
            }
        }
        return null;
    }
}

package com.huawei.phone.mqm.utils;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/** Small view helpers the phone client's screens share. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    public static void setInvisible(View view, boolean invisible) {
        if (view != null) {
            view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** The hint shows while the field has no focus and hides while it is being typed in. */
    public static void togglePlaceHolder(final EditText editText) {
        final CharSequence hint = editText.getHint();
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.setHint(hasFocus ? null : hint);
            }
        });
    }

    public static void togglePlaceHolderOfAutoComplete(AutoCompleteTextView textView) {
        togglePlaceHolder(textView);
    }
}

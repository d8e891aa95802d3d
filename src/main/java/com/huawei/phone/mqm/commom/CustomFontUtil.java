/*
 * Builds the asset path of a font file for a Typeface. The folder depends on whether the app
 * language is "fa", and the file name depends on the typeface style, falling back to the regular
 * font.
 */
package com.huawei.phone.mqm.commom;

import android.graphics.Typeface;

import com.huawei.ott.controller.base.SettingLanguageUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomFontUtil {

    /**
     * Keys are Typeface style values: 0 is NORMAL and 1 is BOLD.
     */
    private static final Map<Integer, String> fontNames = new HashMap<Integer, String>() {
        {
            put(0, "irancellFont.ttf");
            put(1, "irancellFont-Bold.ttf");
        }
    };

    public static String getCustomFontPath(Typeface tf) {
        String fontPath;
        fontPath = "fonts/";
        if (SettingLanguageUtil.getLanguage().equals("fa")) {
            fontPath += "farsi/";
        } else {
            fontPath += "english/";
        }

        // A bold typeface with language "fa" gives "fonts/farsi/" followed by the bold file name.
        return fontPath + fontNames.get(getTextStyle(tf));
    }

    private static int getTextStyle(Typeface tf) {
        int textStyle = 0;
        if (tf != null) {
            textStyle = tf.getStyle();
        }
        // Styles without an entry, such as ITALIC (2), map to 0, so the lookup above never returns
        // null.
        if (!fontNames.containsKey(textStyle)) {
            return 0;
        }
        return textStyle;
    }
}

/*
 * Holds a source-retained annotation whose int constants name roll positions: PRE -1, PAUSE 0,
 * POST 1, NOTHING -2.
 */
package com.cylara.common.utils.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AdsType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Roll {
        int POST = 1;
        int PRE = -1;
        int PAUSE = 0;
        int NOTHING = -2;
    }

}

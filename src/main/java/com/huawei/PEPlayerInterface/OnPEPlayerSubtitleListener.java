/*
 * Delivers an array of PESubtitle together with a count passed separately as num.
 */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerSubtitleListener {
    void onPEPlayerSubtitle(PESubtitle[] subtitle, int num);
}

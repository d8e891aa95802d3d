package com.huawei.ott.model.mem.node;

/**
 * An item shown in a list with a title, a subtitle and a poster.
 */
public interface Listable {

    String getItemTitle();

    String getItemSubtitle();

    String getItemPoster();
}

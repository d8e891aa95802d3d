package com.huawei.phone.mqm.live;

/** Which channel list a live TV fragment shows. */
public enum ChannelCategoryType {
    ALL, FAVORITES, SUBSCRIBED, CATCH_UP, CATEGORY_ID
}

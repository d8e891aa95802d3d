package com.huawei.phone.mqm.recommended.ui.pulltorefresh;

import android.content.Context;
import android.widget.ScrollView;

/** A ScrollView that refreshes on a pull down from its top. */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    @Override
    protected ScrollView createRefreshableView(Context context) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return getRefreshableView().getScrollY() == 0;
    }
}

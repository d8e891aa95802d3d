package com.huawei.phone.mqm.recommended.tablet;

import com.huawei.phone.base.BaseFragment;

/**
 * 
 * Basic RecommendedItemFragment<br/>
 * 
 * Since a separate condition needs to be determined for loading more data, a
 * basic item fragment is extracted.<br/>
 * 
 
 */
public abstract class TabletRecommendedBasicItemFragment extends BaseFragment
{
    /**
     * Method for callback low more, it may be use by the basic item fragments
     * ,such as,every program is recommended for you item,every one is watching
     * item,etc.
     */
    public abstract void callbackLoadMore();
}

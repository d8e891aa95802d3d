/*
 * Base for the account settings screens. It links each screen to a parent screen and at most one
 * child screen through plain fields, and lets a parent remove its child. Subclasses cast
 * parentFragment to their concrete parent and call clearFragment on it to close themselves.
 */
package com.huawei.phone.mqm.profile;

import android.support.v4.app.FragmentTransaction;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;

/**
 *
 * Function: 账户设置界面基类
 */
public class MoreBaseFragment extends BaseFragment
{
    
    /**
     * Stored under "backType" in the argument Bundles built by subclasses' setParameter methods.
     */
    protected enum BackType
    {
        /**
         * 返回账户设置
         */
        ACCOUNT,
        
        /**
         * 返回用户资料设置
         */
        PROFILE
        
    }
    
    /**
     * 子视图
     */
    protected MoreBaseFragment childFragment = null;
    
    /**
     * 父视图
     */
    protected MoreBaseFragment parentFragment;
    
    /**
     * 获取子视图
     * 
     * @return 子视图MoreBaseFragment
     */
    public MoreBaseFragment getChildFragment()
    {
        return childFragment;
    }
    
    /**
     * 设置子视图
     * 
     * @param childFragment 子视图MoreBaseFragment
     */
    public void setChildFragment(MoreBaseFragment childFragment)
    {
        this.childFragment = childFragment;
    }
    
    /**
     * 设置父视图
     * 
     * @param parentFragment 父视图MoreBaseFragment
     */
    public void setParentFragment(MoreBaseFragment parentFragment)
    {
        this.parentFragment = parentFragment;
    }
    
    /**
     * 清空所有子视图对象
     */
    public void clearFragment()
    {
        // Does nothing when no child is set. On phones the back stack is popped as well as the
        // child removed; on tablets only the removal is committed. If anything throws, the error
        // is only logged and childFragment keeps its value, so a later call tries again.
        if (null != childFragment)
        {
            try
            {
                
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                if (!Settings.isTablet())
                {
                    getFragmentManager().popBackStack();
                }
                transaction.remove(childFragment).commit();
                childFragment = null;
            }
            catch (Exception e)
            {
                DebugLog.printException(e);
            }
        }
    }
    
}

/*
 * Provides a lazily created singleton over a private SharedPreferences file named by GUIDE_LIST,
 * opened from the application context supplied by SessionService. getInstance is synchronized, so
 * concurrent first calls share one instance. Each guide key maps to a boolean: saveGuideSharedPre
 * writes it with apply, which commits asynchronously, and getGuideSharedPre returns false for any
 * key never saved.
 */
package com.huawei.phone.mqm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.ott.model.http.SessionService;

public final class GuideSharedPreferenceUtil
{
    /**
     * 存放引导页配置的文件名
     */
    public final static String GUIDE_LIST = "guidelist9";

    /**
     * 单例实例
     */
    private static GuideSharedPreferenceUtil mGuideSharedPreferenceUtil;

    /**
     * 引导页配置的SharedPreferences
     */
    private final SharedPreferences guideSharedPreference;

    private GuideSharedPreferenceUtil()
    {
        super();
        guideSharedPreference = SessionService.getAppContext().getSharedPreferences(GUIDE_LIST, Context.MODE_PRIVATE);
    }

    /**
     * 获取GuideSharedPreferenceUtil的实例对象
     * 
     * @return GuideSharedPreferenceUtil 如果存在即返回，若不存在则创建后返回
     */
    public synchronized static GuideSharedPreferenceUtil getInstance()
    {
        if (mGuideSharedPreferenceUtil == null)
        {
            mGuideSharedPreferenceUtil = new GuideSharedPreferenceUtil();
        }
        return mGuideSharedPreferenceUtil;
    }

    /**
     * 保存引导页的勾选状态
     * 
     * @param action String
     * @param isCkeck boolean
     */
    public void saveGuideSharedPre(final String action, boolean isCkeck)
    {
        SharedPreferences.Editor editor = guideSharedPreference.edit();
        editor.putBoolean(action, isCkeck);
        editor.apply();
    }

    public boolean getGuideSharedPre(String action)
    {
        return guideSharedPreference.getBoolean(action, false);
    }

}

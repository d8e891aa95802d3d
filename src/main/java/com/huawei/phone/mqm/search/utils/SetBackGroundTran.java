package com.huawei.phone.mqm.search.utils;

/**
 * Searchxml中设置背景透明接口类
 */
public interface SetBackGroundTran {
    /**
     * 子类实现背景变黑逻辑
     */
    void setBack();
}

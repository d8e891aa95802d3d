package com.huawei.phone.mqm.profile;

/**
 *
 * Function: 选择接口
 */
public interface ChooseListener
{
    /**
     * 
     * Function:
     *
     * @param keyStr choose string
     */
    void choose(String keyStr);
}

package com.huawei.ott.controller.mytv;

/**
 * Results come back through GetDuesCallBackInterface, not through a return value.
 */
public interface GetDuesControllerInterface {

    /**
     * <p>
     * 获取账单
     * <p>
     * 
     * @return 无
     */
    public void getDues();

}

package com.huawei.ott.controller.mytv;

/**
 * There are two overloads, by month or by start and end dates. QueryBillController leaves a null
 * or empty profileId off the request.
 */
public interface QueryBillControllerInterface {
        
    /**
     * <p>
     * 按月查询账单
     * <p>
     * 
     * @param type 商品类型
     * @param month 月份
     * @return registeTask 的返回值
     */
    public int queryBill(String profileId,int type, String month);

    /**
     * <p>
     * 按时间段查询账单
     * <p>
     * 
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return registeTask 的返回值
     */
    public int queryBill(String profileId,int type, String startTime, String endTime);
}

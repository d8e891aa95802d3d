package com.huawei.ott.controller.mytv;

/**
 * isExpand is accepted but SubPackController always sends 1. The returned int is registeTask's
 * value.
 */
public interface SubPackControllerInterface {

    /**
     * <p>
     * 获取价格对象
     * <p>
     * 
     * @param priceobjectId
     * @param count
     * @param offset
     * @param isExpand
     * @return registeTask 的返回值
     */
    public int GetPriceObjects(String priceobjectId,
            int count, int offset, int isExpand);

}

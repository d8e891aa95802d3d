package com.huawei.ott.controller.base;

public interface BaseControllerInterface {

    public int registeTask(BaseAsyncTask<?> task);

    public void registeTask(long taskId, BaseAsyncTask<?> task);

    public void cancelTask(long taskId);

    public void cancelAllTask();

}

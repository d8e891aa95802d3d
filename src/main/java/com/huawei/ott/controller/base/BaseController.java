/*
 * Tracks each controller's async tasks in a SparseArray keyed by int ids. The ids come from one
 * counter shared by every controller, so an id is not reused until that counter wraps. Registering
 * under an explicit id replaces any task already stored there. Cancelling removes the entry and
 * cancels the task with interruption.
 */
package com.huawei.ott.controller.base;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the middleware controllers: keeps the async tasks a controller started, by id, so they
 * can be cancelled one by one or all together.
 */
public abstract class BaseController implements BaseControllerInterface {

    private static final AtomicInteger TASK_IDS = new AtomicInteger(0);

    private final SparseArray<BaseAsyncTask<?>> tasks = new SparseArray<BaseAsyncTask<?>>();

    protected int generateTaskId() {
        return TASK_IDS.incrementAndGet();
    }

    @Override
    public int registeTask(BaseAsyncTask<?> task) {
        int taskId = generateTaskId();
        registeTask(taskId, task);
        return taskId;
    }

    @Override
    public void registeTask(long taskId, BaseAsyncTask<?> task) {
        synchronized (tasks) {
            // Long ids are cut to int, so two ids that differ only above bit 31 share one slot.
            tasks.put((int) taskId, task);
        }
    }

    @Override
    public void cancelTask(long taskId) {
        BaseAsyncTask<?> task;
        synchronized (tasks) {
            task = tasks.get((int) taskId);
            tasks.remove((int) taskId);
        }
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    public void cancelAllTask() {
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                tasks.valueAt(i).cancel(true);
            }
            tasks.clear();
        }
    }
}

/*
 * Runs background work on one fixed pool of eight threads that every instance of every subclass
 * shares. Failures pass through shared handling and then always reach the subclass's
 * handleOnException. A session-expired exception, thrown directly or carried as the cause, first
 * ends the stored session and broadcasts a session-out intent, but only while the session is still
 * marked active. A network exception first notifies the context if it implements
 * NetworkExceptionHandler. That notice is throttled through a static timestamp, so all tasks
 * together send at most one per five seconds.
 */
package com.huawei.ott.controller.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import com.huawei.ott.model.exception.FallbackResponse;
import com.huawei.ott.model.exception.HuaweiClientException;
import com.huawei.ott.model.exception.NetworkException;
import com.huawei.ott.model.exception.SessionExpiredException;
import com.huawei.ott.model.http.NetworkExceptionHandler;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.DebugLog;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import roboguice.util.RoboAsyncTask;
import roboguice.util.SafeAsyncTask;

/**
 * T 异步任务的返回值类型.
 */
public abstract class BaseAsyncTask<T> extends RoboAsyncTask<T> {


    private static final String TAG = "BaseAsyncTask";

    /**
     * The pool size is read once, when the static pool is built; changing this value later does
     * not resize the pool.
     */
    private static int threadNum = 8;

    //使用固定大小的共享线程池
    private static ExecutorService executorService = Executors
            .newFixedThreadPool(threadNum);



    /**
     * 用来保存最近一次网络异常的时间，防止频繁弹出提示
     */
    private static long lastNetExeptionTime = 0l;

    protected BaseAsyncTask(Context context) {
        super(context);
    }

    /**
     * The shared pool is selected before the superclass starts the task, so every execute call
     * runs on it.
     */
    @Override
    public void execute() {
        executor(executorService);
        super.execute();
    }

    protected BaseAsyncTask(Context context, Handler handler) {
        super(context, handler);
    }

    protected BaseAsyncTask(Context context, Handler handler, Executor executor) {
        super(context, handler, executor);
    }

    protected BaseAsyncTask(Context context, Executor executor) {
        super(context, executor);
    }

    /**
     * The argument is ignored. Whatever executor a caller passes, the task is bound to the shared
     * eight-thread pool, so at most eight tasks across all subclasses run at once and the rest
     * wait in the queue.
     */
    @Override
    public SafeAsyncTask<T> executor(final Executor executor) {
        //开启多个线程并发执行
        return super.executor(this.executorService);
    }

    /**
     * Empty by default; subclasses override it to use the result.
     */
    @Override
    protected void onSuccess(final T result) {
    }

    /**
     * Reports the shared pool, which is what executor(Executor) installs.
     */
    @Override
    public Executor executor() {
        return this.executorService;
    }

    /**
     * The branches are checked in order, so an exception that matches several takes the first. For
     * example, a session-expired cause wins over a NetworkException check.
     */
    @Override
    protected void onException(final Exception e) throws RuntimeException {

        if (e instanceof SessionExpiredException
                || e.getCause() instanceof SessionExpiredException) {
            // The expired-session exception is taken from e itself or from its cause, whichever
            // matched, so that its fallback response can be read.
            SessionExpiredException sessionExpired = null;
            if (e instanceof SessionExpiredException) {
                sessionExpired = (SessionExpiredException) e;
                DebugLog.info("wsxppiao", "55");
            } else {
                sessionExpired = (SessionExpiredException) e.getCause();
                DebugLog.info("wsxppiao", "56");
            }
            onHandleSessionException(sessionExpired.getResponse());
            handleOnException(e);
            DebugLog.info("wsxppiao", "1");

        } else if (e instanceof NetworkException) {
            handleNetworkException(e.getMessage());
            handleOnException(e);
            DebugLog.info("wsxppiao", "2" + e.getMessage());
        } else if (e.getCause() instanceof InterruptedException) {
            //线程被取消时抛出

            handleOnException(e);
        } else if(e  instanceof  HuaweiClientException){
            handleOnException(e);
            DebugLog.info("wsxppiao", "3" + e.getMessage());
        } else {
            DebugLog.info(TAG, "other exception");
            handleOnException(e);

        }


    }

    abstract protected void handleOnException(Exception e);

    public void onHandleSessionException(final FallbackResponse response) {


        final Session session = SessionService.getInstance().getSession();
        final Boolean inSession = session.isInSession();
        final int errorCode = response.getErrorCode();

        // A null or false flag means the session has already ended. Expiries that arrive while the
        // flag stays false send no further broadcast.
        if ((inSession != null) && inSession.booleanValue()) {

            DebugLog.error(TAG, "startLoginActivity");
            // The flag is cleared and committed before the broadcast, so later expiries already
            // see the session as ended.
            session.setInSession(false);
            SessionService.getInstance().commitSession();
            final Intent intent = new Intent("com.irancell.sessionout");

            intent.putExtra("session_expired", true);
            intent.putExtra("errorCode", errorCode);
            getContext().sendBroadcast(intent);


        }

    }

    /**
     * handleNetworkException.
     *
     * @param errorMessage 网络异常信息
     */

    public void handleNetworkException(String errorMessage) {

        long currentTime = SystemClock.uptimeMillis();
        // Example: if a notice went out at 10000 ms uptime, a failure at 13000 ms is only logged,
        // while one at 15001 ms notifies again and resets the timestamp. The timestamp also
        // advances when the context cannot receive the notice.
        if(currentTime - lastNetExeptionTime > 5000){

            lastNetExeptionTime = currentTime;
            if (getContext() instanceof NetworkExceptionHandler) {
                ((NetworkExceptionHandler) getContext())
                        .handleNetworkException(errorMessage);
            }
        }else{
            DebugLog.info(TAG, "prevent a NetworkException");
        }
    }

    /**
     * Resetting to zero lets the next network failure notify at once, provided uptime exceeds 5000
     * ms.
     */
    public static void clearLatNetworkErrorHint(){

        lastNetExeptionTime = 0l;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // With no future there is nothing to cancel, so false is returned without calling the
        // superclass.
        if(future == null)
            return false;


        return super.cancel(mayInterruptIfRunning);
    }
}

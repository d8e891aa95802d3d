package com.huawei.oneKey;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.remoteplayer.RemoteParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OneKeyUtils {
    private static final String TAG = "Haplayer_OneKeyUtils";
    private static ClientBinder mClient;
    private static Context mContext;
    private static int mId;
    private static OneKeyUtils mOneKeyUtils;
    volatile Thread mThread;
    private List<DiagnoseModel> mList = Collections.synchronizedList(new ArrayList<DiagnoseModel>());
    private volatile boolean mIsRead = false;

    private OnLogChangeListener mLogListener;
    // Class that encapsulates the diagnose table lookups
    private SqmLiteHelp sqmLiteHelp;

    private OneKeyUtils() {
        DmpLog.i(TAG, "OneKeyUtils");
        // Reads the static mContext, so getInstance must assign it before constructing; only the
        // context given on the first call reaches the diagnose table.
        sqmLiteHelp = SqmLiteHelp.getInstance(mContext);
    }

    private void addLogInfo(final String logInfo) {
        DmpLog.i(TAG, "addLogInfo()1");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The line is split on a literal '|' and needs at least three fields, e.g. "a|b|c"
                // gives traceId "c"; a shorter line ends this thread with
                // ArrayIndexOutOfBoundsException.
                String[] str = logInfo.split("\\|");
                // The third field holds the traceId
                String traceId = str[2];
                DiagnoseModel diagnoseModel = null;
                // Look up the diagnose entry for the traceId
                diagnoseModel = sqmLiteHelp.queryDiagnoseFromDatabase(traceId, str);
                // A traceId with no entry in the diagnose table is dropped without notifying the
                // listener.
                if (diagnoseModel == null) {
                    DmpLog.i(TAG, "diagnoseModle object is null");
                    return;
                }

                DmpLog.i(TAG, "addLogInfo:" + diagnoseModel.toString());

                // Add to the log list and notify the listener
                mList.add(diagnoseModel);
                if (mLogListener != null) {
                    mLogListener.onLogChanged();
                }
            }
        });
        // Turn on thread
        thread.start();
    }

    /**
     * Get singleinstance object
     */
    public static OneKeyUtils getInstance(Context context, ClientBinder client, int id) {
        DmpLog.i(TAG, "getInstance");
        mContext = context;
        synchronized (OneKeyUtils.class) {
            if (mOneKeyUtils == null) {
                mOneKeyUtils = new OneKeyUtils();
            }
        }
        // Client and id are overwritten on every call while the instance is created only once, so
        // the polling thread uses the values from the latest call.
        mClient = client;
        mId = id;
        return mOneKeyUtils;
    }

    /**
     * Clear aqured log data
     *
     */
    public void clean() {
        if (mList != null) {
            mList.clear();
        }
    }

    /**
     * Get the log information deposited in the ArrayList
     */
    public List<DiagnoseModel> getmList() {
        // Return a copy of the list
        ArrayList<DiagnoseModel> arrayList = new ArrayList<>();
        arrayList.addAll(mList);
        return arrayList;
    }

    /**
     * This method calls back to inform UI interface of data source changes
     *
     * @param logListener listener to notify, or null
     */
    public void setOnLogChangeListener(OnLogChangeListener logListener) {
        mLogListener = logListener;
    }

    public void start() {
        // Only one polling thread runs at a time; stop() must clear mThread before a new one can
        // start.
        if (mThread != null) {
            return;
        }

        mIsRead = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (mIsRead && Thread.currentThread() == mThread) {
                    try {
                        RemoteParameter parameter = mClient.getMediaServer().getParameter(mId,
                                     HAGetParam.ONE_KEY_DATA.getValue());
                        DmpLog.i(TAG, "get one key data:" + parameter);

                        // A null parameter ends polling, but mThread stays set, so start() does
                        // nothing until stop() is called.
                        if (parameter != null) {
                             String data = ((String) parameter.getInnerData());
                             DmpLog.i(TAG, "data:" + data);
                             if (!TextUtils.isEmpty(data)) {
                                addLogInfo(data);
                             }
                        } else {
                            break;
                        }

                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            DmpLog.e(TAG, "Thread sleep 10 ms failed ,because :" + e);
                        }
                    } catch (RemoteException e) {
                        DmpLog.e(TAG, e);
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException ie) {
                            DmpLog.e(TAG, "Thread sleep 10 ms failed ,because :" + ie);
                        }
                    }
                }
            }
        });
        mThread.start();
    }

    /**
     * Stop the thread
     *
     */
    public void stop() {
        // Close the thread by setting the mIsRead method to false
        mIsRead = false;
        // The old thread exits only when it next checks mIsRead and mThread, after its current poll.
        mThread = null;
    }

    public interface OnLogChangeListener {
        public void onLogChanged();
    }

}

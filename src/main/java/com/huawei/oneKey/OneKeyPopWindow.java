/*
 * Shows diagnosis entries gathered by OneKeyUtils in a popup list centered over a given view,
 * colored by log level, with text in one of two languages. Tapping an entry opens a dialog with
 * its detail, solution and time. The constructor sizes the popup, builds a main-looper Handler and
 * takes the shared OneKeyUtils instance, registering itself as its listener. start() begins
 * polling in OneKeyUtils and attaches the adapter. Each onLogChanged callback arrives on a worker
 * thread and only posts UPDATA_LIST, so copying the list, refreshing and showing all run on the
 * main thread. stop() unregisters, stops polling and dismisses, and after notifyRelease it also
 * clears the collected entries.
 */
package com.huawei.oneKey;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;

import java.util.List;

/**
 * PopupWindow Layout
 */
public class OneKeyPopWindow extends PopupWindow implements AdapterView.OnItemClickListener,
        OneKeyUtils.OnLogChangeListener {
    private static final String TAG = "Haplayer_OneKeyPopWindow";
    private static final int CHINA = 0;
    private static final int ENGLISH = 1;
    private static final int UPDATA_LIST = 0;
    /**
     * Set only by notifyRelease and read only by stop, where it decides whether the collected
     * entries are cleared.
     */
    private boolean mIsRelease = false;
    /**
     * -1 matches neither language. In that case rows get null text, the dialog gets no detail or
     * solution, and isSupport returns false.
     */
    private int mLanguageType = -1; // CHINA or ENGLISH
    private Context mContext;
    private Handler mHandler;
    private ListView mListView;
    private View SurfaceView;
    /**
     * Holds a copy from getmList, replaced on each refresh and read by the adapter on the main
     * thread.
     */
    private List<DiagnoseModel> mList;
    private OneKeyUtils mOneKeyUtils;
    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // mList must be assigned before the adapter is attached. setAdapter assigns it just
            // before setAdapter on the ListView.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the DiagnoseModel.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Each row inflates a new simple_list_item_1 view; convertView is ignored.
            View mView = inflater.inflate(android.R.layout.simple_list_item_1, null);
            TextView textView = (TextView) mView.findViewById(android.R.id.text1);
            String detailInfoMessage = null;
            DiagnoseModel mDiagnoseMode = mList.get(position);
            // An empty text in the selected language falls back to "no detail info". A language
            // type other than the two leaves the text null.
            switch (mLanguageType) {
                case CHINA:
                    // Display Chinese
                    if (!TextUtils.isEmpty(mDiagnoseMode.getDetailInfo())) {
                        detailInfoMessage = mDiagnoseMode.getDetailInfo();
                    } else {
                        detailInfoMessage = "no detail info";
                    }
                    break;
                case ENGLISH:
                    // Display English
                    if (!TextUtils.isEmpty(mDiagnoseMode.getDetailEnglish())) {
                        detailInfoMessage = mDiagnoseMode.getDetailEnglish();
                    } else {
                        detailInfoMessage = "no detail info";
                    }
                    break;
                default:
                    break;
            }
            textView.setText(detailInfoMessage);

            // Level 0 is blue, 1 green, 2 red, and 3 transparent, which hides the text. Other
            // levels keep the default text color.
            switch (mDiagnoseMode.getLogLevel()) {
                case 0:
                    textView.setTextColor(Color.BLUE);
                    break;
                case 1:
                    textView.setTextColor(Color.GREEN);
                    break;
                case 2:
                    textView.setTextColor(Color.RED);
                    break;
                case 3:
                    textView.setTextColor(Color.TRANSPARENT);
                    break;
            }
            // Each row has a white background at 60% opacity, so the content under the popup shows
            // through.
            mView.setBackgroundColor(Color.WHITE);
            mView.setAlpha(0.6f);
            return mView;
        }
    };
    public OneKeyPopWindow(Context context, View view, ClientBinder mClient, int id, int languageType) {
        // Width and height are each the view's size minus a third, using integer division. For
        // example, a 900x600 view gives 900-300=600 by 600-200=400. A view that is not yet laid
        // out has size 0, which gives a 0x0 popup.
        super(new ListView(context), view.getWidth() - view.getWidth() / 3, view.getHeight() - view.getHeight() / 3);
        // Print log information
        DmpLog.i(TAG, "OneKeyPopWindow");
        mLanguageType = languageType;
        // The content view is the ListView passed to super, so item clicks and the adapter go to
        // that list.
        mListView = (ListView) super.getContentView();
        this.mContext = context;
        this.SurfaceView = view;
        // The handler must exist before setOnLogChangeListener below, because onLogChanged posts
        // to mHandler.
        createHandler();
        // Register Monitor
        registeListener();
        // The singleton is shared by every popup. This call overwrites its static context, client
        // and id.
        mOneKeyUtils = OneKeyUtils.getInstance(mContext, mClient, id);
        mOneKeyUtils.setOnLogChangeListener(this);
        setPopupWindowFacade();
    }

    /**
     * Create a Handler during initialization
     */
    private void createHandler() {
        // Binding to the main looper moves list and view updates onto the UI thread, whatever
        // thread calls onLogChanged.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATA_LIST:
                        // Refresh Adapter's data source
                        mList = mOneKeyUtils.getmList();
                        if (mList != null) {
                            DmpLog.d(TAG, "present list size is :" + mList.size());
                            updataView();
                        }
                        break;
                }
            }
        };
    }

    /**
     * Builds the dialog body: a vertical layout with detail, solution and time. A null context
     * returns null, and showDialogInfo then logs and returns.
     */
    private View gerInfoSolutionView(int position) {
        if (mContext == null) {
            return null;
        }
        DiagnoseModel message = mList.get(position);
        LinearLayout lin = new LinearLayout(mContext);
        lin.setOrientation(LinearLayout.VERTICAL);
        lin.setBackgroundColor(Color.WHITE);
        lin.setAlpha((float) 0.7);
        LinearLayout.LayoutParams layoutPram = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutPram.setMargins(5, 5, 5, 5);
        TextView timeEdit = new TextView(mContext);
        TextView infoEdit = new TextView(mContext);
        TextView solutionEdit = new TextView(mContext);
        // A language type other than the two leaves detail and solution empty. The time is always
        // set.
        switch (mLanguageType) {
            case CHINA:
                infoEdit.setText(message.getDetailInfo());
                solutionEdit.setText(message.getSolution());
                break;
            case ENGLISH:
                infoEdit.setText(message.getDetailEnglish());
                solutionEdit.setText(message.getSolutionEnglish());
                break;
        }
        timeEdit.setText(message.getTime());
        infoEdit.setLayoutParams(layoutPram);
        solutionEdit.setLayoutParams(layoutPram);
        timeEdit.setLayoutParams(layoutPram);
        // All three texts share one fixed ARGB color and size 15.
        infoEdit.setTextColor(0xffff00ff);
        solutionEdit.setTextColor(0xffff00ff);
        timeEdit.setTextColor(0xffff00ff);
        infoEdit.setTextSize(15);
        solutionEdit.setTextSize(15);
        timeEdit.setTextSize(15);
        lin.addView(infoEdit);
        lin.addView(solutionEdit);
        lin.addView(timeEdit);
        return lin;
    }

    /**
     * Register listener method
     */
    private void registeListener() {
        mListView.setOnItemClickListener(this);
    }

    /**
     * Set up Adapter to fill in the data source
     */
    private void setAdapter() {
        DmpLog.i(TAG, "setAdapter()1");
        mList = mOneKeyUtils.getmList();
        // The adapter is attached here, after mList is set, so getCount has a list to read.
        mListView.setAdapter(mAdapter);
        DmpLog.i(TAG, "setAdapter()2");
    }

    /**
     * Set the properties of the pop-up window
     */
    private void setPopupWindowFacade() {
        // Outside touches do not dismiss the window, and with focusable false the window under it
        // keeps key input.
        this.setOutsideTouchable(false);
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        this.update();
        this.setTouchable(true);
        this.setFocusable(false);
    }

    /**
     * Display the menu pop-up window
     */
    private void show() {
        DmpLog.i(TAG, "show");
        if (SurfaceView != null) {
            // Centers the popup in the window of the anchor view. PopupWindow ignores the call
            // while the popup is already showing, so repeated refreshes do not stack windows.
            this.showAtLocation(SurfaceView, Gravity.CENTER, 0, 0);
        } else {
            DmpLog.e(TAG, "show() view is null");
        }
    }

    /**
     * Display AlertDialog
     *
     * @param position Click on the location of the event
     */
    private void showDialogInfo(int position) {
        View view = gerInfoSolutionView(position);
        if (view == null) {
            DmpLog.i(TAG, "showDialogInfo() create view failed");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Each tap builds and shows a new dialog with mContext.
        builder.setView(view).show();
    }

    /**
     * Whether the language type is one the diagnose data supports
     *
     * @return true if the language type is CHINA or ENGLISH
     */
    public boolean isSupport() {
        return mLanguageType == CHINA || mLanguageType == ENGLISH;
    }

    public void notifyRelease() {
        // Unregistering and dropping pending refreshes keeps late worker callbacks from reaching
        // the UI after release.
        mIsRelease = true;
        mOneKeyUtils.setOnLogChangeListener(null);
        mHandler.removeMessages(UPDATA_LIST);
    }

    /**
     * Click the event response of the method
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showDialogInfo(position);
    }

    /**
     * Monitor the method during log information changes
     */
    @Override
    public void onLogChanged() {
        // Runs on an OneKeyUtils worker thread and posts one message per added entry. The UI work
        // happens in the handler.
        mHandler.sendEmptyMessage(UPDATA_LIST);
    }

    /**
     * Open One Key Diagnose
     */
    public void start() {
        DmpLog.i(TAG, "start");

        // Open Thread to monitor log information
        mOneKeyUtils.setOnLogChangeListener(this);
        // OneKeyUtils.start returns at once while a polling thread exists, so calling start again
        // adds no second poller.
        mOneKeyUtils.start();
        // Get data source
        mList = mOneKeyUtils.getmList();
        // Set up Adapter
        setAdapter();

        // This delayed refresh shows the popup even if no entry arrives, because the popup is only
        // shown through updataView.
        mHandler.sendEmptyMessageDelayed(UPDATA_LIST, 100);
    }

     /**
     * Stop One Key Diagnose
     */
    public void stop() {
        // The listener is removed before polling stops, and pending refreshes are dropped, so
        // in-flight worker threads post nothing more.
        mOneKeyUtils.setOnLogChangeListener(null);
        mOneKeyUtils.stop();
        mHandler.removeMessages(UPDATA_LIST);
        // Entries are cleared only after notifyRelease. Otherwise they stay for the next start.
        if (mIsRelease) {
            mOneKeyUtils.setOnLogChangeListener(null);
            mOneKeyUtils.clean();
        }
        this.dismiss();
    }

    public void updataView() {
        // Refresh View
        DmpLog.i(TAG, "updataView()");
        mAdapter.notifyDataSetChanged();
        mListView.requestLayout();
        // show runs on every refresh, so the popup first appears on the first refresh.
        show();
    }
}

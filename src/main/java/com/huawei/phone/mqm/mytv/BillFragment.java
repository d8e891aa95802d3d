/*
 * Shows the user's bills for one of the last six months, filtered to either VOD or package
 * purchases. On phones the type comes from a dropdown popup and bills fill ListViews; on tablets
 * two buttons pick the type and bills fill GridViews. onViewCreated builds the month lists, popups
 * and adapters and defaults to the newest month and VOD; onResume and every type or month change
 * call queryBill, which shows a progress dialog, switches the visible list through the handler and
 * asks the controller for data. The controller answers through queryBillSuccessed, queryBillFailed
 * or onException, each of which dismisses the dialog before filling an adapter or showing the
 * no-data or error view.
 */
package com.huawei.phone.mqm.mytv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.mytv.QueryBillCallbackInterface;
import com.huawei.ott.controller.mytv.QueryBillController;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.util.PersianCalendar;
import com.huawei.ott.controller.util.PersianDate;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Bill;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.mytv.adapter.BillPackageAdapter;
import com.huawei.phone.mqm.mytv.adapter.BillVodAdapter;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.huawei.phone.mqm.utils.PersianCalendarUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import roboguice.inject.InjectView;

public class BillFragment extends BaseFragment implements View.OnClickListener, QueryBillCallbackInterface {
   
    private static final String TAG = BillFragment.class.getName();
    
    private static final String VOD = "VOD";
    
    private static final String PACKAGE = "PACKAGE";
    
    /**
     * The four return codes are compared only in queryBillFailed: the no-bill code clears both
     * lists and shows the no-data view, the other three raise an error dialog, and any other code
     * just closes the progress dialog.
     */
    private static final int UNKNOW_RETCODE = 87031808;
    
    private static final int NO_BILL_RETCODE = 117899265;
    
    private static final int BI_RETCODE = 87097347;
    
    private static final int DB_EXCEPTION_RETCODE = 117440513;
    
    @InjectView(value = R.id.mytvgo_bill_times)
    private TextView billTime;
    
    @InjectView(value = R.id.mytvgo_bill_times_iv)
    private ImageView billTimeIv;
    
    /**
     * Looked up only on phones and left null on tablets, which is why changeVpArrow checks it
     * before use.
     */
    private TextView billVp;
    
    private ImageView billVpIv;
    
    @InjectView(value = R.id.mytvgo_billingout)
    private RelativeLayout billingout;
    
    @InjectView(value = R.id.mytv_billvp_out)
    private RelativeLayout billvpOut;
    
    @InjectView(value = R.id.mytv_billtimes_out)
    private RelativeLayout billtimesOut;
    
    private VpPopupWindow vpPopupWindow;
    
    private TimesPopupWindow timesPopupWindow;
    
    /**
     * The two buttons and the grid views are bound only on tablets; the list views only on phones.
     */
    private Button billVodBtn;
    
    private Button billPackBtn;
    
    private ListView billLv;
    
    private ListView billPackLv;
    
    private CancelProgressDialog progressDialog;
    
    private BillVodAdapter billVodAdapter;
    
    private final static int VIEW_VOD = 1;
    
    private final static int VIEW_PACKAGE = 2;
    
    /**
     * Number of months offered, counting the current one.
     */
    private static final int MBETWEEN = 6;
    
    private BillPackageAdapter billPackageAdapter;
    
    private QueryBillController queryBillController;
    
    @InjectView(value = R.id.no_data_layout)
    private LinearLayout nodataLayout;
    
    @InjectView(value = R.id.nodata_txt)
    private TextView nodataTxt;
    
    private GridView billGridView;
    
    private GridView billPackGridView;
    
    /**
     * These lists back the adapters and are cleared before each query of their type.
     */
    private List<Bill> vodBills = new ArrayList<Bill>();
    
    private List<Bill> packagBills = new ArrayList<Bill>();
    
    /**
     * 6个月的具体日期，格式为yyyyMM，如201604
     */
    private List<String> datest = new ArrayList<String>();
    
    /**
     * 6个月的显示日期，与datest一一对应
     */
    private List<String> datesh = new ArrayList<String>();
    
    /**
     * Empty until onViewCreated sets VOD; queryBill does nothing while it is empty.
     */
    private String selectType = "";
    
    /**
     * One of the yyyyMM strings from datest, sent to the controller or mapped to a Persian month
     * range.
     */
    private String selectdate = "";
    
    /**
     * Screen width in pixels, used for the half-width filter buttons and for popup offsets.
     */
    private int width = 0;
    
    /**
     * Last click times per tablet button, read and updated by isFastDoubleClick.
     */
    private long lastClickRenetTime = 0;
    
    private long lastClickPackageTime = 0;
    
    /**
     * Created on the main thread during fragment construction; queryBill posts to it, so the list
     * switch runs on a later pass of the main loop after the request has been started.
     */
    private Handler handler = new Handler() {
        
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIEW_VOD:
                    viewVod();
                    break;
                case VIEW_PACKAGE:
                    viewPackage();
                    break;
                default:
                    break;
            }
        }
    };
    
    /**
     * vp filter menu
     */
    View.OnClickListener vpOnClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // The type popup opens directly under the filter bar.
            vpPopupWindow.showAsDropDown(billingout, 0, 0);
            changeVpArrow(R.drawable.icarrowtitle01);
        }
    };
    
    View.OnClickListener timesOnClickListener = new View.OnClickListener() {
        
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            // Phones shift the popup by the full screen width, negated for right-to-left layouts.
            if (!Settings.isTablet())
            {
                if (LayoutUtil.isRTL())
                {
                    timesPopupWindow.showAsDropDown(billingout, -width, 0);
                }
                else
                {
                    timesPopupWindow.showAsDropDown(billingout, width, 0);
                }
            }
            else
            {
                int x;
                if (LayoutUtil.isRTL())
                {
                    x = -(width - (int)getResources().getDimension(R.dimen.mytv_bill_right));
                }
                else
                {
                    // Worked example: width 1280, button width 200 and right margin 40 give x =
                    // 1040, and the popup is shown at 1038 with a 1-pixel drop.
                    x = width - (int)getResources().getDimension(R.dimen.mytv_time_btn_width) - (int)getResources().getDimension(R.dimen.mytv_bill_right);
                    
                }
                timesPopupWindow.showAsDropDown(billingout, x - 2, 1);
            }
            changeTimesArrow(R.drawable.icarrowtitle01);
        }
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mytvgo_billing, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new CancelProgressDialog(getActivity());
        nodataTxt.setText(getActivity().getString(R.string.no_data_found));
        
        WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        
        // Must be set before the popups are built, since both receive it and the button widths are
        // derived from it.
        width = wm.getDefaultDisplay().getWidth();
        
        // Has to run before initBillTimePopWindow, which reads the first display label.
        get6Months();
        if (!Settings.isTablet())
        {
            billVp = (TextView)view.findViewById(R.id.mytvgo_bill_vp);
            billVpIv = (ImageView)view.findViewById(R.id.mytvgo_bill_vp_iv);
            
            billLv = (ListView)view.findViewById(R.id.mytvgo_billLv);
            billPackLv = (ListView)view.findViewById(R.id.mytvgo_billPackLv);
            
            initBillVpPopWindow();
            
        }
        else
        {
            billVodBtn = (Button)view.findViewById(R.id.mytvgo_billVodBtn);
            billPackBtn = (Button)view.findViewById(R.id.mytvgo_billPackBtn);
            billVodBtn.setOnClickListener(this);
            billPackBtn.setOnClickListener(this);
            
            billGridView = (GridView)view.findViewById(R.id.mytvgo_billLv);
            billPackGridView = (GridView)view.findViewById(R.id.mytvgo_billPackLv);
            
        }
        initBillTimePopWindow();
        // The month popup lists the display labels, index-aligned with datest so a tapped index
        // selects the matching yyyyMM.
        timesPopupWindow.getBillTimesAdapter().setmCategoryList(datesh);
        timesPopupWindow.initLeftRightLineHeight(datesh.size());
        timesPopupWindow.getBillTimesAdapter().notifyDataSetChanged();
        
        queryBillController = new QueryBillController(getActivity(), this);
        
        billVodAdapter = new BillVodAdapter(getActivity(), vodBills);
        if (!Settings.isTablet())
        {
            billLv.setAdapter(billVodAdapter);
        }
        else
        {
            billGridView.setAdapter(billVodAdapter);
        }
        
        billPackageAdapter = new BillPackageAdapter(getActivity(), packagBills);
        if (!Settings.isTablet())
        {
            billPackLv.setAdapter(billPackageAdapter);
        }
        else
        {
            billPackGridView.setAdapter(billPackageAdapter);
        }
        // Index 0 is the current month, so the first query is for this month's VOD bills.
        selectdate = datest.get(0);
        selectType = VOD;
        
        if (Settings.isTablet())
            billVodBtn.setSelected(true);
        
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // Queries on every resume, including the first one after onViewCreated.
        queryBill();
        
    }
    
    /**
     * get six months for query bill
     */
    private void get6Months() {
        // Each pass resets the calendar to the NTP time and steps back i months, so a time in
        // month M yields M, M-1 down to M-5, crossing into the previous year when needed.
        final GregorianCalendar calendar = new GregorianCalendar();
        long queryNtpTime = NtpTimeService.queryNtpTime();
        datest.clear();
        datesh.clear();
        
        for (int i = 0; i < MBETWEEN; i++) {
            calendar.setTimeInMillis(queryNtpTime);
            // Setting the zone after the time makes the month fields reflect the app's configured
            // zone rather than the device's.
            calendar.setTimeZone(TimeZone.getTimeZone(DateCalendarUtils.getTimeZone()));
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
            // Calendar.add clamps the day, so a day 31 stepping into a 30-day month still lands in
            // the intended month.
            calendar.add(Calendar.MONTH, -i);
            String ds = DateCalendarUtils.formatDate("yyyyMM", calendar.getTime());
            
            datest.add(ds);
            
            // Right-to-left layouts get the full month name; both label forms end in a space and a
            // four-digit year, which getStartAndFinishTimesOfFarsiDate relies on when parsing.
            if (LayoutUtil.isRTL())
            {
                datesh.add(LocalizationUtil.convertDateByAppLanguage("MMMM yyyy", calendar.getTime()));
            }
            else
            {
                datesh.add(LocalizationUtil.convertDateByAppLanguage("MMM yyyy", calendar.getTime()));
            }
            
        }
    }
    
    @Override
    public void onClick(View v) {
        // Clicks on the same button within 500 ms of the previous one are ignored; VIEW_VOD and
        // VIEW_PACKAGE double as the 1 and 2 keys isFastDoubleClick expects.
        if (v.getId() == R.id.mytvgo_billVodBtn) // vod
        {
            if (!isFastDoubleClick(500, VIEW_VOD))
            {
                selectType = VOD;
                billVodBtn.setSelected(true);
                billPackBtn.setSelected(false);
                queryBill();
            }
        }
        else if (v.getId() == R.id.mytvgo_billPackBtn) // package
        {
            if (!isFastDoubleClick(500, VIEW_PACKAGE))
            {
                selectType = PACKAGE;
                billVodBtn.setSelected(false);
                billPackBtn.setSelected(true);
                queryBill();
            }
        }
        
    }
    
    private void viewVod() {
        // Hides the no-data layout and shows only the VOD list for the current device type.
        checkNoData(false);
        if (!Settings.isTablet())
        {
            billLv.setVisibility(View.VISIBLE);
            billPackLv.setVisibility(View.GONE);
        }
        else
        {
            billGridView.setVisibility(View.VISIBLE);
            billPackGridView.setVisibility(View.GONE);
        }
        
    }
    
    private void viewPackage() {
        checkNoData(false);
        if (!Settings.isTablet())
        {
            billLv.setVisibility(View.GONE);
            billPackLv.setVisibility(View.VISIBLE);
        }
        else
        {
            billGridView.setVisibility(View.GONE);
            billPackGridView.setVisibility(View.VISIBLE);
        }
        
    }
    
    /**
     * Clears both bill lists and rebinds them so neither view keeps rows from an earlier query.
     */
    private void viewNoData() {
        checkNoData(true);
        if (!Settings.isTablet())
        {
            vodBills.clear();
            billVodAdapter.setDatas(vodBills);
            billLv.setAdapter(billVodAdapter);
            billVodAdapter.notifyDataSetChanged();
            
            packagBills.clear();
            billPackageAdapter.setDatas(packagBills);
            billPackLv.setAdapter(billPackageAdapter);
            billPackageAdapter.notifyDataSetChanged();
        }
        else
        {
            vodBills.clear();
            billVodAdapter.setDatas(vodBills);
            billGridView.setAdapter(billVodAdapter);
            billVodAdapter.notifyDataSetChanged();
            
            packagBills.clear();
            billPackageAdapter.setDatas(packagBills);
            billPackGridView.setAdapter(billPackageAdapter);
            billPackageAdapter.notifyDataSetChanged();
        }
        
    }
    
    /**
     * method name : queryBill description : query bill
     */
    private void queryBill() {
        // With no type chosen, no dialog is shown and no request is made.
        if (!TextUtils.isEmpty(selectType)) {
            
            Session session = SessionService.getInstance().getSession();
            // The profile id is sent only for a non-super profile; a super profile or a missing
            // session sends an empty string.
            String profiled = "";
            if (session != null && session.getProfile() != null) {
                if (!session.getProfile().isSuper()) {
                    profiled = session.getProfile().getId();
                }
            }
            else
            {
                DebugLog.info(TAG, "not getSession");
            }
            
            showProgressDialog();
            
            // The controller takes 1 for VOD and 0 for packages.
            int productType = 1;
            if (selectType.equals(VOD)) {
                handler.sendMessage(handler.obtainMessage(VIEW_VOD));
                vodBills.clear();
            }
            else if (selectType.equals(PACKAGE)) {
                handler.sendMessage(handler.obtainMessage(VIEW_PACKAGE));
                packagBills.clear();
                productType = 0;
            }
            
            // For the fa language the month is sent as a yyyyMMdd start and end day range;
            // otherwise as the yyyyMM string itself.
            if (SettingLanguageUtil.getLanguage().equals("fa"))
            {
                String[] fromAndToDate = getStartAndFinishTimesOfFarsiDate(selectdate, datest, datesh);
                queryBillController.queryBill(profiled, productType, fromAndToDate[0], fromAndToDate[1]);
            }
            else
            {
                queryBillController.queryBill(profiled, productType, selectdate);
            }
        }
    }
    
    @Override
    public void queryBillSuccessed(List<Bill> bills) {
        dismissProgressDialog();
        // A null result shows the no-data layout without touching either adapter.
        if (bills == null)
        {
            checkNoData(true);
        }
        else
        {
            // The adapter is rebound before its data is replaced, for whichever type was selected
            // when the answer arrived.
            if (selectType.equals(VOD))
            {
                if (!Settings.isTablet())
                {
                    billLv.setAdapter(billVodAdapter);
                }
                else
                {
                    billGridView.setAdapter(billVodAdapter);
                }
                
                billVodAdapter.setDatas(bills);
                billVodAdapter.notifyDataSetChanged();
                
            }
            else if (selectType.equals(PACKAGE))
            {
                if (!Settings.isTablet())
                {
                    billPackLv.setAdapter(billPackageAdapter);
                }
                else
                {
                    billPackGridView.setAdapter(billPackageAdapter);
                }
                
                billPackageAdapter.setDatas(bills);
                billPackageAdapter.notifyDataSetChanged();
                
            }
            // An empty list brings back the no-data layout over the fresh adapter.
            checkNoData(bills.isEmpty());
        }
    }
    
    @Override
    public void queryBillFailed(int errorType, ErrorStringNode errorNode) {
        dismissProgressDialog();
        // A null error node only closes the progress dialog.
        if (errorNode != null) {
            if (NO_BILL_RETCODE == errorNode.getErrorCode())
            {
                viewNoData();
            }
            else if (DB_EXCEPTION_RETCODE == errorNode.getErrorCode()
                    || BI_RETCODE == errorNode.getErrorCode() || UNKNOW_RETCODE == errorNode.getErrorCode())
            {
                DialogUtil.showErrorDialog(getActivity(), errorNode);
            }
        }
    }
    
    @Override
    public void onException(int errorId) {
        dismissProgressDialog();
    }
    
    /**
     * method name : checkSelectDate description : whether a date exists at the given index
     * 
     * @param id
     */
    private boolean checkSelectDate(int id) {
        // True when the month list holds a non-null entry at id.
        return datest == null ? false : datest.get(id) != null;
        
    }
    
    @Override
    public void onDestroy() {
        // Cancels outstanding bill requests, then closes the dialog and drops it so later show or
        // dismiss calls skip it.
        queryBillController.cancelAllTask();
        dismissProgressDialog();
        progressDialog = null;
        super.onDestroy();
    }
    
    private void initBillVpPopWindow()
    {
        vpPopupWindow = new VpPopupWindow(width, getActivity(), new VpPopupWindow.ICategory() {
            
            @Override
            public void refreshBills(int ps) {
                // Index 0 picks VOD and 1 packages; any other index leaves the type as it was but
                // still re-queries.
                if (ps == 0)
                {
                    billVp.setText(R.string.bill_vod);
                    selectType = VOD;
                }
                else if (ps == 1)
                {
                    billVp.setText(R.string.bill_package);
                    selectType = PACKAGE;
                }
                
                changeVpArrow(R.drawable.icarrowtitle02);
                queryBill();
                
            }
            
            @Override
            public void onDismiss() {
                // 页面变亮
                setAlpha(1.0f);
                changeVpArrow(R.drawable.icarrowtitle02);
                changeTimesArrow(R.drawable.icarrowtitle02);
            }
        });
        
        billVp.setText(R.string.bill_vod);
        
        ViewGroup.LayoutParams para;
        para = billvpOut.getLayoutParams();
        // The type button takes half the screen width, leaving the other half for the month button
        // on phones.
        para.width = width / 2;
        
        billvpOut.setOnClickListener(vpOnClickListener);
    }
    
    public void changeVpArrow(int id)
    {
        if (billVpIv != null)
            billVpIv.setImageResource(id);
    }
    
    public void changeTimesArrow(int id)
    {
        if (billTimeIv != null)
            billTimeIv.setImageResource(id);
    }
    
    private void initBillTimePopWindow()
    {
        timesPopupWindow = new TimesPopupWindow(width, getActivity(), new TimesPopupWindow.ICategory() {
            
            @Override
            public void refreshBills(int ps) {
                // The label changes even when checkSelectDate turns the index down.
                billTime.setText(datesh.get(ps));
                if (checkSelectDate(ps)) {
                    
                    // The new month is stored before queryBill reads it.
                    selectdate = datest.get(ps);
                    
                    changeTimesArrow(R.drawable.icarrowtitle02);
                    queryBill();
                }
            }
            
            @Override
            public void onDismiss() {
                // 页面变亮
                setAlpha(1.0f);
                changeVpArrow(R.drawable.icarrowtitle02);
                changeTimesArrow(R.drawable.icarrowtitle02);
            }
        });
        
        billTime.setText(datesh.get(0));
        if (!Settings.isTablet())
        {
            ViewGroup.LayoutParams para;
            para = billtimesOut.getLayoutParams();
            para.width = width / 2;
        }
        
        billtimesOut.setOnClickListener(timesOnClickListener);
    }
    
    private void setAlpha(float alp)
    {
        // Changes the alpha of the whole activity window, not just this fragment.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alp;
        getActivity().getWindow().setAttributes(lp);
    }
    
    private void showProgressDialog() {
        // The isShowing checks keep repeated calls from showing or dismissing twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
    
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    private void checkNoData(boolean isEmpty) {
        if (isEmpty)
        {
            nodataLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            nodataLayout.setVisibility(View.GONE);
        }
        
    }
    
    /**
     * Returns true only when the gap since the previous click of the same button is above 0 and
     * below time; every call records the current time, so clicks at t, t+300 and t+600 make the
     * second and third ignored, since each gap is 300 ms. The first click compares with 0 and
     * passes, and an ix other than 1 or 2 leaves the gap at 0 and never counts as fast.
     */
    private boolean isFastDoubleClick(long time, int ix)
    {
        long curTime = System.currentTimeMillis();
        
        long timeSpace = 0;
        
        if (ix == 1)
        {
            timeSpace = curTime - lastClickRenetTime;
            lastClickRenetTime = curTime;
        }
        else if (ix == 2)
        {
            timeSpace = curTime - lastClickPackageTime;
            lastClickPackageTime = curTime;
        }
        
        if (0 < timeSpace && timeSpace < time)
        {
            return true;
        }
        
        return false;
    }
    
    //For Farsi calendar
    public String[] getStartAndFinishTimesOfFarsiDate(String selectedDate, List<String> gregorianDates, List<String> jalaliDates)
    {
        //find the index of the selected month
        int index = 0;
        // Falls back to index 0 when selectedDate is not in the list.
        for(int i = 0; i < gregorianDates.size(); i++)
        {
            if(selectedDate.equals(gregorianDates.get(i)))
            {
                index = i;
                break;
            }
        }
        String selectJalaliDate = jalaliDates.get(index);
        // Cuts off the last five characters, a space and the four-digit year, leaving the month
        // name; the year is then read from just after that name and the space.
        String jalaliMonth = selectJalaliDate.substring(0, jalaliDates.get(index).length() - 5);
        int year  = Integer.parseInt(selectJalaliDate.substring(jalaliMonth.length() + 1, selectJalaliDate.length()));
        // Months are indexed from 0, so 11 is the last month of the year.
        int month = PersianCalendarUtil.getMonthIndex(jalaliMonth);
        PersianDate persianDate = new PersianDate(year, month, 1);
        Date date = PersianCalendar.jalaliToGregorian(persianDate);
        String fromDate = DateCalendarUtils.formatDate("yyyyMMdd",date);
        String toDate = "";
        // The end day is the day before the first day of the next month, found by converting that
        // first day to Gregorian and stepping back one day.
        if(month < 11)
        {
            PersianDate firstDayOfNextMonth = new PersianDate(year, month + 1, 1);
            Calendar cal = Calendar.getInstance();
            cal.setTime(PersianCalendar.jalaliToGregorian(firstDayOfNextMonth));
            cal.add(Calendar.DAY_OF_MONTH, -1);
            toDate = DateCalendarUtils.formatDate("yyyyMMdd",cal.getTime());
        }
        else
        {
            // For the last month, the next month is month 0 of the following year.
            PersianDate firstDayOfNextMonth = new PersianDate(year + 1, 0, 1);
            Calendar cal = Calendar.getInstance();
            cal.setTime(PersianCalendar.jalaliToGregorian(firstDayOfNextMonth));
            cal.add(Calendar.DAY_OF_MONTH, -1);
            toDate = DateCalendarUtils.formatDate("yyyyMMdd",cal.getTime());
        }
        // Both days are yyyyMMdd strings, start first.
        return new String[]{fromDate, toDate};
    }
    
}

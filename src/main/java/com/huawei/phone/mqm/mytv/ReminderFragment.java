/*
 * Shows the user's reminders in a grid on tablets or a slide-to-delete list on phones, reloading
 * them from a ReminderController each time the fragment resumes. The controller answers through
 * the callback methods here. A successful load strips reminders whose reminder time has passed
 * (asking the controller to delete those too), sorts the rest by programme start time and hands
 * them to the adapter. User deletions start in the adapter, reach the controller through
 * DeleteReminderListener, and on success the shared deleteList is subtracted from the shown list.
 * The no-data layout is shown or hidden from whether that list is empty.
 */
package com.huawei.phone.mqm.mytv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.controller.more.reminder.ReminderCallbackInterface;
import com.huawei.ott.controller.more.reminder.ReminderController;
import com.huawei.ott.controller.more.reminder.ReminderControllerInterface;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.mytv.adapter.ReminderAdapter;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Reminder
 */
public class ReminderFragment extends BaseFragment implements View.OnClickListener,
        ReminderCallbackInterface
{
    /**
     * Created in onViewCreated, which runs before onResume and onDestroy use it.
     */
    ReminderControllerInterface controller;
    
    /**
     * Replaced wholesale by getRemindersSucceed, which is why the adapter is given the new list
     * each time rather than relying on this initial instance.
     */
    List<ComboReminder> reminders = new ArrayList<ComboReminder>(0);
    
    /**
     * Given to the adapter at construction; deleteRemindersSucceed removes its entries from
     * reminders and then clears it, so it must hold the items being deleted when that callback
     * arrives.
     */
    List<ComboReminder> deleteList = new ArrayList<ComboReminder>(0);
    
    private DeleteReminderListener deleteReminderListener = new DeleteReminderListener();
    
    private CancelProgressDialog progressDialog;
    
    /**
     * GridView for Pad
     */
    private GridView reminderGridView;
    
    /**
     * ListView and sliding for Phone
     */
    private SlideDeleteListView reminderListView;
    
    /**
     * no data layout
     */
    @InjectView(R.id.no_data_layout)
    private LinearLayout nodataLayout;
    
    @InjectView(R.id.nodata_txt)
    private TextView nodataTxt;
    
    ReminderAdapter reminderAdapter = null;
    
    /**
     * Ascending programme start time; the first argument's start time must be non-null or
     * compareTo throws.
     */
    Comparator<ComboReminder> timeComparator = new Comparator<ComboReminder>()
    {
        public int compare(ComboReminder d1, ComboReminder d2)
        {
            return d1.getPlayBillStartTime().compareTo(d2.getPlayBillStartTime());
        }
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.mytvgo_reminder, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        nodataTxt.setText(getActivity().getString(R.string.no_data_found));
        progressDialog = new CancelProgressDialog(getActivity());
        controller = new ReminderController(getActivity(), this);
        // The same view id is cast to a GridView on tablets and a SlideDeleteListView on phones,
        // so each layout variant must supply the matching widget type.
        if (!Settings.isTablet())
        {
            doPhoneView(view);
        }
        else
        {
            doPadView(view);
        }
        // The load itself is started in onResume; the dialog stays up until a load or delete
        // callback dismisses it.
        showProgressDialog();
    }
    
    private void doPadView(View view)
    {
        reminderGridView = (GridView) view.findViewById(R.id.mytvgo_reminder_list);
        // Tablets pass null where phones pass their SlideDeleteListView.
        reminderAdapter = new ReminderAdapter(getActivity(), deleteList, deleteReminderListener,
                null);
        reminderAdapter.setReminderList(reminders);
        reminderGridView.setAdapter(reminderAdapter);
    }
    
    private void doPhoneView(View view)
    {
        reminderListView = (SlideDeleteListView) view.findViewById(R.id.mytvgo_reminder_list);
        reminderAdapter = new ReminderAdapter(getActivity(), deleteList, deleteReminderListener,
                reminderListView);
        reminderAdapter.setReminderList(reminders);
        reminderListView.setAdapter(reminderAdapter);
    }
    
    private void showProgressDialog()
    {
        // The isShowing check keeps a second request from calling show on a dialog already
        // visible.
        if (progressDialog != null && !progressDialog.isShowing())
        {
            progressDialog.show();
        }
    }
    
    private void dismissProgressDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }
    
    @Override
    public void onClick(View v)
    {
    }
    
    @Override
    public void addRemindersSucceed()
    {
    }
    
    @Override
    public void deleteRemindersSucceed()
    {
        dismissProgressDialog();
        // removeAll matches by ComboReminder equals, after which deleteList is emptied for the
        // next deletion.
        reminders.removeAll(deleteList);
        deleteList.clear();
        reminderAdapter.notifyDataSetChanged();
        checkNoData(reminders.isEmpty());
    }
    
    @Override
    public void getRemindersFailed(int errorType, ErrorStringNode error)
    {
        DebugLog.info("2222", error.getErrorMessage());
        dismissProgressDialog();
        DialogUtil.showErrorDialog(getActivity(), error);
    }
    
    @Override
    public void addRemindersFailed(int errorType, ErrorStringNode error)
    {
    }
    
    @Override
    public void deleteRemindersFailed(int errorType, ErrorStringNode error)
    {
        dismissProgressDialog();
        DialogUtil.showErrorDialog(getActivity(), error);
    }
    
    @Override
    public void onException(int errorId)
    {
        dismissProgressDialog();
    }
    
    public class DeleteReminderListener
    {
        /**
         * Called from the adapter with the reminders to delete; only their ReminderContent objects
         * are sent to the controller.
         */
        public void deleteReminder(List<ComboReminder> deleteList)
        {
            showProgressDialog();
            controller.deleteReminders(getReminderContents(deleteList));
        }
    }
    
    @Override
    public void changeReminderFailed(int errorType, ErrorStringNode error)
    {
        DialogUtil.showErrorDialog(getActivity(), error);
    }
    
    private void checkNoData(boolean isEmpty)
    {
        if (isEmpty)
        {
            nodataLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            nodataLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onDestroy()
    {
        // progressDialog is nulled so any callback arriving later skips the dialog through the
        // null checks in show and dismiss.
        super.onDestroy();
        dismissProgressDialog();
        progressDialog = null;
        controller.cancelAllTask();
    }
    
    /**
     * Removes from the given list, in place, each reminder whose reminder time (converted from UTC
     * to local) is before the current NTP time, and asks the controller to delete those; the same
     * list is returned. Example: a reminder for 10:00 checked at 10:05 is removed and deleted, one
     * for 10:10 stays.
     */
    public List<ComboReminder> shieldOverdue(List<ComboReminder> list)
    {
        List<ComboReminder> expires = new ArrayList<ComboReminder>();
        for (ComboReminder d : list)
        {
            Date reDate;
            String tempReTime = d.getReminder().getReminderTime();
            reDate = DateCalendarUtils.converUtcToLocalDate(tempReTime);
            if (compareToNow(reDate))
            {
                expires.add(d);
            }
        }
        
        if (!expires.isEmpty())
        {
            DebugLog.info("expires", "" + expires.size());
            // Expired items are gathered first because removing inside the for-each loop would
            // throw ConcurrentModificationException.
            list.removeAll(expires);
            controller.deleteReminders(getReminderContents(expires));
        }
        
        return list;
    }
    
    private boolean compareToNow(Date d)
    {
        // Strict comparison in milliseconds: a reminder time exactly equal to now is kept.
        return NtpTimeService.queryNtpTime() > d.getTime();
    }
    
    @Override
    public void getRemindersSucceed(List<ComboReminder> list)
    {
        dismissProgressDialog();
        // The list is filtered in place, so the return value is not needed.
        shieldOverdue(list);
        
        Collections.sort(list, timeComparator);
        // From here the fragment and adapter work on the controller's list object itself.
        reminders = list;
        reminderAdapter.setReminderList(reminders);
        reminderAdapter.notifyDataSetChanged();
        checkNoData(reminders.isEmpty());
    }
    
    private List<ReminderContent> getReminderContents(List<ComboReminder> list)
    {
        // Keeps the input order, one ReminderContent per ComboReminder.
        List<ReminderContent> reminderContents = new ArrayList<ReminderContent>(0);
        for (int i = 0; i < list.size(); i++)
        {
            ComboReminder comboReminder = list.get(i);
            ReminderContent reminderContent = comboReminder.getReminder();
            reminderContents.add(reminderContent);
        }
        return reminderContents;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so coming back to the screen refetches the list.
        controller.getReminders();
    }
    
    @Override
    public void setReminderStartSucceed(int minues)
    {
    }
    
    @Override
    public void setReminderRepeatSucceed(int minues)
    {
    }
}

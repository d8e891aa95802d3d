/*
 * Shows a dialog for picking the start and end time of a recording on one channel, either one-off
 * (manual) or repeated on chosen weekdays. onCreate inflates the layout, find() binds the views
 * and listeners, and init() fills in default times from the NTP clock and the session's configured
 * recording length. The two time fields open TimeSelectorDialog, which replaces the stored
 * calendars. Weekday checkboxes update mDays and enable or disable the confirm button. On confirm,
 * selectTime() adjusts an end time that falls before the start and hands both calendars and the
 * day numbers to the IOnTimeSelect callback before the dialog closes.
 */
package com.huawei.phone.mqm.npvr;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.phone.mqm.commom.Settings;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordManualRepeatedDialog extends Dialog
{
    /**
     * Start of the recording. Set by init(), replaced by the start time picker, and possibly
     * shifted in place by selectTime().
     */
    private Calendar mStartCalendar;

    private Calendar mEndCalendar;

    /**
     * Checked state of the seven weekday checkboxes, with index 0 for rd_1 through index 6 for
     * rd_7.
     */
    private boolean[] mDays = new boolean[7];

    private Button positiveBtn;

    /**
     * True for a one-off recording. The weekday row is then hidden, and no days are reported.
     */
    private boolean isManual = false;

    private TextView tvSeeTime;

    private View lyDays;

    private IOnTimeSelect onTimeSelect;

    private TextView tvStartTime;

    private TextView tvEndTime;

    private TextView tvTitle;

    private String mChannalName;

    private String mChannelNo;

    private CheckBox cbMonday;

    private CheckBox cbTuesday;

    private CheckBox cbWednesday;

    private CheckBox cbThursday;

    private CheckBox cbFriday;

    private CheckBox cbSaturday;

    private CheckBox cbSunday;

    View.OnClickListener buttonListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
            case R.id.negativeButton:
                dismiss();
                break;
            // selectTime() must run before dismiss() so the callback receives the chosen times.
            case R.id.positiveButton:
                selectTime();
                dismiss();
                break;
            case R.id.tvStartTime:
                // The current calendar is passed as the picker's initial value.
                showTimeStartDialog(mStartCalendar);
                break;
            case R.id.tvEndTime:
                showTimeEndDialog(mEndCalendar);
                break;
            default:
                break;
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                boolean isChecked)
        {
            // Each checkbox id maps to one mDays slot. The confirm button is then re-evaluated, so
            // unchecking the last day disables it.
            int id = buttonView.getId();
            switch (id) {
                case R.id.rd_1:
                    mDays[0] = isChecked;
                    break;
                case R.id.rd_2:
                    mDays[1] = isChecked;
                    break;
                case R.id.rd_3:
                    mDays[2] = isChecked;
                    break;
                case R.id.rd_4:
                    mDays[3] = isChecked;
                    break;
                case R.id.rd_5:
                    mDays[4] = isChecked;
                    break;
                case R.id.rd_6:
                    mDays[5] = isChecked;
                    break;
                case R.id.rd_7:
                    mDays[6] = isChecked;
                    break;
                default:
                    break;
            }
            setPositiveBtnState();
        }
    };

    public RecordManualRepeatedDialog(Context context, boolean isManual,
            String channalName, String channelNo, IOnTimeSelect onTimeSelect)
    {
        super(context, R.style.dialog);
        this.isManual = isManual;
        this.onTimeSelect = onTimeSelect;
        this.mChannalName = channalName;
        this.mChannelNo = channelNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Tablets use a separate landscape layout. Both layouts must contain every id looked up in
        // find().
        setContentView(Settings.isTablet()?R.layout.time_manualrepeated_land_dialog:R.layout.time_manualrepeated_dialog);
        // find() must run before init(), because init() writes into the views it binds.
        find();
        init();
    }

    private void find()
    {
        positiveBtn = (Button) findViewById(R.id.positiveButton);
        positiveBtn.setOnClickListener(buttonListener);
        findViewById(R.id.negativeButton).setOnClickListener(buttonListener);
        tvSeeTime = (TextView) findViewById(R.id.tvSeeTime);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        tvTitle = (TextView) findViewById(R.id.title);
        
        lyDays = findViewById(R.id.lyDays);
        tvStartTime.setOnClickListener(buttonListener);
        tvEndTime.setOnClickListener(buttonListener);
        
        cbMonday = (CheckBox) findViewById(R.id.rd_1);
        cbMonday.setOnCheckedChangeListener(changeListener);
        // Only Monday's initial checked state is copied into mDays. The other slots stay false
        // until their checkbox changes.
        mDays[0] = cbMonday.isChecked();
        
        cbTuesday = (CheckBox) findViewById(R.id.rd_2);
        cbTuesday.setOnCheckedChangeListener(changeListener);
        
        cbWednesday = (CheckBox) findViewById(R.id.rd_3);
        cbWednesday.setOnCheckedChangeListener(changeListener);
        
        cbThursday = (CheckBox) findViewById(R.id.rd_4);
        cbThursday.setOnCheckedChangeListener(changeListener);
        
        cbFriday = (CheckBox) findViewById(R.id.rd_5);
        cbFriday.setOnCheckedChangeListener(changeListener);
        
        cbSaturday = (CheckBox) findViewById(R.id.rd_6);
        cbSaturday.setOnCheckedChangeListener(changeListener);
        
        cbSunday = (CheckBox) findViewById(R.id.rd_7);
        cbSunday.setOnCheckedChangeListener(changeListener);
    }

    private void init()
    {
        this.mStartCalendar = Calendar.getInstance();
        // The default start is five minutes after the NTP-corrected current time.
        this.mStartCalendar.setTimeInMillis(NtpTimeService.queryNtpTime() + 5 * 60 * 1000);

        this.mEndCalendar = Calendar.getInstance();

        SessionService sessionService = SessionService.getInstance();

        CustomConfig customConfig = sessionService.getSession().getCustomConfig();

        // NPVRRecordLength is read as a whole number of hours. A non-numeric value throws
        // NumberFormatException here and stops dialog setup.
        long recordLength = Long.parseLong(customConfig.getNPVRRecordLength());
        this.mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis() + recordLength * 60 * 60 * 1000);
        // If the default length carries the end past midnight, the end is pulled back one day so
        // it keeps the same date as the start. For example, a 22:00 start with 3 hours gives 01:00
        // the next day, which becomes 01:00 on the start day, so the end is earlier than the
        // start. selectTime() later moves it forward again.
        if (mEndCalendar.get(Calendar.DAY_OF_MONTH) != mStartCalendar.get(Calendar.DAY_OF_MONTH))
        {
            if (DateCalendarUtils.isInDST(mStartCalendar.getTime()))
            {
                // During DST the end is stepped back by exactly 24 hours of milliseconds instead
                // of by a calendar day.
                mEndCalendar.setTimeInMillis(mEndCalendar.getTimeInMillis() - 24 * 3600 * 1000);
            }
            else
            {
                mEndCalendar.add(Calendar.DAY_OF_MONTH, -1);
            }
        }
        tvTitle.setText(isManual?R.string.manual_record:R.string.repeated_manual);
        tvSeeTime.setText(mChannelNo + " " + mChannalName);
        lyDays.setVisibility(isManual?View.INVISIBLE:View.VISIBLE);
        
        // Both times are shown as zero-padded 24-hour HH:mm, for example 09:05.
        String startTime = String.format("%02d:%02d", mStartCalendar.get(Calendar.HOUR_OF_DAY), mStartCalendar.get(Calendar.MINUTE));
        String endTime = String.format("%02d:%02d", mEndCalendar.get(Calendar.HOUR_OF_DAY), mEndCalendar.get(Calendar.MINUTE));
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    private void selectTime()
    {
        if (onTimeSelect != null)
        {
            // In manual mode the list stays empty.
            List<Integer> days = new ArrayList<Integer>();
            if (!isManual)
            {
                for (int i = 0, size = mDays.length; i < size; i++)
                {
                    if (mDays[i])
                    {
                        // Converts the checkbox index to the day number sent to the callback:
                        // index 0 gives 6, index 1 gives 7, index 2 gives 1, and so on up to index
                        // 6, which gives 5.
                        int day = (i + 1 + 4) % 7 + 1;
                        days.add(day);
                    }
                }
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(NtpTimeService.queryNtpTime());

            long endTime = mEndCalendar.getTimeInMillis();
            long startTime = mStartCalendar.getTimeInMillis();
            // A negative duration means the end wall-clock time is earlier than the start, for
            // example a 23:00 start and a 01:00 end.
            long durationSeconds = (endTime - startTime) / 1000;
            // End before start: move the end to the next day and correct for DST shifts
            if (durationSeconds < 0)
            {
                int endHour = mEndCalendar.get(Calendar.HOUR_OF_DAY);
                int startHour = mStartCalendar.get(Calendar.HOUR_OF_DAY);
                // The end is moved to the next calendar day. The DST checks below then compare the
                // current time's DST state with the start's and the end's and shift them by one
                // hour where they differ.
                mEndCalendar.add(Calendar.DAY_OF_MONTH, 1);
                if (!DateCalendarUtils.isInDST(NtpTimeService.queryNtpTime())
                        && DateCalendarUtils.isInDST(mStartCalendar.getTimeInMillis()))
                {
                    // The start hour is compared against the hour captured before the day move.
                    // The hour is added only when that hour matches.
                    if (startHour == mStartCalendar.get(Calendar.HOUR_OF_DAY))
                    {
                        mStartCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis() + 3600000);
                    }
                }
                else if (DateCalendarUtils.isInDST(NtpTimeService.queryNtpTime())
                    && !DateCalendarUtils.isInDST(mStartCalendar.getTimeInMillis()))
                {
                    // If DST is active now but not at the start, the start is moved one hour
                    // earlier.
                    mStartCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis() - 3600000);
                }
                
                if (!DateCalendarUtils.isInDST(NtpTimeService.queryNtpTime())
                        && DateCalendarUtils.isInDST(mEndCalendar.getTimeInMillis()))
                {
                    // The one-hour correction on the end is applied only when the day move left
                    // its hour of day unchanged.
                    if (endHour == mEndCalendar.get(Calendar.HOUR_OF_DAY))
                    {
                        mEndCalendar.add(Calendar.HOUR, 1);
                    }
                }
                else if (DateCalendarUtils.isInDST(NtpTimeService.queryNtpTime())
                    && !DateCalendarUtils.isInDST(mEndCalendar.getTimeInMillis()))
                {
                    if (endHour == mEndCalendar.get(Calendar.HOUR_OF_DAY))
                    {
                        mEndCalendar.setTimeInMillis(mEndCalendar.getTimeInMillis() - 3600000);
                    }
                }
            }
            // The callback receives the same calendar objects this dialog holds, including any
            // in-place adjustments made above.
            onTimeSelect.onTimeSet(mStartCalendar, mEndCalendar, days);
        }
    }

    /**
     * Enables the confirm button only when at least one entry in mDays is true. It runs only from
     * the checkbox listener.
     */
    private void setPositiveBtnState()
    {
        Boolean daysIsNull = true;
        for (boolean mDay : mDays)
        {
            if (mDay)
            {
                daysIsNull = false;
                break;
            }
        }
        if (daysIsNull)
        {
            positiveBtn.setEnabled(false);
        }
        else
        {
            positiveBtn.setEnabled(true);
        }
    }

    private void showTimeStartDialog(Calendar calendar)
    {
        TimeSelectorDialog dialog = new TimeSelectorDialog(getContext(),
                new TimeSelectorDialog.OnTimeSetListener()
                {

                    @Override
                    public void onTimeSet(Calendar selectorCalendar, String time)
                    {
                        // The calendar built by the picker replaces the field rather than being
                        // copied into it. The label shows the picker's own formatted string.
                        mStartCalendar = selectorCalendar;
                        tvStartTime.setText(time);
                    }
                }, calendar);
        dialog.show();
    }

    private void showTimeEndDialog(Calendar calendar)
    {
        TimeSelectorDialog dialog = new TimeSelectorDialog(getContext(),
                new TimeSelectorDialog.OnTimeSetListener()
                {

                    @Override
                    public void onTimeSet(Calendar selectorCalendar, String time)
                    {
                        // Like the start picker, this replaces mEndCalendar and shows the picker's
                        // time text.
                        mEndCalendar = selectorCalendar;

                        tvEndTime.setText(time);
                    }
                }, calendar);
        dialog.show();
    }

    /**
     * Receives the final start, the end and the list of day numbers when the user confirms.
     */
    public interface IOnTimeSelect
    {
        void onTimeSet(Calendar startCalendar, Calendar endCalendar,
                List<Integer> days);
    }
}

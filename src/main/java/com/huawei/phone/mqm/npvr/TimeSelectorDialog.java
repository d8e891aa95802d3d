/*
 * Lets the user pick an hour and a minute from two scrolling columns and reports the choice
 * through OnTimeSetListener. onCreate finds the two lists, and init gives each one a
 * TimeHourMinuteAdapter seeded from the passed Calendar; the adapter also becomes that list's
 * scroll listener. Tapping a row selects it and snaps it into place. The positive button writes
 * today's NTP date with the chosen hour and minute into that same Calendar object and passes it to
 * the callback; either button dismisses the dialog.
 */
package com.huawei.phone.mqm.npvr;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.phone.mqm.commom.Settings;
import com.cylara.R;

import java.util.Calendar;

public class TimeSelectorDialog extends Dialog {

    private ListView lvHour, lvMinute;

    private final OnTimeSetListener mCallback;

    private TimeHourMinuteAdapter mTimeHourAdapter;

    private TimeHourMinuteAdapter mTimeMinuteAdapter;

    private Calendar mSeleCalendar;

    private int offset = 0;

    public TimeSelectorDialog(Context context, OnTimeSetListener callBack,
            Calendar mSeleCalendar) {
        super(context, R.style.dialog);
        this.mCallback = callBack;
        this.mSeleCalendar = mSeleCalendar;
        float dimension = context.getResources().getDimension(Settings
                .isTablet() ? R.dimen.tv_channel_45dp : R.dimen.tv_channel_34dp);
        // The int cast happens before doubling, so a dimension of 67.5 px gives 67 * 2 = 134; both
        // columns use this as the selected row's distance from the top.
        this.offset = (int) dimension * 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_picker_dialog);

        findViewById(R.id.negativeButton).setOnClickListener(buttonListener);
        findViewById(R.id.positiveButton).setOnClickListener(buttonListener);

        lvHour = (ListView) findViewById(R.id.lv_Hour);
        lvMinute = (ListView) findViewById(R.id.lv_Minute);

        init();
    }

    public interface OnTimeSetListener {
        /**
         * @param seleCalendar       selected calendar
         * @param selectConvertTime  selected time as HH:mm
         */
        void onTimeSet(Calendar seleCalendar, String selectConvertTime);
    }

    private android.view.View.OnClickListener buttonListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (R.id.positiveButton == v.getId()) {
                if (mCallback != null) {
                    // Selections are positions across repeated blocks, so the modulo gives the
                    // value: position 97 in the minute column is 37.
                    int minute = mTimeMinuteAdapter.getSelect() % 60;
                    // The calendar is first reset to the current NTP time, so the date and the
                    // seconds are those of now and only the hour and minute come from the columns;
                    // this mutates the Calendar the caller passed in.
                    mSeleCalendar.setTimeInMillis(NtpTimeService.queryNtpTime());
                    mSeleCalendar.set(Calendar.MINUTE, minute);
                    int hour = mTimeHourAdapter.getSelect() % 24;
                    mSeleCalendar.set(Calendar.HOUR_OF_DAY, hour);

                    // Zero-padded label, e.g. hour 9 and minute 5 give "09:05".
                    String recordLableTime = String.format("%02d:%02d",
                            mSeleCalendar.get(Calendar.HOUR_OF_DAY),
                            mSeleCalendar.get(Calendar.MINUTE));

                    mCallback.onTimeSet(mSeleCalendar,
                            recordLableTime);
                }
            }

            // Reached for both buttons, so the negative button closes the dialog without calling
            // back.
            TimeSelectorDialog.this.dismiss();
        }
    };

    private void init() {
        mTimeHourAdapter = new TimeHourMinuteAdapter(getContext(), 24,
                lvHour, mSeleCalendar, offset);
        lvHour.setAdapter(mTimeHourAdapter);
        // Scroll to the initial selection in the middle block as soon as the adapter is set.
        lvHour.setSelectionFromTop(mTimeHourAdapter.getSelect(), offset);

        mTimeMinuteAdapter = new TimeHourMinuteAdapter(getContext(), 60,
                lvMinute, mSeleCalendar, offset);
        lvMinute.setAdapter(mTimeMinuteAdapter);
        lvMinute.setSelectionFromTop(mTimeMinuteAdapter.getSelect(), offset);
        lvHour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

                // The tapped position becomes the selection as is, without modulo; readers of
                // getSelect reduce it.
                mTimeHourAdapter.updataSelect(position);
                lvHour.setSelectionFromTop(mTimeHourAdapter.getSelect(),
                        offset);
            }
        });
        lvMinute.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

                mTimeMinuteAdapter.updataSelect(position);
                lvMinute.setSelectionFromTop(mTimeMinuteAdapter.getSelect(),
                        offset);
            }
        });
    }
}

/*
 * Lists the given reminders by channel name and reports taps to the owning screen through a
 * Handler rather than a listener interface. Each tap sends one message whose arg1 is the row
 * position, so arg1 indexes the list handed to the constructor.
 */
package com.huawei.phone.mqm.live.reminder.newreminder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.controller.more.reminder.ComboReminder;

import java.util.List;

/** The alarm screen's due reminders (channel name); tapping one sends its position (arg1) to watch it now. */
public class ReminderAlarmAdapter extends BaseAdapter {

    private final Context context;
    private final List<ComboReminder> reminders;
    private final Handler handler;

    public ReminderAlarmAdapter(Context context, List<ComboReminder> reminders, Handler handler) {
        this.context = context;
        this.reminders = reminders;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return reminders == null ? 0 : reminders.size();
    }

    @Override
    public Object getItem(int position) {
        return reminders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(reminders.get(position).getChannelName());
        // Rebound on every getView because a recycled row would otherwise report the position it
        // had before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obtainMessage takes a pooled Message already aimed at this handler; what stays 0
                // and only arg1 carries data, so tapping the third row sends arg1 = 2.
                Message msg = handler.obtainMessage();
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
}

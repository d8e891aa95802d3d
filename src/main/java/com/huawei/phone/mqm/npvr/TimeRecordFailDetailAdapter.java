/*
 * Lists the programs it is given, each row showing the program's start and end times as HH:mm
 * joined by a separator string from resources, e.g. "20:00 to 21:30". A null list is shown as
 * empty.
 */
package com.huawei.phone.mqm.npvr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DateCalendarUtils;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TimeRecordFailDetailAdapter extends BaseAdapter {

    private List<PlayBill> notSupportNpvrList;

    private LayoutInflater inflater;

    private Context context;

    public TimeRecordFailDetailAdapter(Context context,
            List<PlayBill> notSupportNpvrList) {
        super();
        this.context = context;
        this.notSupportNpvrList = notSupportNpvrList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for an item and never
        // dereferences it.
        return notSupportNpvrList != null ? notSupportNpvrList.size() : 0;
    }

    @Override
    public PlayBill getItem(int position) {
        return notSupportNpvrList != null ? notSupportNpvrList.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView programInfoTv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with no parent, so layout parameters on the item layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.time_record_fail_item, null);
            viewHolder = new ViewHolder();
            viewHolder.programInfoTv = (TextView) convertView
                    .findViewById(R.id.program_info);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PlayBill playBill = getItem(position);

        String starttime = timeFieldMaker(playBill.getStartTimeAsCalendar());
        String endtime = timeFieldMaker(playBill.getEndTimeAsCalendar());
        String infix = context.getResources().getString(R.string.to);
        String programinfo = starttime + " " + infix + " " + endtime;
        viewHolder.programInfoTv.setText(programinfo);
        return convertView;
    }

    private String timeFieldMaker(Calendar c) {
        // A new formatter is made for each call, giving two per row.
        SimpleDateFormat formatter = DateCalendarUtils.getSimpleFormat("HH:mm");
        return formatter.format(c.getTime());
    }
}

/*
 * Builds the rows of a device list, each showing the device's name and an online or offline label;
 * a device with an empty name shows its terminal type instead, with a sequence number when that
 * type repeats. setDeviceList stores the list, fills two lookup maps through
 * setNameByTerminalType, then asks the view to redraw. getView reads those maps, so they must be
 * filled before any row is drawn.
 */
package com.huawei.phone.mqm.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.model.mem.node.Device;
import com.cylara.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceAdapter extends BaseAdapter {

    private List<Device> mDeviceList;

    private Context mContext;

    /**
     * Maps each terminal type to the count computed for the last device of that type in the list.
     * That count is above zero exactly when the type occurs more than once.
     */
    private Map<String, Integer> repeatMap = new HashMap<String, Integer>();

    /**
     * Maps each device id to how many devices before it in the list share its terminal type.
     */
    private Map<String, Integer> useMap = new HashMap<String, Integer>();

    public DeviceAdapter(Context context) {
        mContext = context;
    }

    /**
     * set device list data to adapter and notify list to be refreshed.
     *
     * @param deviceList
     */
    public void setDeviceList(List<Device> deviceList) {
        mDeviceList = deviceList;
        setNameByTerminalType();
        notifyDataSetChanged();
    }

    /**
     * counts, for each device, how many earlier devices share its terminal type,
     * so unnamed devices can be numbered.
     */
    public void setNameByTerminalType() {
        int sizeNum = mDeviceList.size();
        int tempNum;

        // For each index, counts matches among the earlier indexes only, a quadratic pass. With
        // types A, B, A the counts are 0, 0, 1, so useMap gives 0, 0, 1 by id and repeatMap ends
        // as A to 1 and B to 0.
        for (int i = 0; i < sizeNum; i++) {
            tempNum = 0;
            for (int j = i - 1; j >= 0; j--) {
                if (mDeviceList.get(i).getTerminalType().equals(mDeviceList.get(j).getTerminalType())) {
                    tempNum++;

                }
            }
            useMap.put(mDeviceList.get(i).getId(), tempNum);
            repeatMap.put(mDeviceList.get(i).getTerminalType(), tempNum);

        }
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // Until a list is set, no rows are shown.
        return mDeviceList != null ? mDeviceList.size() : 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        // Items are not served through the adapter; the activity reads devices by position from
        // its own list.
        return null;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The two text views are looked up only when the list view has no recycled row to offer; a
        // recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.device_list_item, parent, false);
            holder.mDeviceName = (TextView) convertView.findViewById(R.id.device_name);
            holder.isOnLine = (TextView) convertView.findViewById(R.id.is_online);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mDeviceList != null && !mDeviceList.isEmpty()) {
            Device device = mDeviceList.get(position);
            if (device != null) {
                // for some devices , name is not a valid one.
                if (TextUtils.isEmpty(device.getName())) {
                    // With types A, B, A and no names, the rows read A1, B, A2. The first A has
                    // its own count 0, but its type's count is 1, so it still takes its count plus
                    // one. A type that appears once is shown without a number.
                    if (useMap.get(device.getId()) > 0 || repeatMap.get(device.getTerminalType()) > 0) {
                        holder.mDeviceName.setText(device.getTerminalType() + (useMap.get(device.getId()) + 1));
                    } else {
                        holder.mDeviceName.setText(device.getTerminalType());
                    }
                } else {
                    holder.mDeviceName.setText(device.getName());
                }

                holder.isOnLine.setText(device.isDeviceOnline() ? mContext.getResources().getString(R.string.device_on_line) :
                        mContext.getResources().getString(R.string.device_off_line));

            }
        }

        return convertView;
    }


    /**
     * Holds a row's text views so that getView avoids repeated findViewById lookups.
     */
    class ViewHolder {
        TextView mDeviceName;

        TextView isOnLine;
    }

}

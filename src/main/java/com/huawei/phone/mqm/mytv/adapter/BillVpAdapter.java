package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The bill categories (VOD, package) of MyTV's bills popup; the selected one is marked. */
public class BillVpAdapter extends BaseAdapter {

    private final Context context;
    private List<String> items = new ArrayList<String>();
    private int selectedPos;

    public BillVpAdapter(Context context) {
        this.context = context;
    }

    public void setmCategoryList(List<String> categoryList) {
        this.items = categoryList;
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        String item = items.get(position);
        text.setText(item);
        convertView.setSelected(position == selectedPos);
        return convertView;
    }
}

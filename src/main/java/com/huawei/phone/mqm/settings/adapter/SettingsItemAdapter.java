/*
 * Supplies single-choice rows from a list of strings, with index holding the one checked row or
 * -1. setList, setIndex, setSelected and setNone change that state and notify the list, and
 * getView redraws each row's check mark from index, also setting the owning ListView's checked
 * state when one was given through setOwnerListView.
 */
package com.huawei.phone.mqm.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** A settings choice list (language, PIN session time): one row is checked (setIndex/setSelected). */
public class SettingsItemAdapter extends BaseAdapter {

    private final Context context;
    private ListView ownerListView;
    private List<String> list = new ArrayList<String>();
    /**
     * -1 means no row is checked; an index past the end of the list also checks nothing.
     */
    private int index = -1;

    public SettingsItemAdapter(Context context) {
        this.context = context;
    }

    public void setOwnerListView(ListView ownerListView) {
        this.ownerListView = ownerListView;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        setIndex(position);
    }

    /** Unchecks the row at the given position (when another row takes the selection). */
    public void setNone(int position) {
        // Clears the check only if the given row is the checked one; any other position leaves
        // index alone but still refreshes the rows.
        if (index == position) {
            index = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list directly, so they are
        // only valid for positions below getCount.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses a recycled row when given one; otherwise inflates the platform's
            // single-choice row, whose text view has the id text1.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CheckedTextView text = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        text.setText(list.get(position));
        text.setChecked(position == index);
        if (ownerListView != null) {
            // Sets the ListView's checked state for this position too, so its checked-item queries
            // agree with index for the rows that have been drawn.
            ownerListView.setItemChecked(position, position == index);
        }
        return convertView;
    }
}

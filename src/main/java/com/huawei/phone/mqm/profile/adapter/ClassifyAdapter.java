/*
 * Shows classification level names with a tick beside the one equal to lastSelected. setNameList
 * and setLastSelected only replace fields, so the caller must call notifyDataSetChanged to redraw.
 * A null lastSelected shows no tick.
 */
package com.huawei.phone.mqm.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylara.R;

import java.util.List;

/** The parental classification levels of a profile; the last selected level shows its tick. */
public class ClassifyAdapter extends BaseAdapter {

    private final Context context;
    private List<String> nameList;
    /**
     * Compared with each name by equals, so a tick needs an exact text match.
     */
    private String lastSelected;

    public ClassifyAdapter(Context context, List<String> nameList, String lastSelected) {
        this.context = context;
        this.nameList = nameList;
        this.lastSelected = lastSelected;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public void setLastSelected(String lastSelected) {
        this.lastSelected = lastSelected;
    }

    @Override
    public int getCount() {
        // A null list yields no rows.
        return nameList == null ? 0 : nameList.size();
    }

    @Override
    public Object getItem(int position) {
        return nameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.more_account_classify_item, parent, false);
        }
        // ClassificationFragment.onItemClick reads the tapped row's name and shows its tick.
        ((TextView) convertView.findViewById(R.id.name)).setText(nameList.get(position));
        // INVISIBLE rather than GONE keeps the tick's space so names stay aligned; setting it on
        // every bind clears ticks left on recycled rows.
        convertView.findViewById(R.id.select_img).setVisibility(
                nameList.get(position).equals(lastSelected) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}

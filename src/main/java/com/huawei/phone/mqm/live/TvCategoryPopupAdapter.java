/*
 * Binds categories, or any other objects, to single-line rows and marks the row at selectedPos as
 * selected. Callers move the mark with setSelectedPos, which redraws the list straight away. The
 * list passed in is kept by reference, so its changes appear after the next redraw.
 */
package com.huawei.phone.mqm.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.huawei.ott.model.mem.node.Category;
import java.util.ArrayList;
import java.util.List;

/** The live TV category popup's list (and MyTV's bill category popup's): the selected row is marked. */
public class TvCategoryPopupAdapter extends BaseAdapter {

    private final Context context;
    private List<?> items = new ArrayList<Object>();
    /**
     * Starts at 0, so the first row is marked until a caller picks another.
     */
    private int selectedPos;

    public TvCategoryPopupAdapter(Context context, List<?> categoryList) {
        this.context = context;
        // Replaces the initial empty list; a null list makes getCount return 0.
        this.items = categoryList;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        // Redraws the rows so the old mark clears and the new one shows.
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
        Object item = items.get(position);
        // Category rows show getName(); any other item shows String.valueOf, which prints "null"
        // for a null entry.
        text.setText(item instanceof Category ? ((Category) item).getName() : String.valueOf(item));
        // Set on every bind because a recycled row keeps the state of the row it last showed.
        convertView.setSelected(position == selectedPos);
        return convertView;
    }
}

/*
 * Supplies a four-row side menu to a list view, each row a map holding an icon drawable id under
 * "menuIcon" and a string id under "menuText", built from two parallel resource arrays at
 * construction. One row at a time is shown as selected: a boolean flag per row drives the
 * background color, the selected state of text and icon, and a marker image, and changeState moves
 * that flag and makes the list redraw. Rows whose positions were registered through
 * addSeparatorItem report a second view type and are not clickable.
 */
package com.huawei.phone.mqm.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class MyMenuAdapter extends BaseAdapter
{
    private static final int TYPE_ITEM = 0;
    
    private static final int TYPE_SEPARATOR = 1;
    
    /**
     * Equals 2, one more than the highest type value, because getViewTypeCount must exceed every
     * value getItemViewType returns.
     */
    private static final int TYPE_MAX_COUNT = TYPE_SEPARATOR + 1;
    
    private TreeSet<Integer> mSeparatorsSet = null;
    
    private List<Map<String, Integer>> totalList = null;
    
    /**
     * Paired by index with stringResouceIds; initMenus loops over this array's length, so the text
     * array must be at least as long.
     */
    private int[] imgResourceIds = {R.drawable.sliding_tvgo_selector, R.drawable.sliding_recommend_selector, R.drawable.sliding_livetv_selector, R.drawable.sliding_vod_selector};
    
    private int[] stringResouceIds = {R.string.label_more, R.string.recommended, R.string.label_live_tv, R.string.label_vod};
    
    /**
     * Row highlighted at start; it must be 0 to 3, the rows built by initMenus, or the store into
     * isPressed in initMenus throws.
     */
    private int pressedId;
    
    /**
     * Sized once in initMenus to the row count at that moment; after initMenus or changeState
     * exactly one entry is true.
     */
    private boolean[] isPressed;
    
    private Context context;
    
    public MyMenuAdapter(int pressedId,Context context)
    {
        this.pressedId = pressedId;
        this.context = context;
        totalList = new ArrayList<Map<String, Integer>>();
        mSeparatorsSet = new TreeSet<Integer>();
        initMenus();
    }
    
    private void initMenus()
    {
        for (int i = 0; i < imgResourceIds.length; i++)
        {
            Map<String, Integer> map = new HashMap<String, Integer>();
            map.put("menuIcon", imgResourceIds[i]);
            map.put("menuText", stringResouceIds[i]);
            addItem(map);
        }
        // After the loop the list holds four rows, so this array has length 4.
        isPressed = new boolean[totalList.size()];
        for (int i = 0; i < totalList.size(); i++)
        {
            isPressed[i] = false;
        }
        // For example, a pressedId of 2 highlights the third row, built from the live TV icon and
        // label.
        isPressed[pressedId] = true;
    }
    
    public void addItem(final Map<String, Integer> item)
    {
        totalList.add(item);
        notifyDataSetChanged();
    }
    
    public void addSeparatorItem(final Map<String, Integer> item, int location)
    {
        // Inserting at location shifts every later row up by one.
        totalList.add(location, item);
        mSeparatorsSet.add(location);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemViewType(int position)
    {
        // A position found in the separator set gets type 1, any other position type 0.
        return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }
    
    @Override
    public int getViewTypeCount()
    {
        return TYPE_MAX_COUNT;
    }
    
    @Override
    public int getCount()
    {
        return totalList.size();
    }
    
    @Override
    public Map<String, Integer> getItem(int position)
    {
        return totalList.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public boolean isEnabled(int position)
    {
        return !mSeparatorsSet.contains(position);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder as tag, so only new rows are inflated and
        // have their children looked up.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_list_item, parent, false);
            holder.funcName = (TextView)convertView.findViewById(R.id.menuText);
            holder.funcIcon = (ImageView)convertView.findViewById(R.id.menuIcon);
            holder.topLine = convertView.findViewById(R.id.top_line);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.selectedView= (ImageView)convertView.findViewById(R.id.selected_logo);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        // The stored value is a string resource id, so setText resolves the text from resources.
        holder.funcName.setText(totalList.get(position).get("menuText"));
        if (holder.funcIcon != null)
        {
            holder.funcIcon.setImageResource(totalList.get(position).get("menuIcon"));
        }
        // setSelected switches state-list drawables, such as the sliding selector icons, to their
        // selected look.
        if (isPressed[position])
        {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.sliding_item_selected));
            holder.funcName.setSelected(true);
            holder.funcIcon.setSelected(true);
            holder.selectedView.setVisibility(View.VISIBLE);
        }
        else
        {
            // A recycled row may still carry selected styling from another position, so every part
            // is reset here.
            convertView.setBackgroundColor(Color.TRANSPARENT);
            holder.funcName.setSelected(false);
            if (holder.funcIcon != null)
            {
                holder.funcIcon.setSelected(false);
            }
            holder.selectedView.setVisibility(View.GONE);
        }
        return convertView;
    }
    
    public final class MenuItem
    {
    }
    
    public void changeState(int position)
    {
        for (int i = 0; i < totalList.size(); i++)
        {
            isPressed[i] = false;
        }
        // position must lie inside the flag array; notifyDataSetInvalidated makes the list redraw
        // its rows with the new flags.
        isPressed[position] = true;
        notifyDataSetInvalidated();
    }
    
    /**
     * Caches a row's child views on the row through setTag, so getView skips repeated findViewById
     * calls.
     */
    public final class ViewHolder
    {
        private TextView funcName;
        
        private ImageView funcIcon;
        
        private View topLine,bottomLine;
        
        private ImageView selectedView;
    }
    
}

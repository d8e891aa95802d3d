/*
 * Lists time-range labels for a bill search and marks one selected row with amber text and a
 * visible selection image. Labels arrive through setmCategoryList and must be set before the list
 * asks for a count, because getCount reads the list without a null check. Selection lives only in
 * selectedPos, and changing it does not redraw rows until the caller notifies the adapter.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.phone.mqm.commom.Settings;
import com.cylara.R;

import java.util.List;

/**
 * 
 * 按时间搜索账单适配器
 */
public class BillTimeAdapter extends BaseAdapter
{
    private Context context;
    
    private List<String> data;
    
    /**
     * Fixed row height in pixels, read once from mytvgo_bill_height.
     */
    private int mRightHeight;
    
    /**
     * Defaults to 0, so the first label shows as selected until it is changed.
     */
    private int selectedPos = 0;
    
    public BillTimeAdapter(Context context)
    {
        this.context = context;
        mRightHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.mytvgo_bill_height);
    }
    
    @Override
    public int getCount()
    {
        return data.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    public void setmCategoryList(List<String> data)
    {
        this.data = data;
    }
    
    /**
     * 获取当前选中的项
     * 
     */
    public int getSelectedPos()
    {
        return selectedPos;
    }
    
    /**
     * Stores the index without redrawing. Call notifyDataSetChanged afterwards so the highlight
     * moves.
     */
    public void setSelectedPos(int selectedPos)
    {
        this.selectedPos = selectedPos;
    }
    
    @Override
    public View getView(int position, View contentView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (contentView == null)
        {
            holder = new ViewHolder();
            contentView = LayoutInflater.from(context)
                    .inflate(R.layout.mytv_bill_times_popup_item, parent, false);
            holder.categoryName = (TextView) contentView.findViewById(R.id.mytv_bill_times_name);
            holder.categorySelected = (ImageView) contentView.findViewById(R.id.mytv_bill_times_selected_image);
            // The height is forced only when a row is first inflated; recycled rows keep it.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, mRightHeight);
            contentView.setLayoutParams(param);
            contentView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) contentView.getTag();
        }
        
        String category = data.get(position);
        holder.categoryName.setText(category);
        if (selectedPos == position)
        {
            holder.categoryName.setTextColor(context.getResources()
                    .getColor(R.color.amber));
            holder.categorySelected.setVisibility(View.VISIBLE);
        }
        else
        {
            // Unselected text is black on tablets and white otherwise. INVISIBLE keeps the image's
            // space, so labels do not shift when selection changes.
            holder.categoryName.setTextColor(Settings.isTablet() ? Color.BLACK : Color.WHITE);
            holder.categorySelected.setVisibility(View.INVISIBLE);
        }
        return contentView;
    }
    
    static class ViewHolder
    {
        private TextView categoryName;
        
        private ImageView categorySelected;
    }
}

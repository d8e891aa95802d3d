/*
 * Feeds a ListView with one row per subscriber, showing the subscriber id next to a radio-style
 * icon. getView reuses rows through a ViewHolder kept in the view tag, then calls showViewState,
 * which picks the icon and text colour from the subscriber status. The first active row drawn
 * becomes the default pick, and later picks arrive through setmSelectPos before the list is
 * redrawn. Rows whose status is not active always get their own icon and grey text and never show
 * as picked.
 */
package com.huawei.phone.mqm.login;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.cylara.R;

import java.util.List;

public class SubscriberAdapter extends BaseAdapter
{
    
    private Context mContext;
    
    /**
     * Held by reference, not copied: the activity passes its own list, so changes to that list
     * show here after notifyDataSetChanged.
     */
    private List<VivacomSubscriber> subscriberList;

    /**
     * Position drawn with the selected icon; set when the first active row is drawn while
     * getDefault is true, or later by setmSelectPos.
     */
    private int selectedItem = 0;//默认第0个

    /**
     * True until the first active row is drawn, which then claims the default pick; nothing here
     * sets it back to true.
     */
    private boolean getDefault=true;
    
    public SubscriberAdapter(Context context, List<VivacomSubscriber> subList)
    {
        this.subscriberList = subList;
        this.mContext = context;
    }
    
    @Override
    public int getCount()
    {
        // A null list reports zero rows, so getView is not asked for any row.
        return null != subscriberList ? subscriberList.size() : 0;
    }
    
    @Override
    public Object getItem(int position)
    {
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // With no recycled row, inflate one and cache its two child views in the tag; otherwise
        // reuse the cached holder, so findViewById runs once per inflated row.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.subscriber_list_item, parent, false);
            holder.subscriberSelect = (ImageView) convertView.findViewById(R.id.radio_button);
            holder.subscriberName = (TextView) convertView.findViewById(R.id.subscriber_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        if (null != subscriberList && !subscriberList.isEmpty())
        {
            VivacomSubscriber vivacomSubscriber = subscriberList.get(position);
            if (null != vivacomSubscriber)
            {
                // A null subscriber id shows as an empty name instead of passing null to setText.
                holder.subscriberName.setText(null != vivacomSubscriber.getSubscriberId() ? vivacomSubscriber.getSubscriberId() : "");
            }
        }

        // Runs for every row, new or recycled, so a reused row never keeps the previous row's icon
        // or colour.
        showViewState(holder, position);
        return convertView;
    }

    private void showViewState(ViewHolder holder, int position)
    {
        int resid = R.drawable.ic_not_select;
        int color = R.color.black;
        VivacomSubscriber vivacomSubscriber = subscriberList.get(position);
        String subscriberStatus = vivacomSubscriber.getSubscriberStatus();
        // Case-insensitive match on "active".
        if ("active".equalsIgnoreCase(subscriberStatus))
        {
            // Example, rows drawn in order with statuses [inactive, Active, active]: row 0 gets
            // ic_unselect and grey; row 1 is the first active row, so it gets ic_select and
            // selectedItem becomes 1; row 2 keeps ic_not_select.
            if (getDefault){//默认取第0个
                resid = R.drawable.ic_select;
                getDefault=false;
                selectedItem=position;
            } else if (selectedItem == position) {
                resid = R.drawable.ic_select;
            }
        }else
        {
            resid = R.drawable.ic_unselect;
            color = R.color.grey;
        }
        holder.subscriberSelect.setImageResource(resid);
        holder.subscriberName.setTextColor(ContextCompat.getColor(mContext,color));
    }
    
    class ViewHolder
    {
        ImageView subscriberSelect;
        TextView subscriberName;
    }

    /**
     * Stores the position only; the caller must call notifyDataSetChanged to redraw, and a
     * position of a row that is not active still draws unselected.
     */
    public void setmSelectPos(int mSelectPos)
    {
        this.selectedItem = mSelectPos;
    }
}

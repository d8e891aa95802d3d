/*
 * Serves as a list adapter for playback options, with bitrate rows first and name rows after them.
 * Both lists passed to the constructor are copied into one list in that order. getView picks how
 * to draw each row from the runtime type of its element. Integer rows get a bitrate label and are
 * highlighted when they equal the selected bitrate. String rows get a mapped or plain label and
 * are highlighted when they match the selected subtitle or audio name. The setters change only the
 * highlight state, which shows the next time rows are drawn.
 */
package com.huawei.phone.mqm.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * play radio item adapter
 * <p>
 */
public class AutoAdapter extends BaseAdapter
{

    /**
     * Holds every row in order: all bitrate Integers come first, then all String names. Because
     * getView branches on each element's runtime type, position alone decides which kind a row is.
     */
    private List<Object> mObjectArrayList = new ArrayList<Object>();

    /**
     * The bitrate row equal to this value is drawn amber. It starts at 0, so a 0 entry, shown as
     * the auto label, is highlighted until a different value is set.
     */
    private int selectBitrate;

    private String selectAudioName = "";

    private String selectedSubtitleName = "";

    /**
     * Optional map from a String item to the label shown for it. It is stored by reference and
     * checked before the no-subtitle comparison in getView.
     */
    private Map<String, String> tempMap;

    private Context context;

    /**
     * A null list is skipped, so either list may be absent; with both null the adapter has zero
     * rows.
     */
    public AutoAdapter(Context context, List<Integer> bitratieArrayList, List<String> valueList, Map<String, String> map)
    {
        this.context = context;
        this.mObjectArrayList.clear();
        if (bitratieArrayList != null)
        {
            this.mObjectArrayList.addAll(bitratieArrayList);
        }
        if (valueList != null)
        {
            this.mObjectArrayList.addAll(valueList);
        }
        tempMap = map;
    }

    public void setSelectBitrate(int selectBitrate)
    {
        this.selectBitrate = selectBitrate;
    }

    public void setSelectAudioName(String selectAudioName)
    {
        this.selectAudioName = selectAudioName;
    }

    public void setSelectedSubtitleName(String selectedSubtitleName)
    {
        this.selectedSubtitleName = selectedSubtitleName;
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see and can change the rows
     * directly.
     */
    public List<Object> getObjectArrayList()
    {
        return mObjectArrayList;
    }

    @Override
    public int getCount()
    {
        return mObjectArrayList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mObjectArrayList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.play_radio_item_layout, parent, false);
            holder.birateTextView = (TextView) convertView.findViewById(R.id.auto_birate_textview);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mObjectArrayList.get(position) instanceof Integer)
        {
            int bitrate = (int) mObjectArrayList.get(position);
            // Passes the bitrate, the last index and the 1-based position; with 4 rows, position 0
            // passes 3 and 1.
            String displayBitrate = GMKProfileUtil.transferBitrateValue(bitrate, mObjectArrayList.size() - 1, position + 1);
            // A null or empty result blanks the text. Otherwise a bitrate of 0 shows the auto
            // string resource instead of the computed label.
            if (displayBitrate != null && !"".equalsIgnoreCase(displayBitrate))
            {
                if (bitrate == 0)
                {
                    holder.birateTextView.setText(R.string.auto);
                }
                else
                {
                    holder.birateTextView.setText(displayBitrate);
                }
            }
            else
            {
                holder.birateTextView.setText("");
            }
            if (selectBitrate == bitrate)
            {
                holder.birateTextView.setTextColor(context.getResources().getColor(R.color.amber));
            }
            else
            {
                holder.birateTextView.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        else if (mObjectArrayList.get(position) instanceof String)
        {
            String autoName = (String) mObjectArrayList.get(position);
            // A mapped label wins. Only unmapped names are compared with the no-subtitle value
            // and, on a match, shown as the off string.
            if (tempMap != null && tempMap.get(autoName) != null)
            {
                holder.birateTextView.setText(tempMap.get(autoName));
            }
            else
            {
                if (autoName.equals(App.getContext().getResources().getString(R.string.no_sub_value)))
                {
                    holder.birateTextView.setText(App.getContext().getResources().getString(R.string.off));
                }
                else
                {
                    holder.birateTextView.setText(autoName);
                }
            }
            // A name is highlighted if it matches either the selected subtitle or the selected
            // audio name, so one list can serve either kind of track.
            if (selectedSubtitleName.equals(autoName) || selectAudioName.equals(autoName))
            {
                holder.birateTextView.setTextColor(context.getResources().getColor(R.color.amber));
            }
            else
            {
                holder.birateTextView.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        return convertView;
    }

    class ViewHolder
    {
        TextView birateTextView;
    }

}

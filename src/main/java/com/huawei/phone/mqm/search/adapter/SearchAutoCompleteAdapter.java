/*
 * Supplies the suggestion rows for an AutoCompleteTextView and narrows them by prefix. setAutoText
 * stores the full list both as the filter source (mOriginalValues) and as the displayed list
 * (autoText). The nested filter builds a prefix-matched copy from the source under mLock, and
 * publishResults swaps that copy into autoText, which getCount, getItem and getView read. A row
 * click forwards its position to the registered ItemClickListener, so setItemClickListener must be
 * called before any row is clicked.
 */
package com.huawei.phone.mqm.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.Settings;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 搜索自动补全的提示框的适配器
 * 
 */
public class SearchAutoCompleteAdapter extends BaseAdapter implements Filterable
{
    private static final String TAG = "AutoCompleteAdapter";
    
    private Context mContext;
    
    private AutoCompleteTextView searchTextView;

    private List<String> autoText;
    
    /**
     * The full list last supplied by setAutoText. Filtering always searches this list.
     */
    private List<String> mOriginalValues;
    
    private ItemClickListener itemClickListener;
    
    /**
     * Guards mOriginalValues; filtering copies it under this lock.
     */
    private final Object mLock = new Object();
    
    /**
     * Caps the number of filtered suggestions at 10. A value of zero or less would remove the cap,
     * because the break in performFiltering only applies when maxMatch is positive.
     */
    private int maxMatch = 10;
    
    private ArrayFilter mFilter; 
    
    public interface ItemClickListener
    {
        void onClick(int postion);
    }
    
    public SearchAutoCompleteAdapter ( Context context, AutoCompleteTextView searchTextView)
    {
        this.mContext = context;
        this.searchTextView = searchTextView;
        DebugLog.info(TAG, "AutoCompleteAdapter--->searchTextView" + this.searchTextView);
    }
    
    public void setItemClickListener(ItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }
    
    /**
     * The same list reference becomes both the filter source and the displayed list, and the view
     * is refreshed.
     */
    public void setAutoText(List<String> autoText)
    {
        DebugLog.info(TAG, "setAutoText--->");
        synchronized (mLock) {
            mOriginalValues = autoText;
        }
        this.autoText = autoText;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // Reports zero rows before any list is set, and after a filter pass that produced null
        // values.
        return null != autoText ? autoText.size() : 0;
    }
    
    @Override
    public Object getItem(int position)
    {
        return autoText.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    class ViewHolder {
        private TextView autoTextView;
    }
    
    /**
     * Reuses the row's ViewHolder when a recycled view is passed in. Tablets get black text. The
     * click listener captures the position in the currently displayed list, which may be a
     * filtered list, so the index it reports refers to autoText and not to the full list.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        
        View view = null;
        ViewHolder holder;
        if (null == convertView)
        {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.search_autocomplete_item,
                parent, false);
            holder.autoTextView = (TextView) view.findViewById(R.id.auto_text);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }
        if (null == holder) {
            return view;
        }
        holder.autoTextView.setText(autoText.get(position));
        if(Settings.isTablet()){
        	holder.autoTextView.setTextColor(mContext.getResources().getColor(R.color.black));    
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View arg0)
            {
                
                itemClickListener.onClick(position);
                
            }
        });
        return view;
    }
    
    /**
     * Created once on first use and then reused for every filter request.
     */
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }
    
    /**
     * auto-complete filter
     *
     */
    private class ArrayFilter extends Filter {
        /**
         * An empty or null prefix returns a copy of the full list. Any other prefix keeps the
         * values that start with it, ignoring case in the default locale, and preserves their
         * order. For example, "Ba" against ["bach", "Abba", "Bass"] gives ["bach", "Bass"].
         * Scanning stops once maxMatch matches are collected.
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            DebugLog.info(TAG, "performFiltering--->prefix=" + prefix);
            FilterResults results = new FilterResults();
            
            if (prefix == null || prefix.length() == 0) {
                synchronized (mLock) {
                    ArrayList<String> list = new ArrayList<String>(0);
                    if(null != mOriginalValues) {
                        DebugLog.info(TAG, "autoText.size=" + mOriginalValues.size());
                        list.addAll(mOriginalValues);
                    }
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                String prefixString = prefix.toString().toLowerCase(Locale.getDefault());

                final List<String> values;
                synchronized (mLock) {
                    // The list is copied under the lock so that a concurrent setAutoText cannot
                    // change it during the loop, which runs on the filter's worker thread.
                    values = null != mOriginalValues ? new ArrayList<String>(mOriginalValues) : null;
                }

                // When no list is set, results.values stays null and count stays 0.
                if(null != values) {
                    final int count = values.size();
                    final ArrayList<String> newValues = new ArrayList<String>(count);

                    for (int i = 0; i < count; i++) {
                        final String value = values.get(i);
                        final String valueText = value.toLowerCase(Locale.getDefault());

                        // Match against the whole, non-splitted value
                        if (valueText.startsWith(prefixString)) {
                            newValues.add(value);
                        }

                        // The check is equivalent to size >= maxMatch, so with 10 the loop stops
                        // right after the tenth match.
                        if (maxMatch > 0 && newValues.size() > maxMatch - 1) {
                            break;
                        }
                    }

                    results.values = newValues;
                    results.count = newValues.size();
                }
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            DebugLog.info(TAG, "publishResults--->");
            // The filtered list replaces autoText for display. Later filtering still searches the
            // full list supplied by setAutoText.
            autoText = (ArrayList<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}

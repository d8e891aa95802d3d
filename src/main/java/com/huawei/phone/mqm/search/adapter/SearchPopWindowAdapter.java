/*
 * Lists hot search keywords with their rank numbers. A tap on a row starts a search for that
 * keyword through the host TabletMainActivity.
 */
package com.huawei.phone.mqm.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.phone.mqm.main.TabletMainActivity;
import com.huawei.phone.mqm.search.view.SearchPulDownlPop;
import com.cylara.R;

import java.util.List;

public class SearchPopWindowAdapter extends BaseAdapter {
	private List<String> hotData;
	private Context context;
	private SearchPulDownlPop popWindow;


	public SearchPopWindowAdapter(List<String> data, Context context) {
		super();
		this.context = context;
		this.hotData = data;
	}
	public SearchPopWindowAdapter(List<String> data, Context context,SearchPulDownlPop popWindow) {
		super();
		this.context = context;
		this.hotData = data;
		this.popWindow = popWindow;
	}
	@Override
	public int getCount() {
		return hotData.size();
	}

	@Override
	public Object getItem(int position) {
		return null == hotData ? 0 : hotData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class Holder {
		TextView textNum;
		TextView hotKey;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.search_input_hot_item, parent, false);
			holder.textNum = (TextView) convertView.findViewById(R.id.search_input_sort);
			holder.hotKey = (TextView) convertView.findViewById(R.id.search_input_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		bindData(position, holder);	
		convertView.setOnClickListener(getOnclickListener(holder));
		 return convertView;
	}

	private void bindData(int position, Holder holder) {
		// The first three rows get the hot-search background and the rest get the history
		// background. The rank shown is position + 1, so position 0 displays "1".
		if (position < 3) {
			holder.textNum.setBackgroundResource(R.drawable.bghotsearch);
		} else {
			holder.textNum.setBackgroundResource(R.drawable.bghistorysearch);
		}
		holder.textNum.setText(String.valueOf(position+1));
		holder.hotKey.setText(hotData.get(position));
		
	}

	/**
	 * Reads the keyword from the row's TextView at click time, so it matches whatever that
	 * recycled row last displayed. With any context other than TabletMainActivity, the click does
	 * nothing.
	 */
	private android.view.View.OnClickListener getOnclickListener(final Holder holder) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				String key = holder.hotKey.getText().toString();
				if (context instanceof TabletMainActivity) {
				((TabletMainActivity) context).gotoSearch(key);
				}
			}
		};
	}
}

/*
 * Shows each SubUserNode's name in a row with a delete button and hands taps on that button to the
 * listener given at construction. Row views are reused through a ViewHolder kept in each view's
 * tag.
 */
package com.huawei.phone.mqm.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.phone.mqm.utils.SubUserNode;
import com.cylara.R;

import java.util.List;

public class SubAccountAdapter extends ArrayAdapter<SubUserNode> {

	private Context context;
	private List<SubUserNode> subAccountList;
	private int layoutResourceId;
	private DeleteSubAccountListener listener;

	public SubAccountAdapter(Context context,
							 int layoutResourceId,
							 List<SubUserNode> subAccountList,
							 DeleteSubAccountListener listener)
	{
		super(context, layoutResourceId, subAccountList);
		this.context								=	context;
		this.subAccountList					=	subAccountList;
		this.layoutResourceId		=	layoutResourceId;
		this.listener								=	listener;
	}


	public interface  DeleteSubAccountListener
	{
		void  delete(SubUserNode elem);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// A new row is inflated without attaching it to the parent, and its child views are cached
		// so recycled rows skip the lookups.
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
			holder.account = (TextView) convertView
					.findViewById(R.id.acocunt);
			holder.deleteImageView = (FrameLayout) convertView.findViewById(R.id.delete_button);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		final SubUserNode userNode = subAccountList.get(position);
		// A null entry returns the row without setting text or a click handler.
		if (userNode == null) return convertView;
		holder.account.setText(userNode.getName());
		// The handler is set on every bind, so a recycled row deletes the node it now shows, not
		// the one it showed before.
		holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.delete(userNode);
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView account;
		FrameLayout deleteImageView;
	}
}

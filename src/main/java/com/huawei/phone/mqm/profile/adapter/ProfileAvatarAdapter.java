/*
 * Supplies avatar choices to a grid, one cell per entry in the given string array. Cell n loads
 * the URL that GMKProfileUtil returns for id n, so the array only sets the number of cells. The
 * constructor checks the starting selection against the array length, and the getter and setter
 * let a caller read or replace it.
 */
package com.huawei.phone.mqm.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.cylara.R;

public class ProfileAvatarAdapter extends BaseAdapter{

	private String[] imageListStr;
	private Context mContext;
	private int index;
	private String lastSelected;
	public ProfileAvatarAdapter(Context mContext,String[] imageListStr,String lastSelected) {
		super();
		this.mContext = mContext;
		this.imageListStr = imageListStr;
		try{
			// With five images, "3" is kept and "7" becomes "0". A negative value such as "-1"
			// passes the length check. A non-numeric value throws NumberFormatException, which is
			// caught and logged, leaving lastSelected null.
			index=Integer.parseInt(lastSelected);
		        if(imageListStr.length>index)
		            this.lastSelected = lastSelected;
		        else		    
		            this.lastSelected = "0";//default
		}catch(Exception e){
		        DebugLog.debug("lastSelected", lastSelected);
		    DebugLog.printException(e);
		}
	}

	public String getLastSelected() {
		return lastSelected;
	}

	public void setLastSelected(String lastSelected) {
		this.lastSelected = lastSelected;
	}

	@Override
	public int getCount() {
		return imageListStr.length;
	}

	@Override
	public Object getItem(int position) {
		return imageListStr[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder viewHolder = null;
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.profile_avatar_item, parent, false);
			viewHolder.logo = (ImageView) view.findViewById(R.id.profile_item_img);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		// The position itself is the avatar id; imageListStr[position] is not consulted.
		String url=GMKProfileUtil.getProfileLogourl(position);
		UrlImageViewHelper.setUrlDrawable(viewHolder.logo, url,-1);	
		return view;
	}
		public class ViewHolder {
			ImageView logo;
		}
}

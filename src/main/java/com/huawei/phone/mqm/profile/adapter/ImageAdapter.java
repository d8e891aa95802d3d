/*
 * Shows one icon per profile and repeats the list endlessly once it holds three or more profiles.
 * In that case getCount reports Integer.MAX_VALUE, and getItem and getView reduce each position
 * modulo the list size, so with three profiles position 5 shows profile 2. getView reuses a row's
 * ViewHolder from its tag, turns the profile's logo string into a numeric id, and asks
 * GMKProfileUtil for the matching image URL, with a default icon when the lookup yields nothing.
 */
package com.huawei.phone.mqm.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.cylara.R;

import java.util.ArrayList;

public class ImageAdapter  extends BaseAdapter {
	private static final String TAG = "ImageAdapter";

    private ArrayList<MultiProfile> profileList;
    
	private Context mContext;
	public ImageAdapter(final Context context,ArrayList<MultiProfile> profileList) {
		this.mContext = context;
		this.profileList =  profileList;
	}
	public int getCount() {
		// Three or more profiles scroll endlessly
		int size = Integer.MAX_VALUE;
		// Fewer than three profiles are each shown once, and an empty list gives zero items.
		if(profileList.size()<3){
			size =  profileList.size();
		}
		return size;
	}
	public Object getItem(int position) {
		return profileList.get(position % profileList.size());
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View resultView = null;
		// A row is built only for a non-empty list; otherwise the method returns null.
		if(null != profileList && !profileList.isEmpty()){
			ViewHolder holder = null;
			if(convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_profile_image, parent, false);
				holder = new ViewHolder();
				holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			resultView = convertView;
			
			int profileIndex = position%profileList.size();
			DebugLog.info(TAG, "ImageAdaptergetView---------"+profileIndex);
			// An empty or non-digit logo keeps id 0, while "12" becomes 12. A digit string too
			// large for an int throws, is logged, and also leaves 0.
			int logourl=0;
    		String logo = profileList.get(profileIndex).getLogoUrl();
    		if(!TextUtils.isEmpty(logo) && TextUtils.isDigitsOnly(logo)){
    			try{
    				logourl=Integer.parseInt(logo);
    			}catch(Exception e){
    				DebugLog.printException(e);
    			}
    		}
    		// A null or empty URL for the id falls back to default_icon as the background.
    		if(GMKProfileUtil.getProfileLogourl(logourl) != null && !"".equals(GMKProfileUtil.getProfileLogourl(logourl))){
    			UrlImageViewHelper.setUrlDrawable(holder.ivIcon, GMKProfileUtil.getProfileLogourl(logourl),R.drawable.default_icon);
    		}else{
    			holder.ivIcon.setBackgroundResource(R.drawable.default_icon);
    		}
		}
		
		return resultView;
	}
	
	class ViewHolder {
		ImageView ivIcon;
		ImageView admin;
		TextView tvName;
	}
}

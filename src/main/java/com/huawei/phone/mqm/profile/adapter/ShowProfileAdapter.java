/*
 * Shows one icon per profile by deriving a numeric avatar id from each profile's logo string and
 * loading the URL that GMKProfileUtil maps it to. Rows are recycled through a ViewHolder kept in
 * the view's tag. getCount reports the true list size, while getItem and getView still reduce
 * positions modulo that size. Every item reports id 0.
 */
package com.huawei.phone.mqm.profile.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.cylara.R;

import java.util.List;

public class ShowProfileAdapter extends BaseAdapter {
    private List<MultiProfile> profileList;
    private LayoutInflater mInflater = null;

    public ShowProfileAdapter(Context context, List<MultiProfile> profileList) {
        super();
        this.profileList = profileList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.profileList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return this.profileList.get(position % this.profileList.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        int logourl = 0;
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.item_profile_image, parent, false);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Because the count equals the list size, the modulo leaves the position unchanged.
        String logo = this.profileList.get(position % this.profileList.size()).getLogoUrl();
        
        // A logo longer than three characters loses its first three characters and everything from
        // the first '.', so "abc12.png" becomes "12". Without a '.' at index 3 or later it
        // becomes empty, which ends as id 0 below.
        if(logo !=null && logo.length()>3){
        	int end = logo.indexOf(".");
        	logo = end >= 3 ? logo.substring(3,end) : "";
        }
        
        // Logos of three characters or fewer skip the trimming, so "7" parses to 7 while "abc"
        // fails to parse and becomes 0.
        try{
        	if(logo == null || "".equals(logo)){
        		logo ="0";
        	}
        	// A trimmed remainder that is not a number, such as "xy" from "abcxy.png", throws here
        	// and the catch sets id 0.
        	logourl=Integer.parseInt(logo);
        }catch(Exception e){
        	logourl=0;
        	DebugLog.printException(e);
        }finally{
        	// This block runs after both a successful and a failed parse, so logourl is always set
        	// before the lookup; an empty or null URL falls back to default_icon.
        	if(GMKProfileUtil.getProfileLogourl(logourl) != null && !"".equals(GMKProfileUtil.getProfileLogourl(logourl))){
        		UrlImageViewHelper.setUrlDrawable(holder.ivIcon, GMKProfileUtil.getProfileLogourl(logourl),-1);
        	}else{
        		holder.ivIcon.setBackgroundResource(R.drawable.default_icon);
        	}
        }
        // Anti-aliasing applies only to a drawable already on the view at this point, and a null
        // drawable is skipped.
        BitmapDrawable drawable = (BitmapDrawable) holder.ivIcon.getDrawable();
        if (drawable != null) {
            drawable.setAntiAlias(true);
        }
        return convertView;
    }
    
    class ViewHolder {
        ImageView ivIcon;
    }
}

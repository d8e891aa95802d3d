/*
 * Builds one row per profile with an avatar, a display name, an admin badge and a parental-control
 * label. Each row's views are looked up once and kept in a ViewHolder stored in the view's tag, so
 * recycled rows are only rebound. The rating map given at construction turns a profile's levels
 * string into the label text. The logo string is turned into a numeric id, which GMKProfileUtil
 * maps to a URL that is loaded with default_icon as the placeholder. getItem returns null, so
 * callers cannot fetch profiles through the adapter.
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
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Map;

public class ProfileAdapter extends BaseAdapter {
	private ArrayList<MultiProfile> profileList;
	private Context mContext;
	/**
	 * Keyed by a profile's levels string; the mapped value is shown after a leading space.
	 */
	Map<String, String> ratingList;
	public ProfileAdapter(final Context context, ArrayList<MultiProfile> profileList, final Map<String, String> ratingList) {
		super();
		this.mContext = context;
		this.profileList = profileList;
		this.ratingList=ratingList;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows; getView also checks for null before binding.
		return (null == profileList) ? 0 : profileList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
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
			view = LayoutInflater.from(mContext).inflate(R.layout.more_profile_item, parent, false);
			viewHolder.profileImg = (ImageView) view.findViewById(R.id.profile_item_left_img);
			viewHolder.adminImg = (ImageView) view.findViewById(R.id.admin_img);
			viewHolder.profileTextView = (TextView) view.findViewById(R.id.profile_textview);
			viewHolder.parentControlTextView = (TextView) view.findViewById(R.id.profile_item_parent_control);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		if (null != profileList) {
			MultiProfile vo = profileList.get(position);
			// The colour, badge visibility and label are set on every bind, so a recycled row does
			// not keep values from the profile it showed before.
			viewHolder.profileTextView.setTextColor(mContext.getResources().getColor(R.color.amber));
			if (vo.isSuper()) {
				viewHolder.adminImg.setVisibility(View.VISIBLE);
			} else {
				viewHolder.adminImg.setVisibility(View.GONE);
			}

			// Super profiles are shown by login name and all others by profile name.
			String showName = vo.isSuper() ? vo.getLoginName() : vo.getName();
			viewHolder.profileTextView.setText(showName);
			
			// A level that is absent from the map is looked up as null, and string concatenation
			// turns it into " null".
			if(null!=vo.getLevels() && (!TextUtils.isEmpty(vo.getLevels())) && null!=ratingList && (!ratingList.isEmpty())){
				viewHolder.parentControlTextView.setText(" "+ratingList.get(""+vo.getLevels()));
			} else {
				viewHolder.parentControlTextView.setText("");
			}
			int logourl = 0;
    		String logo = vo.getLogoUrl();
    		// Only all-digit logos are parsed, and the parse is not guarded, so a digit string
    		// beyond int range throws out of getView.
    		if(!TextUtils.isEmpty(logo) && TextUtils.isDigitsOnly(logo)){
    			logourl = Integer.parseInt(logo);
    		}
    		// Unlike the other adapters, this one hands over the URL even when the lookup returns
    		// nothing, relying on the placeholder.
    		UrlImageViewHelper.setUrlDrawable(viewHolder.profileImg, GMKProfileUtil.getProfileLogourl(logourl), R.drawable.default_icon);
		}
		return view;
	}

	public class ViewHolder {
		private ImageView profileImg;
		private ImageView adminImg;
		private TextView parentControlTextView;
		private TextView profileTextView;
	}

}

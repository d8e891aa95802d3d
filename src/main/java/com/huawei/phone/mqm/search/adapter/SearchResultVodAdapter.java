/*
 * Renders VOD search results as grid rows showing poster, name, credits and description, and opens
 * a detail screen when a row is tapped. getView passes the last position to the base adapter and
 * builds the rest in buildVodView, which reuses views through ViewHolder tags and hides the
 * placeholder entries made by getFakedData. Credit strings are normalised by the get helpers.
 * Audio items show a singer in the director slot and drop the actor row.
 */
package com.huawei.phone.mqm.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Cast;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.GridViewAdapter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.VodUtil;
import com.huawei.phone.mqm.vod.activity.PadVodDetailActivity;
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity;
import com.cylara.R;

import java.util.List;

/**
 * Vod vod search result adpater
 *  
 */

public class SearchResultVodAdapter extends GridViewAdapter<Vod> {


	/**
	 * Builds the adapter on an initial result list; the other constructor leaves the list to the
	 * base class.
	 */
	public SearchResultVodAdapter(Context context, List<Vod> data,
			AbsListView mGridView, int mColumnCount) {
		super(context, data, mGridView, mColumnCount);
		mContext = context;
	}
	private Context mContext;
	public SearchResultVodAdapter(Context context,AbsListView mGridView, int mColumnCount){
		super(context, mGridView, mColumnCount);
		mContext = context;
	}
	
	
	/**
	 * 为了摆放空白View专门创建的对象
	 */
	@Override
	protected Vod getFakedData() {
		Vod resultvod = new Vod();
		resultvod.setId("null");
		return resultvod;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// The last position is rendered by the base adapter; every other position gets a VOD row.
		if (list != null && position == getCount() - 1) {
			view = super.getView(position, view, parent);
		} else {
			view = this.buildVodView(view, position);
		}

		return view;
	}

	private View buildVodView(View convertView, int position) {
		DebugLog.info("ResultVodAdapter", "buildVodView---->position="+position);
		ViewHolder holder;
		// Inflates a new row and caches its child views only when the base class says the given
		// view cannot be reused.
		if(this.isNeedResetConvertView(convertView)){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.search_result_vod_series_list_item, null);
			holder = new ViewHolder();
			holder.actorLayout = (LinearLayout)convertView.findViewById(R.id.movies_info_actor);
			holder.mImageView = (ImageView)convertView.findViewById(R.id.poster);
			holder.mNameTextView = (TextView)convertView.findViewById(R.id.name);
			holder.directorText = (TextView)convertView.findViewById(R.id.director_text);
			holder.mDrector = (TextView)convertView.findViewById(R.id.director);
			holder.mActor = (TextView)convertView.findViewById(R.id.actor);
			holder.mdetail = (TextView)convertView.findViewById(R.id.details);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		if(list==null||list.isEmpty()){
			convertView.setVisibility(View.INVISIBLE);
		}else{
			Vod vod = list.get(position);			
			// Null entries and the "null"-id placeholder stay invisible.
			if (vod == null || "null".equals(vod.getId())) {
				convertView.setVisibility(View.INVISIBLE);
			}else{
				convertView.setVisibility(View.VISIBLE);
				String detail = "";
				String actor = "";
				String director = "";
				getPoster(holder.mImageView,vod);
				String name = vod.getName();
				Cast cast = vod.getCast();
				String singer = "";
				// All three credit strings stay "" when the item has no Cast, even though the
				// singer is read from getCasts and not from the Cast.
				if(cast!=null){
					singer = getSinger(vod);
					director = getDirector(cast);
					actor = getStars(cast);
				}
				detail = vod.getIntroduce();

				holder.mNameTextView.setText(name);
				// For audio items the director label and field are reused for the singer, and the
				// actor row is removed with GONE. Other items set the actor row back to visible,
				// since a recycled audio row may have hidden it.
				if(VodUtil.isAudioVod(vod)){
					holder.actorLayout.setVisibility(View.GONE);
					holder.directorText.setText(context.getString(R.string.singer));
					holder.mDrector.setText(singer);
				}else{
					holder.actorLayout.setVisibility(View.VISIBLE);
					holder.directorText.setText(context.getString(R.string.director));
					holder.mDrector.setText(director);
					holder.mActor.setText(actor);
				}
				holder.mdetail.setText(detail);
				setItemClickListener(position,convertView);
				convertView.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView mNameTextView;
        TextView mDrector;
        TextView mActor;
        TextView mdetail;
        ImageView mImageView;
        TextView directorText; 
        LinearLayout actorLayout;

	}
	
	/**
	 * The item is read from the list at tap time using the position captured at bind time, so it
	 * reflects the list as it is when clicked.
	 */
	private void setItemClickListener(final int position, View convertView) {
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Vod vod = list.get(position);
				Intent intent = null;
				// Tablets open PadVodDetailActivity and phones PhoneVodDetailActivity. The Vod
				// travels as a Serializable under "mvod", with FLAG_ACTIVITY_CLEAR_TOP set.
				if(Settings.isTablet()) {
					intent = new Intent(mContext, PadVodDetailActivity.class);
				} else {
					intent = new Intent(mContext,PhoneVodDetailActivity.class);
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("mvod", vod);
				intent.putExtras(mBundle);
				mContext.startActivity(intent);
			}
		});
	}

	private void getPoster(ImageView imageView, Vod vod) {
		String url = "";
		Picture picture = vod.getPicture();
		if (picture != null) {
			url = picture.getPosterOfSize(Picture.PictureSize.S);
		}

		// With no picture or an empty URL the helper shows bg_vod_poster, so a recycled cell
		// does not keep an earlier poster.
		UrlImageViewHelper.setUrlDrawable(imageView, url, R.drawable.bg_vod_poster);
	}
	
	/**
	 * Trims the string and turns ';' separators into ", ", so " A;B " becomes "A, B"; null or
	 * empty gives "".
	 */
	private String getDirector(Cast cast) {
		String director = cast.getDirector();
		if (!TextUtils.isEmpty(director)) {
			director = director.trim().replace(";", ", ");
		} else {
			director = "";
		}

		return director;
	}

	/**
	 * Applies the same normalisation as getDirector to the actor string.
	 */
	private String getStars(Cast cast) {
		String stars = cast.getActor();

		if (!TextUtils.isEmpty(stars)) {
			stars = stars.trim().replace(";", ", ");
		} else {
			stars = "";
		}
		return stars;
	}
	
	private String getSinger(Vod vod) {
		// Takes the "singer" entry of the map returned by getCasts.
		String singer = VodUtil.getInstance().getCasts(vod.getCasts()).get("singer");
		// A missing "singer" key gives null, which isEmpty treats like an empty string, so the
		// result is "".
		if (!TextUtils.isEmpty(singer)) {
			singer = singer.trim().replace(";", ", ");
		} else {
			singer = "";
		}
		return singer;
	}
}

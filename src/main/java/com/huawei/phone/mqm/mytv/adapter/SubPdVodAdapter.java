/*
 * Binds a list of Vod items to rows that show a poster, a badge image, a formatted score and a
 * name. getView inflates mytvgo_subpdvod_item only when no recycled view is offered, and caches
 * its four child views in a ViewHolder set as the view's tag so recycled rows skip the lookups.
 * Each bind fills every child from datas at that position, badge visibility included, so nothing
 * from an earlier row remains.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.cylara.R;

import java.util.List;

public class SubPdVodAdapter extends BaseAdapter {

	private Context ctx;

	private List<Vod> datas;
	
	/**
	 * Stored for callers through its getter and setter; no method in this adapter reads it.
	 */
	private ContentType contentType;
	//重新设置数据
	public List<Vod> getDatas() {
		return datas;
	}

	/**
	 * Only swaps the list reference; rows already on screen change after notifyDataSetChanged is
	 * called.
	 */
	public void setDatas(List<Vod> datas) {
		this.datas = datas;
	}

	public SubPdVodAdapter(Context ctx, List<Vod> datas){
		this.ctx = ctx;
		this.datas = datas;
	}

	public ContentType getContentType() {
		return contentType;
	}

	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Vod getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it changes whenever items shift in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(ctx).inflate(R.layout.mytvgo_subpdvod_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.vodPoster = (ImageView)convertView.findViewById(R.id.mytvgo_subpdvodPoster);
			viewHolder.vodHd = (ImageView)convertView.findViewById(R.id.mytvgo_subpdvodHd);
			viewHolder.vodScore = (TextView)convertView.findViewById(R.id.mytvgo_subpdvodScore);
			viewHolder.vodName = (TextView)convertView.findViewById(R.id.mytvgo_subpdvodName);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder =(ViewHolder)convertView.getTag();
		}
		Vod vod = datas.get(position);
		String url = "";
		// Phones ask the picture for size S and tablets for size M; with no picture the URL stays
		// empty and bg_vod_poster is still passed as the placeholder.
		if (vod.getPicture() !=null){
		   if(!Settings.isTablet()){
			   url =  vod.getPicture().getPosterOfSize(Picture.PictureSize.S);
		       
		   } else {
		       url = vod.getPicture().getPosterOfSize(Picture.PictureSize.M);
		   }
		   
		}
		UrlImageViewHelper.setUrlDrawable(viewHolder.vodPoster, url,R.drawable.bg_vod_poster);
		getHd(vod, viewHolder);
		viewHolder.vodScore.setText(ScoreUtil.scoreFormat(vod.getAverageScore()));
		viewHolder.vodName.setText(vod.getName());
		return convertView;
	}
	
	/**
	 * Only the first media file's definition is checked; 1 shows the badge, and any other value,
	 * or no media files at all (hd stays -1), hides it with INVISIBLE so the row keeps its layout
	 * space.
	 */
	private void getHd(Vod vod,ViewHolder holder){
		int hd = -1;
		List<VodMediaFile> media = vod.getMediaFiles();
		if (media != null && !media.isEmpty()) {
			
			hd = vod.getMediaFiles().get(0).getDefinition();
		}
		if (hd == 1) {
			holder.vodHd.setVisibility(View.VISIBLE);
		} else {
			holder.vodHd.setVisibility(View.INVISIBLE);
		}
		
	}
	class ViewHolder{
		ImageView vodPoster;
		ImageView vodHd;
		TextView vodScore;
		TextView vodName;
	}

}

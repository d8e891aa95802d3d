/*
 * Binds Vod items to rows with a poster, a badge, a score and a count of days left, where each
 * Vod's end time comes from the Content in contents whose id matches. getView reuses rows through
 * a ViewHolder tag, and btDay turns the matched end time and the NTP server time into a whole-day
 * count for the remaining-days text. datas and contents are two lists held by reference and
 * matched by id, not by position; clearAdapterList empties both in place and redraws.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.cylara.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class SubVodAdapter extends BaseAdapter {

	private Context ctx;

	private List<Vod> datas;
	
	/**
	 * Searched linearly by id on every bind, so its order does not need to follow datas.
	 */
	private List<Content>  contents;
	
	public List<Content> getContents() {
		return contents;
	}

	public void setContents(List<Content> contents) {
		this.contents = contents;
	}
	//重新设置数据
	public List<Vod> getDatas() {
		return datas;
	}

	public void setDatas(List<Vod> datas) {
		this.datas = datas;
	}

	public SubVodAdapter(Context ctx, List<Vod> datas,List<Content> contents){
		this.ctx = ctx;
		this.datas = datas;
		this.contents = contents;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(ctx).inflate(R.layout.mytvgo_subvod_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.vodPoster = (ImageView)convertView.findViewById(R.id.mytvgo_subvodPoster);
			viewHolder.vodHd = (ImageView)convertView.findViewById(R.id.mytvgo_subvodHd);
			viewHolder.vodScore = (TextView)convertView.findViewById(R.id.mytvgo_subvodScore);
			viewHolder.vodRemain = (TextView)convertView.findViewById(R.id.mytvgo_subvodRemain);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder =(ViewHolder)convertView.getTag();
		}
		Vod vod = datas.get(position);
		String url = "";
        if (vod.getPicture() != null) {
            if (!Settings.isTablet()) {
                url = vod.getPicture().getPosterOfSize(Picture.PictureSize.S);

            } else {
                url = vod.getPicture().getPosterOfSize(Picture.PictureSize.M);
            }

        }
		UrlImageViewHelper.setUrlDrawable(viewHolder.vodPoster, url,R.drawable.bg_vod_poster);
		getHd(vod, viewHolder);
		viewHolder.vodScore.setText(ScoreUtil.scoreFormat(vod.getAverageScore()));
		// Counts above 1 take the remaninings string; 1, 0 and negative counts take remanining.
		// For example 36 hours left is 1.5 days, rounded up to 2, giving the first string; 12
		// hours is 0.5, rounded up to 1, giving the second.
		int btDay = btDay(vod);
		if(btDay > 1){
			viewHolder.vodRemain.setText(btDay + " " + ctx.getResources().getString(R.string.remaninings));
		}else{
			viewHolder.vodRemain.setText(btDay + " " + ctx.getResources().getString(R.string.remanining));
		}
		return convertView;
	}
	
	/**
	 * Returns the days from the NTP server time to the matched end time; the server time is
	 * queried again on each call, so every bound row does one query.
	 */
	public int btDay(Vod vod){
		long serverTime= NtpTimeService.queryNtpTime();
		//没有匹配的内容时默认为当前时间
		String endTime = serverTime + "";
		for (Content c : contents) {
			if (c.getId().equals(vod.getId()))
			{
				endTime = c.getSerendtime();
				break;
			}
		}
		long endDate = 0;
		//不含"-"时按UTC格式解析
		if(endTime.indexOf("-")==-1){
			endDate= DateCalendarUtils.converUtcToLocalDate(endTime).getTime();
		}else{
			// With a dash, the text is parsed as yyyy-MM-dd HH:mm:ss in the formatter's zone and
			// the raw offset of DateCalendarUtils.getTimeZone() is added, which leaves out
			// daylight saving; a ParseException is logged and endDate stays 0.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			formatter.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
			//以当前时区对应的TimeZone为准
			TimeZone timezone = TimeZone.getTimeZone(DateCalendarUtils.getTimeZone());
			try {
				endDate = formatter.parse(endTime).getTime() + timezone.getRawOffset();
			} catch (ParseException e) {
				DebugLog.printException(e);
			}
		}
		// diff is in milliseconds; dividing by 86,400,000 as a float gives days, so 129,600,000 ms
		// becomes 1.5.
		long diff = endDate - serverTime;
		// The day count is rounded up from its whole part. 2.25 has whole part 2, the
		// fraction is above 0, and the result is 3. 3.0 gives 3. -1.5 gives -1 + 1 = 0.
		double diffDay = diff/(1000*60*60*24F);
		int wholeDay = (int) diffDay;
		if(diffDay != wholeDay){
			return wholeDay + 1;
		}else{
			return wholeDay;
		}
		
	}
	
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
		TextView vodRemain;
	}
	
    /**
     * Clears the caller's own lists, since both are held by reference, then asks attached views to
     * rebind with a count of 0.
     */
    public void clearAdapterList() {
        this.datas.clear();
        this.contents.clear();
        this.notifyDataSetChanged();
    }
}

/*
 * Binds a fixed list of Vod items, given to the constructor, to list or grid cells. Each cell
 * shows the name, formatted score, HD badge and poster of one Vod. Items whose id is the string
 * "null" are kept invisible. On tablets the name colour changes and the poster size is M. Clicks
 * go to the VodMovieListener only on phones, after a fast-repeat check.
 */
package com.huawei.phone.mqm.vod.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.huawei.phone.mqm.vod.service.VodMovieListener;
import com.cylara.R;

import java.util.List;

public class VodRecmAdapter extends BaseAdapter {
	private List<Vod> vodList;

	private LayoutInflater mInflater;
	private Context mContext;
	private Vod mVod;
	private VodMovieListener mVodMovieListener;

	public VodRecmAdapter(Context context, List<Vod> vodList, int columnNum,
			VodMovieListener vodMovieListener) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mVodMovieListener = vodMovieListener;
		this.vodList = vodList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so nothing is requested from it.
		return vodList == null ? 0 : vodList.size();
	}

	@Override
	public Object getItem(int position) {

		return vodList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The id is simply the position, so ids are not stable across list changes.
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflating with the parent but attachToRoot false applies the parent's layout parameters
		// without adding the view twice.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater
					.inflate(R.layout.item_vod_content_land, parent,false);
			holder.vodLayout = (RelativeLayout) convertView
					.findViewById(R.id.vod_layout);
			holder.vodIcon = (ImageView) convertView.findViewById(R.id.vodicon);
			holder.vodName = (TextView) convertView.findViewById(R.id.vodname);
			holder.hdPoster = (ImageView) convertView
					.findViewById(R.id.hd_poster);
			holder.vodScore = (TextView) convertView
					.findViewById(R.id.vod_score_text);

			if (Settings.isTablet()) {
			}

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		// A real item is shown as VISIBLE, a null or placeholder item as INVISIBLE, and an empty
		// list makes the cell GONE.
		if (vodList != null && !vodList.isEmpty()) {

			// Only tablets get the vod_name_text colour; on phones the name keeps the colour from
			// the layout.
			if (Settings.isTablet()) {
				holder.vodName.setTextColor(mContext.getResources().getColor(
						com.cylara.R.color.vod_name_text));
			}

			Vod vod = vodList.get(position);
			if (vod != null && !"null".equals(vod.getId())) {
				convertView.setVisibility(View.VISIBLE);

				getHd(vod, holder);

				holder.vodName.setText(vod.getName());

				holder.vodScore.setText(ScoreUtil.scoreFormat(vod
						.getAverageScore()));

				String mUrl;
				// The poster is requested only when a picture with a poster exists, using size M
				// on tablets and S on phones.
				if (vod.getPicture() != null
						&& vod.getPicture().getPoster() != null) {
					if (Settings.isTablet()) {
						mUrl = vod.getPicture().getPosterOfSize(
								Picture.PictureSize.M);
					} else {
						mUrl = vod.getPicture().getPosterOfSize(
								Picture.PictureSize.S);
					}
					UrlImageViewHelper.setUrlDrawable(holder.vodIcon, mUrl,
							com.cylara.R.drawable.bg_vod_poster);
				}
				// On tablets this adapter attaches no click listener to the cell layout.
				if (!Settings.isTablet()) {
					setLayoutClick(holder.vodLayout, position);

				}

			} else {
				convertView.setVisibility(View.INVISIBLE);
			}

		} else {
			convertView.setVisibility(View.GONE);
		}

		return convertView;
	}

	private void setLayoutClick(View layout, final int position) {

		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!DealSecondClickUtil.isFastDoubleClick(800)) {
					// The item is read from vodList at click time, and mVod keeps the last clicked
					// item.
					mVod = vodList.get(position);
					mVodMovieListener.onItemClick(mVod, position);
				}

			}
		});

	}

	class ViewHolder {
		RelativeLayout vodLayout;
		private ImageView vodIcon;
		private TextView vodName;
		private ImageView hdPoster;
		private TextView vodScore;
	}

	// 是否高清
	private void getHd(Vod vod, ViewHolder holder) {

		// The badge is visible only when the first media file's definition equals 1; missing media
		// leaves hd at -1, which hides it.
		List<VodMediaFile> media = vod.getMediaFiles();
		int hd = -1;
		if (media != null && !media.isEmpty()) {
			hd = vod.getMediaFiles().get(0).getDefinition();
		}

		if (hd == 1) {
			holder.hdPoster.setVisibility(View.VISIBLE);
		} else {
			holder.hdPoster.setVisibility(View.INVISIBLE);
		}
	}
}

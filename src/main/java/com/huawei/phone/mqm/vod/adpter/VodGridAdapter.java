/*
 * Renders a list of Vod items as cells of a grid adapter that extends GridViewAdapter. getView
 * hands the last position to the superclass whenever the list is set, and builds every other cell
 * itself in doLoadView. Items whose id is the string "null", such as the one getFakedData creates,
 * are drawn as invisible placeholders. A click on a real cell is dropped if DealSecondClickUtil
 * flags it as a fast repeat; otherwise it goes to the VodMovieListener with the item and its
 * position.
 */
package com.huawei.phone.mqm.vod.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.phone.mqm.commom.GridViewAdapter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.huawei.phone.mqm.vod.service.VodMovieListener;
import com.cylara.R;

import java.util.List;

public class VodGridAdapter extends GridViewAdapter<Vod> {
	private LayoutInflater mInflater;
	private Context mContext;
	private Vod mVod;
	private VodMovieListener mVodMovieListener;

	public VodGridAdapter(Context context, AbsListView absListView,
			int columnNum, VodMovieListener vodMovieListener) {
		super(context, absListView, columnNum);
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mVodMovieListener = vodMovieListener;

	}

	/**
	 * Supplies a placeholder Vod whose id is the string "null"; doLoadView recognises that id and
	 * hides the cell with INVISIBLE, so the cell keeps its grid slot.
	 */
	@Override
	protected Vod getFakedData() {
		Vod vod = new Vod();
		vod.setId("null");
		return vod;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// For a list of 10 items, position 9 goes to super.getView and positions 0 to 8 come from
		// doLoadView; if list is null, every position comes from doLoadView.
		return (list != null) && (position == (getCount() - 1)) ? super
				.getView(position, convertView, parent) : doLoadView(position,
				convertView);
	}

	private View doLoadView(final int position, View convertView) {
		ViewHolder holder;
		// isNeedResetConvertView is inherited; when it returns true, a fresh layout is inflated
		// and its child views are cached in a ViewHolder stored as the view tag.
		if (isNeedResetConvertView(convertView)) {
			holder = new ViewHolder();
			convertView = mInflater
					.inflate(R.layout.item_vod_content_land, null);
			holder.vodLayout = (RelativeLayout) convertView
					.findViewById(R.id.vod_layout);
			holder.vodIcon = (ImageView) convertView.findViewById(R.id.vodicon);
			holder.vodName = (TextView) convertView.findViewById(R.id.vodname);
			holder.hdPoster = (ImageView) convertView
					.findViewById(R.id.hd_poster);
			holder.vodScore = (TextView) convertView
					.findViewById(R.id.vod_score_text);
			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		// A real item is shown as VISIBLE, a null or placeholder item as INVISIBLE, and a null or
		// empty list makes the cell GONE.
		if (list != null && !list.isEmpty()) {

			Vod vod = list.get(position);
			if (vod != null && !"null".equals(vod.getId())) {
				convertView.setVisibility(View.VISIBLE);

				getHd(vod, holder);

				holder.vodName.setTextColor(mContext.getResources()
						.getColor(com.cylara.R.color.white));
				holder.vodName.setText(vod.getName());

				holder.vodScore.setText(ScoreUtil.scoreFormat(vod
						.getAverageScore()));

				// Tablets ask for the M poster size and phones for the S size; without a picture
				// or poster, mUrl stays null and is passed with the bg_vod_poster drawable.
				String mUrl = null;
				if (vod.getPicture() != null
						&& vod.getPicture().getPoster() != null) {
					if (Settings.isTablet()) {
						mUrl = vod.getPicture().getPosterOfSize(
								Picture.PictureSize.M);
					} else {
						mUrl = vod.getPicture().getPosterOfSize(
								Picture.PictureSize.S);
					}
				}
				UrlImageViewHelper.setUrlDrawable(holder.vodIcon, mUrl,
						com.cylara.R.drawable.bg_vod_poster);
				// The listener is set again on every bind, so a recycled cell reports the position
				// it shows now.
				setLayoutClick(holder.vodLayout, position);

			} else {
				convertView.setVisibility(View.INVISIBLE);
			}

		} else {
			convertView.setVisibility(View.GONE);
		}

		return convertView;
	}

	// 是否高清
	private void getHd(Vod vod, ViewHolder holder) {

		// The HD badge is shown only when the first media file's definition is 1; with no media
		// files, hd stays -1 and the badge is hidden.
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

	private void setLayoutClick(View layout, final int position) {

		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!DealSecondClickUtil.isFastDoubleClick(800)) {
					// The item is read from the list at click time, and mVod keeps the last
					// clicked item.
					mVod = list.get(position);
					mVodMovieListener.onItemClick(mVod, position);
				}

			}
		});

	}

	/**
	 * Caches the child views of one cell, so a recycled view skips repeated findViewById lookups.
	 */
	class ViewHolder {
		RelativeLayout vodLayout;
		private ImageView vodIcon;
		private TextView vodName;
		private ImageView hdPoster;
		private TextView vodScore;
	}

}

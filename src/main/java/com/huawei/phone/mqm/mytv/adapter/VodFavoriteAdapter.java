/*
 * Shows Vod items in a list with two layouts chosen by Settings.isTablet(), and gathers the items
 * the user marks into vodDeleteList. On phones each row holds a right-side panel placed past the
 * row's right edge; tapping it calls listView.hiddenRight, adds the row's vod to vodDeleteList and
 * passes that list to unFavListener.unFavVod. On tablets each row has a check box and a zh image
 * that show only after showDeleteIcon; checking adds the vod and unchecking removes it. No
 * constructor sets vodList, so setVodList must come before the list asks for a count.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.mytv.FavoriteFragment;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.cylara.R;

import java.util.List;

@SuppressLint("NewApi")
public class VodFavoriteAdapter extends BaseAdapter {
	private List<Vod> vodList;
	private Context mContext;
	private FavoriteFragment.UnFavListener unFavListener;
	private List<Vod> vodDeleteList;
	private SlideDeleteListView listView;
	private boolean isShowDeleteIcon = false;
	private int mRightHeight;

	public VodFavoriteAdapter(Context mContext) {
		super();
		this.mContext = mContext;

	}

	public VodFavoriteAdapter(Context mContext, List<Vod> vodDeleteList) {
		super();
		this.mContext = mContext;
		this.vodDeleteList = vodDeleteList;
	}

	public VodFavoriteAdapter(Context mContext, List<Vod> vodDeleteList,
			FavoriteFragment.UnFavListener unFavListener) {
		super();
		this.mContext = mContext;
		this.vodDeleteList = vodDeleteList;
		this.unFavListener = unFavListener;
	}

	/**
	 * Only this constructor sets listView and mRightHeight, which the phone row setup and its
	 * click handler use; mRightHeight is the pixel size of mytvgo_fav_item_height.
	 */
	public VodFavoriteAdapter(Context mContext, List<Vod> vodDeleteList,
			FavoriteFragment.UnFavListener unFavListener,
			SlideDeleteListView listView) {
		super();
		this.mContext = mContext;
		this.vodDeleteList = vodDeleteList;
		this.unFavListener = unFavListener;
		this.listView = listView;
		mRightHeight = mContext.getResources().getDimensionPixelSize(
				R.dimen.mytvgo_fav_item_height);
	}

	/**
	 * @return the vodList
	 */
	public List<Vod> getVodList() {
		return vodList;
	}

	/**
	 * @param vodList
	 *            the vodList to set
	 */
	public void setVodList(List<Vod> vodList) {
		this.vodList = vodList;
	}

	@Override
	public int getCount() {

		return vodList.size();
	}

	@Override
	public Object getItem(int position) {

		return vodList.get(position);
	}

	@Override
	public long getItemId(int vodPosition) {

		return vodPosition;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.mytvgo_fav_item, parent, false);
			holder.name = (TextView) convertView
					.findViewById(R.id.mytvgo_fav_name);
			// Fields not found for the current layout stay null (introduce and itemRightLayout on
			// tablets, deleteCheck, score and zh on phones), so later code reads each only under
			// the same isTablet test.
			holder.introduce = null;
			holder.logo = (ImageView) convertView
					.findViewById(R.id.mytvgo_fav_logo);
			holder.hdPoster = (ImageView) convertView
					.findViewById(R.id.mytvgo_fav_hd_poster);
			holder.deleteCheck = null;
			holder.score = null;
			if (!Settings.isTablet()) {
				holder.introduce = (TextView) convertView
						.findViewById(R.id.mytvgo_fav_introduce);

			} else {

				holder.score = (TextView) convertView
						.findViewById(R.id.mytvgo_fav_score);
				holder.zh = (ImageView) convertView.findViewById(R.id.zh);
				holder.deleteCheck = (CheckBox) convertView
						.findViewById(R.id.delete_checkbox);

			}

			if (!Settings.isTablet()) {
				holder.itemRightLayout = (RelativeLayout) convertView
						.findViewById(R.id.mytvgo_fav_item_right);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemRightLayout
						.getLayoutParams();
				// The negative right margin, equal to mytvgo_fav_delete_width, places that much of
				// the panel beyond the row's right edge.
				params.rightMargin = -(int) mContext.getResources()
						.getDimension(R.dimen.mytvgo_fav_delete_width);
				holder.itemRightLayout.setLayoutParams(params);
				// On phones the row height is set explicitly to mRightHeight, replacing the
				// layout's own height.
				AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, mRightHeight);
				convertView.setLayoutParams(lp);

			}
			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}
		final Vod vod = vodList.get(position);
		holder.name.setText(vod.getName());
		if (!Settings.isTablet()) {
			holder.introduce.setText(vod.getIntroduce());

		}
		String url = "";
		if (vod.getPicture() != null) {
			if (!Settings.isTablet()) {
				url = vod.getPicture().getPosterOfSize(Picture.PictureSize.S);

			} else {
				url = vod.getPicture().getPosterOfSize(Picture.PictureSize.M);
			}

		}
		UrlImageViewHelper.setUrlDrawable(holder.logo, url,
				R.drawable.bg_vod_poster);
		getHd(vod, holder);
		if (!Settings.isTablet()) {
			// A new listener is set on each bind so it captures this position's vod, not the one a
			// recycled row showed before.
			holder.itemRightLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listView.hiddenRight(listView.getmPreItemView());
					vodDeleteList.add(vod);
					unFavListener.unFavVod(vodDeleteList);
				}
			});

		} else {

			// In delete mode the box is reset before the listener is replaced. If a recycled box
			// was checked, the reset removes the previous row's vod.
			if (isShowDeleteIcon) {
				holder.deleteCheck.setChecked(false);
			}
			holder.deleteCheck
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

							if (isChecked) {
								vodDeleteList.add(vod);
							} else {
								vodDeleteList.remove(vod);
							}

						}
					});

			// Both visibilities follow the flag on each bind, so toggling the mode and calling
			// notifyDataSetChanged updates every visible row.
			if (isShowDeleteIcon) {
				holder.deleteCheck.setVisibility(View.VISIBLE);
				holder.zh.setVisibility(View.VISIBLE);
				holder.deleteCheck.setChecked(false);
			} else {
				holder.deleteCheck.setVisibility(View.INVISIBLE);
				holder.zh.setVisibility(View.INVISIBLE);
			}
			holder.score.setText(ScoreUtil.scoreFormat(vod.getAverageScore()));

		}

		return convertView;
	}

	/**
	 * Same rule as the other adapters' getHd: only the first media file's definition counts, and 1
	 * shows hdPoster.
	 */
	private void getHd(Vod vod, ViewHolder holder) {
		int hd = -1;
		List<VodMediaFile> media = vod.getMediaFiles();
		if (media != null && !media.isEmpty()) {

			hd = vod.getMediaFiles().get(0).getDefinition();
		}
		if (hd == 1) {
			holder.hdPoster.setVisibility(View.VISIBLE);
		} else {
			holder.hdPoster.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * One holder per inflated row, stored as its tag.
	 */
	public class ViewHolder {

		TextView name;
		TextView introduce;
		RelativeLayout itemRightLayout;
		ImageView logo;
		ImageView hdPoster;
		CheckBox deleteCheck;
		TextView score;
		ImageView zh;

	}

	/**
	 * Turns on delete mode for tablet rows; during the rebind each visible box is reset to
	 * unchecked.
	 */
	public void showDeleteIcon() {

		isShowDeleteIcon = true;
		notifyDataSetChanged();

	}

	/**
	 * Hides the boxes on the next rebind without clearing their checked state or vodDeleteList.
	 */
	public void dismissDeleteIcon() {
		isShowDeleteIcon = false;
		notifyDataSetChanged();

	}

}

/*
 * Adapter that turns a list of Vod items into poster cells for a horizontal list, each showing the
 * poster, a formatted average score, the name and an HD badge. The list given to setData is kept
 * as is and getData returns that same list, so the scroll listeners in this package append to it
 * directly and then call notifyDataSetChanged. Cells are recycled through a ViewHolder stored in
 * each view's tag.
 */
package com.huawei.phone.mqm.recommended.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.cylara.R;

import java.util.List;

/**
 * 查看猎点之选、预告、独家、全部的适配器
 */
class RecommendedItemAdapter extends BaseAdapter {
    /**
     * TAG
     */
    private static final String TAG = "RecommendedItemAdapter";


    /**
     * 填充器
     */
    private LayoutInflater mLayoutInflater;

    /**
     * 数据
     */
    private List<Vod> mData;

    /**
     * Pixel sizes read once from dimension resources; getDimension returns a float, which the cast
     * truncates.
     */
    private final int mPaddingLeft;
    private final int mPaddingRight;

    public RecommendedItemAdapter(Context context, LayoutInflater layoutInflater) {
        mLayoutInflater = layoutInflater;
        mPaddingLeft = (int) context.getResources().getDimension(R.dimen.listItem_recommended_phone_main_layout_paddingLeft);
        mPaddingRight = (int) context.getResources().getDimension(R.dimen.listItem_recommended_phone_main_layout_paddingRight);
    }

    /**
     * The list is stored, not copied; after changing it, callers must call notifyDataSetChanged so
     * the view redraws.
     */
    public void setData(List<Vod> data) {
        mData = data;
    }

    public List<Vod> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (null == mData) ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return (null == mData) ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;

        // A cell is inflated only when no recycled view is offered; its child views are looked up
        // once and cached in the tag so reuse skips findViewById.
        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.list_item_for_phone_recommended_sub_layout_horiz_vod, null);
            holder = new ViewHolder();
            holder.mainLayout = view.findViewById(R.id.main_layout);
            holder.vodIcon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.hdPoster = (ImageView) view.findViewById(R.id.hd_poster);
            holder.vodStore = (TextView) view.findViewById(R.id.tv_vod_store);
            holder.vodName = (TextView) view.findViewById(R.id.tv_poster_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final Vod vod = mData.get(position);
        if (vod != null) {
            // Only the first cell gets left padding, so the row starts inset from the edge; every
            // cell keeps right padding as the gap to its neighbour.
            if (position == 0) {
                holder.mainLayout.setPadding(mPaddingLeft, 0, mPaddingRight, 0);
            } else {
                holder.mainLayout.setPadding(0, 0, mPaddingRight, 0);
            }
            getHd(vod, holder);
            String name = vod.getName();

            // ScoreUtil.scoreFormat turns the average score into the text shown.
            String averageStore = ScoreUtil.scoreFormat(vod.getAverageScore());
            holder.vodStore.setText(averageStore);
            holder.vodName.setText(name);
            // Without a picture or poster, an empty URL is passed with the same bg_vod_poster
            // default, so the image view is still given a value on every bind.
            if (vod.getPicture() != null && vod.getPicture().getPoster() != null) {
                String mUrl = vod.getPicture().getPosterOfSize(Picture.PictureSize.S);
                UrlImageViewHelper.setUrlDrawable(holder.vodIcon, mUrl, R.drawable.bg_vod_poster);
            } else {
                String mUrl = "";
                UrlImageViewHelper.setUrlDrawable(holder.vodIcon, mUrl, R.drawable.bg_vod_poster);
            }
        }

        return view;
    }


    /**
     * Only the first media file's definition is read: 1 shows the HD badge, any other value or no
     * media files (hd stays -1) hides it. INVISIBLE keeps the badge's space so the cell layout
     * does not shift.
     */
    private void getHd(Vod vod, ViewHolder viewHolder) {
        int hd = -1;
        List<VodMediaFile> mediafiles = vod.getMediaFiles();
        if (null != mediafiles && !mediafiles.isEmpty()) {
            VodMediaFile vodMediaFile = vod.getMediaFiles().get(0);
            hd = vodMediaFile.getDefinition();
        }
        if (hd == 1) {
            viewHolder.hdPoster.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hdPoster.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Caches a cell's child views; one instance lives in each inflated view's tag.
     */
    class ViewHolder {
        private View mainLayout;
        private ImageView vodIcon;
        private ImageView hdPoster;
        private TextView vodStore;
        private TextView vodName;
    }
}

/*
 * Renders VOD search results for the pad layout as grid cells with poster, HD badge, name and
 * formatted score. Taps go to a VodMovieListener instead of starting an activity here. getView
 * passes the last position to the base adapter and builds the rest in buildVodView, which reuses
 * views through ViewHolder tags and hides the "null"-id placeholders from getFakedData. On tablets
 * a tap also calls SetBackGroundTran.setBack and records the tapped position in selectPosition,
 * which callers read through getSelectPosition.
 */
package com.huawei.phone.mqm.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.GridViewAdapter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.search.utils.SetBackGroundTran;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.huawei.phone.mqm.vod.service.VodMovieListener;
import com.cylara.R;

import java.util.List;

/**
 * Vod vod search result adpater
 *   
 */

public class SearchResultVodPadAdapter extends GridViewAdapter<Vod> {

    /**
     * Log tag for the score debug line.
     */
    private static final String TAG="SearchResultVodPadAdapter";

    public int getSelectPosition() {
        return selectPosition;
    }

    // mark the selected gridview position
    private int selectPosition = 0;

    /**
     * Called on tablet taps, before selectPosition is updated.
     */
    private SetBackGroundTran setBackGroundTran;

    /**
     * Receives each accepted tap together with the tapped Vod and its position.
     */
    private VodMovieListener vodMovieListener;

    /**
     * Only stores the index; it does not refresh the grid.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Both constructors take the background callback and the tap listener; this one also supplies
     * the initial result list.
     */
    public SearchResultVodPadAdapter(Context context, List<Vod> data,
                                     AbsListView mGridView, int mColumnCount, SetBackGroundTran setBackGroundTran, VodMovieListener vodMovieListener) {
        super(context, data, mGridView, mColumnCount);
        mContext = context;
        this.setBackGroundTran = setBackGroundTran;
        this.vodMovieListener = vodMovieListener;
    }

    private Context mContext;

    public SearchResultVodPadAdapter(Context context,AbsListView mGridView, int mColumnCount, SetBackGroundTran setBackGroundTran, VodMovieListener vodMovieListener){
        super(context, mGridView, mColumnCount);
        mContext = context;
        this.setBackGroundTran = setBackGroundTran;
        this.vodMovieListener = vodMovieListener;
    }

    /**
     * Placeholder whose id is the literal "null"; buildVodView leaves such a cell invisible.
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
        // The last position is rendered by the base adapter; every other position gets a VOD cell.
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
        if(this.isNeedResetConvertView(convertView)){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_result_vod_series_list_item, null);
            holder = new ViewHolder();
            holder.poster = (ImageView) convertView.findViewById(R.id.poster);
            holder.hdImage = (ImageView) convertView.findViewById(R.id.search_hd_image);
            holder.vodName = (TextView) convertView.findViewById(R.id.name);
            holder.vodScore = (TextView) convertView.findViewById(R.id.vod_score);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        if(list==null||list.isEmpty()){
            convertView.setVisibility(View.INVISIBLE);
        }else{
            Vod vod = list.get(position);
            // Null entries and "null"-id placeholders are hidden rather than bound.
            if (vod == null || "null".equals(vod.getId())) {
                convertView.setVisibility(View.INVISIBLE);
            }else{
                convertView.setVisibility(View.VISIBLE);
                getPoster(holder.poster, vod);
                getHd(vod,holder);

                String name = vod.getName();
                // Score text comes from ScoreUtil.scoreFormat applied to the item's average score.
                String score = ScoreUtil.scoreFormat(vod.getAverageScore());

                DebugLog.debug(TAG,"score:"+score);

                holder.vodName.setText(name);
                holder.vodScore.setText(score);

                setItemClickListener(position,convertView);
                convertView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        //poster
        ImageView poster;
        //hd
        ImageView hdImage;
        //vod name
        TextView vodName;
        //score
        TextView vodScore;

    }

    private void setItemClickListener(final int position, View convertView) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that DealSecondClickUtil.isFastDoubleClick reports for the 800 ms window
                // are dropped before the listener is called.
                if (!DealSecondClickUtil.isFastDoubleClick(800L)) {
                    // Read at tap time by the position captured when the cell was bound.
                    Vod vod = list.get(position);
                    vodMovieListener.onItemClick(vod, position);
                    if(Settings.isTablet()) {
                        setBackGroundTran.setBack();
                        setSelectPosition(position);
                    }
                }
            }
        });
    }

    /**
     * Only the first media file's definition is checked. A value of 1 shows the badge; another
     * value, a null list or an empty list (where def stays -1) hides it. The badge is hidden with
     * INVISIBLE, so the cell keeps its layout space.
     */
    private void getHd(Vod vod,ViewHolder holder){
        List<VodMediaFile> media = vod.getMediaFiles() ;
        int def = -1;
        if(media!=null&&!media.isEmpty()){
            def = vod.getMediaFiles().get(0).getDefinition();
        }
        if(def == 1){
            holder.hdImage.setVisibility(View.VISIBLE);
        }else{
            holder.hdImage.setVisibility(View.INVISIBLE);
        }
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

}

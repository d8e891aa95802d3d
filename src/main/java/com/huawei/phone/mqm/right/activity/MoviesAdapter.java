/*
 * Binds a list of price objects to list rows, each row showing the Vod whose id matches the price
 * object's content id. The price list comes in through the constructor and fixes the row count.
 * The Vod list is set separately through setVodList and is only searched when a row is drawn, so
 * rows can be shown before any Vod details exist and filled once the list is set and the view
 * redrawn. Row views are recycled through a ViewHolder kept in the view's tag, and each bind
 * either fills or clears the name, score and badge.
 */
package com.huawei.phone.mqm.right.activity;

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
import com.huawei.ott.model.mem.node.PriceObject;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.ScoreUtil;
import com.cylara.R;

import java.util.List;

@SuppressLint("InflateParams")
public class MoviesAdapter extends BaseAdapter
{
    private LayoutInflater inflater;

    private Context mActivity;

    /**
     * One row per entry; getCount treats a null list as empty.
     */
    private List<PriceObject> priceObjList;

    /**
     * Searched by Vod id for every row; while it is null, every row is drawn blank.
     */
    private List<Vod> vodList;

    private int mSelectPos = 0;

    public MoviesAdapter(Context activity, List<PriceObject> priceObjList)
    {
        this.mActivity = activity;
        inflater = LayoutInflater.from(activity);
        this.priceObjList = priceObjList;
    }

    public List<Vod> getVodList()
    {
        return vodList;
    }

    public void setVodList(List<Vod> vodlist)
    {
        this.vodList = vodlist;
    }

    public int getmSelectPos()
    {
        return mSelectPos;
    }

    public void setmSelectPos(int mSelectPos)
    {
        this.mSelectPos = mSelectPos;
    }

    /**
     * Returns the number of price objects shown in the list.
     * 
     * @return The number of items
     */

    @Override
    public int getCount()
    {
        return priceObjList != null ? priceObjList.size() : 0;
    }

    /**
     * Returns the item ID associated with the specified postion in the list.
     * 
     * @param position
     * @return The ID of the item in the list.
     */
    @Override
    public long getItemId(int position)
    {
        // The position itself serves as the id, so an item's id changes whenever the price list is
        // reordered.
        return Long.valueOf(position);
    }

    /**
     * Returns the item associated with the specified position in the list.
     * 
     * @param position
     * @return The item data at the specified position.
     */
    @Override
    public Object getItem(int position)
    {
        return priceObjList.get(position);
    }

    public boolean isScreenOrient()
    {
        // 2 is the value of Configuration.ORIENTATION_LANDSCAPE.
        return mActivity.getResources().getConfiguration().orientation == 2;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            /* 加载资源文件 */
            convertView = inflater.inflate(R.layout.item_vod_content_land, null);
            /* 填充数据 */
            holder = new ViewHolder();
            holder.vodLayout = (RelativeLayout) convertView.findViewById(R.id.vod_layout);
            holder.vodIcon = (ImageView) convertView.findViewById(R.id.vodicon);
            holder.vodName = (TextView) convertView.findViewById(R.id.vodname);
            holder.hdPoster = (ImageView) convertView.findViewById(R.id.hd_poster);
            holder.vodScore = (TextView) convertView.findViewById(R.id.vod_score_text);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only phones in landscape have their row padding zeroed; in other cases the padding from
        // the layout is left as it is.
        if (isScreenOrient() && !Settings.isTablet())
        {
            convertView.setPadding(0, 0, 0, 0);
        }
        /* 设置文字和图片 */
        PriceObject priceObject = priceObjList.get(position);
        // Example: a price object with content id "A" shows the Vod whose id is "A", or a blank
        // row when vodList has no such Vod.
        Vod vod = getCurVod(priceObject.getContentId());

        // If no Vod matches or vodList is unset, the row is cleared so the recycled view shows
        // no earlier content.
        if (vod != null)
        {
            // 显示高清标识
            getHd(vod, holder);
            if (Settings.isTablet())
            {
                holder.vodName.setTextColor(mActivity.getResources().getColor(R.color.black));
            }
            else
            {
                holder.vodName.setTextColor(mActivity.getResources().getColor(R.color.white));
            }
            holder.vodName.setText(vod.getName());
            holder.vodScore.setText(ScoreUtil.scoreFormat(vod.getAverageScore()));
            // Without a picture or poster the helper is still called, with a null URL and the
            // placeholder resource, so the icon is set on every bind; tablets ask for the M poster
            // size and phones for S.
            if (vod.getPicture() != null && vod.getPicture().getPoster() != null)
            {
                String mUrl;
                if (Settings.isTablet())
                {
                    mUrl = vod.getPicture().getPosterOfSize(Picture.PictureSize.M);
                }
                else
                {
                    mUrl = vod.getPicture().getPosterOfSize(Picture.PictureSize.S);
                }
                UrlImageViewHelper.setUrlDrawable(holder.vodIcon, mUrl, R.drawable.bg_vod_poster);
            }
            else
            {
                UrlImageViewHelper.setUrlDrawable(holder.vodIcon, null, R.drawable.bg_vod_poster);
            }
        }
        else
        {
            holder.vodName.setText("");
            holder.vodScore.setText("");
            holder.hdPoster.setVisibility(View.INVISIBLE);
            UrlImageViewHelper.setUrlDrawable(holder.vodIcon, null, R.drawable.bg_vod_poster);
        }
        return convertView;
    }

    /**
     * get ultra hd icon
     */
    private void getHd(Vod vod, ViewHolder holder)
    {

        List<VodMediaFile> media = vod.getMediaFiles();
        int hd = -1;
        if (media != null && !media.isEmpty())
        {
            hd = vod.getMediaFiles().get(0).getDefinition();
        }
        if (hd == 1)
        {
            holder.hdPoster.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.hdPoster.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 获取VOD信息
     * 
     * @param tvid
     *            VOD ID
     */
    private Vod getCurVod(String tvid)
    {
        Vod curVod = null;
        if (vodList != null)
        {
            for (int i = 0; i < vodList.size(); i++)
            {
                if (tvid.equals(vodList.get(i).getId()))
                {
                    curVod = vodList.get(i);
                    break;
                }
            }
        }
        return curVod;
    }

    /**
     * Holds a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    static class ViewHolder
    {

        RelativeLayout vodLayout;

        private ImageView vodIcon;

        private TextView vodName;

        private ImageView hdPoster;

        private TextView vodScore;

    }

}

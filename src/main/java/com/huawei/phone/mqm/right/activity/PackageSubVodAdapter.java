/*
 * Binds a list of Vod items to rows, one row per Vod, choosing a tablet or phone row layout when a
 * view is first inflated. Each bind sets the poster, the definition badge, the formatted average
 * score and the trimmed name. Row views are recycled through a ViewHolder stored in the view's
 * tag. The data list can be replaced with setDatas, and a content type can be stored and read
 * back.
 */
package com.huawei.phone.mqm.right.activity;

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

public class PackageSubVodAdapter extends BaseAdapter
{
    private Context ctx;

    /**
     * Must not be null, because getCount, getItem and getView read it without a check.
     */
    private List<Vod> datas;

    private ContentType contentType;

    public List<Vod> getDatas()
    {
        return datas;
    }

    public void setDatas(List<Vod> datas)
    {
        this.datas = datas;
    }

    public PackageSubVodAdapter(Context ctx, List<Vod> datas)
    {
        super();
        this.ctx = ctx;
        this.datas = datas;
    }

    public ContentType getContentType()
    {
        return contentType;
    }

    public void setContentType(ContentType contentType)
    {
        this.contentType = contentType;
    }

    @Override
    public int getCount()
    {
        return datas.size();

    }

    @Override
    public Vod getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {

        // The position doubles as the id, so ids follow the list order rather than the Vod.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if (convertView == null)
        {
            // The layout is chosen only when a new view is inflated; both layouts must define the
            // four ids looked up below, or the holder fields end up null.
            if (Settings.isTablet())
            {
                convertView = LayoutInflater.from(ctx).inflate(R.layout.tablet_sub_package_vod, parent, false);
            }
            else
            {
                convertView = LayoutInflater.from(ctx).inflate(R.layout.mytvgo_subpdvod_item, parent, false);
            }

            viewHolder = new ViewHolder();

            viewHolder.vodPoster = (ImageView) convertView.findViewById(R.id.mytvgo_subpdvodPoster);
            viewHolder.vodHd = (ImageView) convertView.findViewById(R.id.mytvgo_subpdvodHd);
            viewHolder.vodScore = (TextView) convertView.findViewById(R.id.mytvgo_subpdvodScore);
            viewHolder.vodName = (TextView) convertView.findViewById(R.id.mytvgo_subpdvodName);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Vod vod = datas.get(position);

        // Stays an empty string when the Vod has no picture, and is passed to the helper together
        // with the placeholder resource; tablets ask for the M poster size and phones for S.
        String url = "";
        if (vod.getPicture() != null)
        {
            if (!Settings.isTablet())
            {
                url = vod.getPicture().getPosterOfSize(Picture.PictureSize.S);
            }
            else
            {
                url = vod.getPicture().getPosterOfSize(Picture.PictureSize.M);
            }
        }

        UrlImageViewHelper.setUrlDrawable(viewHolder.vodPoster, url, R.drawable.bg_vod_poster);
        getHd(vod, viewHolder);
        viewHolder.vodScore.setText(ScoreUtil.scoreFormat(vod.getAverageScore()));
        // The name is trimmed before display, so every Vod in the list needs a non-null name.
        viewHolder.vodName.setText(vod.getName().trim());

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
            holder.vodHd.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.vodHd.setVisibility(View.INVISIBLE);
        }

    }

    class ViewHolder
    {
        ImageView vodPoster;

        ImageView vodHd;

        TextView vodScore;

        TextView vodName;

    }

}

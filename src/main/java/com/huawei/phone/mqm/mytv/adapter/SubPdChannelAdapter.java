/*
 * Shows a list of channels as rows of logo image and name, loading each logo from its URL with a
 * poster drawable as the fallback. The channel list is swapped through setDatas, and a content
 * type can be stored alongside it.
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
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.cylara.R;

import java.util.List;

public class SubPdChannelAdapter extends BaseAdapter {

    private Context ctx;

    private List<Channel> datas;
    
    private ContentType contentType;
    
    public List<Channel> getDatas() {
        return datas;
    }

    public void setDatas(List<Channel> datas) {
        this.datas = datas;
    }

    public SubPdChannelAdapter(Context ctx, List<Channel> datas) {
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
        // The count comes straight from datas, so it must be non-null whenever the list view asks.
        return datas.size();
    }

    @Override
    public Channel getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and cached in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.mytvgo_subpdchannell_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.packDetailIv = (ImageView) convertView.findViewById(R.id.packDetailIv);
            viewHolder.packDetailTv = (TextView) convertView.findViewById(R.id.packDetailTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String url = "";
        // instanceof is false only for a null entry, which leaves the recycled row's previous name
        // and image in place.
        if (datas.get(position) instanceof Channel) {
            Channel channel = datas.get(position);
            // Without a logo or a logo URL, an empty URL is passed along with bg_vod_poster as the
            // fallback drawable.
            if (channel.getLogo() != null && channel.getLogo().getUrl() != null) {
                url = channel.getLogo().getUrl();
            }

            viewHolder.packDetailTv.setText(datas.get(position).getName());

            UrlImageViewHelper.setUrlDrawable(viewHolder.packDetailIv, url, R.drawable.bg_vod_poster);
        }

        return convertView;
    }

    class ViewHolder {

        ImageView packDetailIv;

        TextView packDetailTv;
    }

}

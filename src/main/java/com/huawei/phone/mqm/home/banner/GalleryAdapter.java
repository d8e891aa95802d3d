/*
 * Supplies the banner gallery's item views from three key-indexed maps of image URL, name and
 * introduction, repeating them endlessly. Each position is reduced modulo the size of the map
 * being read, and images load through UrlImageViewHelper over a default poster.
 */
package com.huawei.phone.mqm.home.banner;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.cylara.R;

public class GalleryAdapter extends BaseAdapter {
    private SparseArray<String> urlMap;
    private SparseArray<String> nameMap;
    private SparseArray<String> introduceMap;

    private Context mContext;

    public GalleryAdapter(Context context) {
        urlMap = new SparseArray<String>();
        nameMap = new SparseArray<String>();
        introduceMap = new SparseArray<String>();
        mContext = context;
    }

    /**
     * Keeps the given maps themselves rather than copies, then redraws the gallery with them.
     */
    public void setUrlAndNameMap(SparseArray<String> imageUrlMap, SparseArray<String> imageNameMap, SparseArray<String> imageIntroduceMap) {
        nameMap = imageNameMap;
        urlMap = imageUrlMap;
        introduceMap = imageIntroduceMap;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no URLs a single placeholder item shows; otherwise Integer.MAX_VALUE items let the
        // gallery scroll on in either direction as if endless.
        return urlMap.size() == 0 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Gives a URL only for positions below the map size and null beyond, so far positions in
        // the endless range return null.
        return position < urlMap.size() ? urlMap.get(position % urlMap.size()) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.ads_banner_item, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.ads_banner_image);
            holder.name = (TextView) convertView.findViewById(R.id.ads_banner_name);
            holder.introduce = (TextView) convertView.findViewById(R.id.ads_banner_introduce);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reset first because a recycled view would otherwise keep showing the previous poster
        // while the new image loads.
        holder.image.setImageResource(R.drawable.ad_default_poster);
        if (urlMap.size() != 0) {
            // SparseArray.get looks up by key, so keys are expected to run 0 to n-1; e.g. position
            // 301 with 3 URLs reads key 1, and a missing key gives null.
            int index = position % urlMap.size();
            UrlImageViewHelper.setUrlDrawable(holder.image, urlMap.get(index),
                    R.drawable.ad_default_poster);
        }
        if (nameMap.size() != 0) {
            int index = position % nameMap.size();
            holder.name.setText(nameMap.get(index));
        }
        if (introduceMap.size() != 0) {
            int index = position % introduceMap.size();
            holder.introduce.setText(introduceMap.get(index));
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView image;
        private TextView introduce;
        private TextView name;
    }
}

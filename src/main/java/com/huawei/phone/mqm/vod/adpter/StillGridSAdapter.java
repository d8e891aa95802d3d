/*
 * Fills a grid whose first cell is the video's poster and whose other cells are stills, one per
 * media file. setStillList, run from the constructor, builds the picture list in that order:
 * poster, then the comma-separated stills, then empty pictures up to media count plus one entries.
 * getView loads each picture by position and shows the tag and play icon only on the poster cell.
 */
package com.huawei.phone.mqm.vod.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class StillGridSAdapter extends BaseAdapter {
    class Holder {
        ImageView stillImg;
        ImageView vodTag;
        ImageView vodPlayIcon;
    }

    private Context context;
    private List<VodMediaFile> vodMediaList;
    /**
     * Pictures in cell order; index 0 is the poster.
     */
    private List<Picture> stillList = new ArrayList<Picture>();
    private Picture picture;
    private Vod mVod;

    public StillGridSAdapter(Context context, List<VodMediaFile> vodMediaList, Vod vod) {
        this.context = context;
        this.mVod = vod;
        this.vodMediaList = vodMediaList;
        setStillList();
    }

    @Override
    public int getCount() {
        // One cell for the poster plus one per media file; with no media list only the poster cell
        // exists.
        return (vodMediaList == null ? 1 : vodMediaList.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentViews = convertView;
        Holder holder;
        if (contentViews == null) {
            holder = new Holder();
            contentViews = LayoutInflater.from(context).inflate(R.layout.vod_detail_still_item, parent, false);
            holder.stillImg = (ImageView) contentViews.findViewById(R.id.vodstill);
            holder.vodTag = (ImageView) contentViews.findViewById(R.id.vod_tag);
            holder.vodPlayIcon = (ImageView) contentViews.findViewById(R.id.vodstill_bofang_icon);

            contentViews.setTag(holder);
        } else {
            holder = (Holder) contentViews.getTag();

        }
        if (stillList.get(position) != null) {
            String mUrl = stillList.get(position).getStill();
            // Loads the picture's still URL, with the default channel drawable as fallback.
            UrlImageViewHelper.setUrlDrawable(holder.stillImg, mUrl, R.drawable.channel_default);
        }
        // Only the poster cell carries the tag and play icon; other cells hide them because views
        // are recycled.
        if (position == 0) {
            holder.vodTag.setVisibility(View.VISIBLE);
            holder.vodPlayIcon.setVisibility(View.VISIBLE);
        } else {

            holder.vodTag.setVisibility(View.GONE);
            holder.vodPlayIcon.setVisibility(View.GONE);

        }
        return contentViews;
    }

    public void setStillList() {
        picture = new Picture();
        // The poster is added before any null check, so the video must already have a picture.
        picture.setStill(mVod.getPicture().getPoster());
        stillList.add(picture);
        // With a null or empty media list only the poster goes in, matching a count of 1.
        if(vodMediaList != null && !vodMediaList.isEmpty()){
            if (mVod.getPicture() != null && mVod.getPicture().getStillRaw() != null) {
                String[] stills = mVod.getPicture().getStillRaw().split(",");
                if (stills != null && stills.length > 0) {
                    for (String still : stills) {
                        picture = new Picture();
                        picture.setStill(still);
                        stillList.add(picture);
                    }
                    // Example: three media files and stills "a,b" give poster, a, b, one short of
                    // four, so one empty picture is appended.
                    if (stillList.size() < vodMediaList.size() + 1) {
                        // poster plus one picture per media file, padded with empty pictures
                        int missing = vodMediaList.size() + 1 - stillList.size();
                        for (int i = 0; i < missing; i++) {
                            picture = new Picture();
                            stillList.add(picture);
                        }
                    }
                }
            } else {
                // Without still data the list becomes the poster plus one empty picture per media
                // file, exactly the cell count.
                for (int i = 0; i < vodMediaList.size(); i++) {
                    picture = new Picture();
                    stillList.add(picture);
                }
            }
        }

        
    }
}

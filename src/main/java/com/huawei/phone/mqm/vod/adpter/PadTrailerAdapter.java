/*
 * Fills a list of trailer thumbnails, one row per media file of a video. The constructor pairs
 * each media file with a still image taken from the video's comma-separated still data. getView
 * loads that still into the row. On a tap, the row either shows the guest-user dialog or reports
 * its position through TrailerVodCallBack. Row count follows the media list, so the still list is
 * padded to be at least that long.
 */
package com.huawei.phone.mqm.vod.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.vod.service.TrailerVodCallBack;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class PadTrailerAdapter extends BaseAdapter {
    class ViewHolder {
        private ImageView vodIcon;
    }

    private Context mContext;
    private LayoutInflater mInflater;
    private List<VodMediaFile> vodMediaList;
    /**
     * Stills in row order; filled by setStillList from the constructor and never cleared, so
     * another call to setStillList appends again.
     */
    private List<Picture> stillList = new ArrayList<Picture>();
    private Vod mVod;
    private TrailerVodCallBack trailerVodCallBack;

    public PadTrailerAdapter(Context context, List<VodMediaFile> vodMediaList, Vod vod,TrailerVodCallBack trailerVodCallBack) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.vodMediaList = vodMediaList;
        mVod = vod;
        this.trailerVodCallBack = trailerVodCallBack;
        // Must run after vodMediaList is set, because the padding reads its size.
        setStillList();
    }

    @Override
    public int getCount() {
        return vodMediaList == null ? 0 : vodMediaList.size();
    }

    @Override
    public Object getItem(int position) {
        return vodMediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.pad_vod_trailer_item, parent, false);
            holder.vodIcon = (ImageView) convertView.findViewById(R.id.vodicon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String mUrl = null;
        if (stillList != null && !stillList.isEmpty()) {
            // Row i uses still i; the padding in setStillList keeps this index inside the list.
            mUrl = stillList.get(position).getStill();
        }
        // The large poster drawable is passed as the fallback image for the URL.
        UrlImageViewHelper.setUrlDrawable(holder.vodIcon, mUrl, R.drawable.bg_vod_poster_large);

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guest sessions get a prompt instead of the trailer callback, and the tap stops
                // there.
                if (SessionService.getInstance().getSession().isGuestUser()) {
                    GuestUserUtil.showGuestUserDialog(v.getContext());
                    return;
                }
                // Reports the row position, which matches the media file's index in vodMediaList.
                trailerVodCallBack.sendTrailerPosition(position);
            }
        });
        return convertView;

    }

    public void setStillList() {
        Picture picture;
        
        if (mVod.getPicture() != null && mVod.getPicture().getStillRaw() != null) {
            // Each comma-separated entry becomes one Picture, in order; for example "a.jpg,b.jpg"
            // gives two.
            String[] stills = mVod.getPicture().getStillRaw().split(",");
            if (stills != null && stills.length > 0) {
                for (String still : stills) {
                    picture = new Picture();
                    picture.setStill(still);
                    stillList.add(picture);
                }
                // With two stills and four media files, two empty Pictures are appended for rows 2
                // and 3; stills beyond the media count stay in the list but fall outside getCount.
                if (stillList.size() < vodMediaList.size()) {
                    // pad with empty pictures so every media file has one
                    int missing = vodMediaList.size() - stillList.size();
                    for (int i = 0; i < missing; i++) {
                        picture = new Picture();
                        stillList.add(picture);
                    }
                }
            }
        } else {
            // Without any still data, one empty Picture is added per media file.
            for (int i = 0; i < vodMediaList.size(); i++) {
                picture = new Picture();
                stillList.add(picture);
            }
        }

    }
}

/*
 * Binds channels to list rows showing a logo, number and name, favourite, lock and time markers,
 * and the current and next programme. The adapter keeps its own channel, lock and favourite lists,
 * filled through replace or append setters. The playbill map is held by reference. Each setter
 * calls notifyDataSetChanged. Logo taps go through onPlayClickListener, which reads the row
 * position stored in the logo's tag and passes that channel to the IPlayLiveTVCallBack given at
 * construction.
 */
package com.huawei.phone.mqm.live;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.controller.tv.PadPlayBillBoxing;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.phone.mqm.live.boxing.ChannelBoxing;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class TvChannelAdapter extends BaseAdapter {

    private IPlayLiveTVCallBack mLiveTVCallBack = null;

    private Activity context;

    private LayoutInflater inflater;

    /**
     * Rows in display order; positions from the list view index straight into this list.
     */
    private List<Channel> mChannelList;

    /**
     * Lock and favourite membership is matched by channel id through a linear scan for every bound
     * row.
     */
    private List<Channel> mLockList;

    private List<Channel> mFavorList;

    private String mNoInfo = "";

    private String mClicktoWatchInfo = "";

    /**
     * Programmes keyed by channel id. The first entry is shown as now playing and the second as
     * coming next.
     */
    private Map<String, List<PlayBill>> map;

    /**
     * Placeholder texts are read from resources once, so the context must be usable at
     * construction.
     */
    public TvChannelAdapter(Activity context, IPlayLiveTVCallBack pplayTVCallBack) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mChannelList = new ArrayList<Channel>();
        mLockList = new ArrayList<Channel>();
        mFavorList = new ArrayList<Channel>();
        mNoInfo = context.getString(R.string.playbill_no_info);
        mClicktoWatchInfo = context.getString(R.string.playbill_clickto_watch);
        mLiveTVCallBack = pplayTVCallBack;
    }

    @Override
    public int getCount() {
        return mChannelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mChannelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled through the ViewHolder, so every field is reset on each bind: the new icon
     * is hidden, both programme texts are set to the click-to-watch text, and the time is blanked
     * before playbill data overwrites them. Without this reset, a recycled row would keep the
     * previous channel's programme. Backgrounds alternate, so position 0 gets bglistf and position
     * 3 gets bglistt.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_tv_program, parent, false);
            holder.tvIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tvStationName = (TextView) convertView.findViewById(R.id.tv_station_name);
            holder.tvPlayingName = (TextView) convertView.findViewById(R.id.tv_playing_name);
            holder.tvComingName = (TextView) convertView.findViewById(R.id.tv_coming_name);
            holder.tvComingTime = (TextView) convertView.findViewById(R.id.tv_coming_time);
            holder.ivShowTime = (ImageView) convertView.findViewById(R.id.iv_show_time);
            holder.ivShowFavor = (ImageView) convertView.findViewById(R.id.iv_show_favor);
            holder.ivShowLock = (ImageView) convertView.findViewById(R.id.iv_show_lock);
            holder.ivNew = convertView.findViewById(R.id.iv_new);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.bglistf);
        } else {
            convertView.setBackgroundResource(R.drawable.bglistt);
        }

        Channel channel = mChannelList.get(position);
        ChannelBoxing channelbox = new ChannelBoxing(channel);
        String logoUrl = channelbox.getLogoUrl();

        if (isNullEmpty(logoUrl)) {
            holder.tvIcon.setImageResource(R.drawable.channel_default);
        } else {
            UrlImageViewHelper.setUrlDrawable(holder.tvIcon, logoUrl, R.drawable.channel_default);
        }
        String channelId = channel.getId();
        String channelName = channel.getName();
        if (isNullEmpty(channelName)) {
            holder.tvStationName.setText(mNoInfo);
        } else {
            // In right-to-left layouts the name comes first, as "name - number"; otherwise the
            // form is "number - name".
            if(LayoutUtil.isRTL())
            {
                holder.tvStationName.setText(channel.getName() + " - " + ChannelNumberUtil.dealChannelNum(channel.getChannelNumber()));
            }else
            {
                holder.tvStationName.setText(ChannelNumberUtil.dealChannelNum(channel.getChannelNumber()) + " - " + channel.getName());
            }
        }
        holder.ivShowTime.setVisibility(channel.isIstTod() ? View.VISIBLE : View.GONE);
        holder.ivShowFavor.setVisibility((isFavor(channelId) ? View.VISIBLE : View.GONE));
        holder.ivShowLock.setVisibility((isLock(channelId) ? View.VISIBLE : View.GONE));
        holder.ivNew.setVisibility(View.GONE);
        holder.tvPlayingName.setText(mClicktoWatchInfo);
        holder.tvComingName.setText(mClicktoWatchInfo);
        holder.tvComingTime.setText("");

        // One listener is shared by all logos. The position tag is rewritten on every bind, so a
        // recycled logo always points at its current row.
        holder.tvIcon.setOnClickListener(onPlayClickListener);
        holder.tvIcon.setTag(position);

        setPlayBillContext(holder, channel);

        return convertView;
    }

    private View.OnClickListener onPlayClickListener = new View.OnClickListener() {

        // Taps within 800 ms of the previous one are ignored and guests get a dialog. The tag is
        // turned back into an int through its string form.
        public void onClick(View v) {
            if (!DealSecondClickUtil.isFastDoubleClick(800L)) {
                if (SessionService.getInstance().getSession().isGuestUser()) {
                    GuestUserUtil.showGuestUserDialog(context);
                } else if (mLiveTVCallBack != null) {
                    int pos = Integer.parseInt(String.valueOf(v.getTag()));
                    mLiveTVCallBack.playLiveTV(mChannelList.get(pos));
                }
            }
        }
    };

    /**
     * With no map, or no entry for this channel, the row keeps its click-to-watch defaults. The
     * first playbill sets the playing name (only when non-empty) and the new icon. A second
     * playbill sets the next name and its "HH:mm - HH:mm" time, so a channel with one playbill
     * keeps the default coming text.
     */
    private void setPlayBillContext(ViewHolder inHolder, Channel channel) {

        if (null == map || map.isEmpty()) {
            return;
        }

        List<PlayBill> mPlayBillList = map.get(channel.getId());
        if (null == mPlayBillList || mPlayBillList.isEmpty()) {

        } else {

            PlayBill bill = mPlayBillList.get(0);
            if (null != bill) {
                String sName = bill.getName();
                if (!isNullEmpty(sName)) {
                    inHolder.tvPlayingName.setText(sName);
                }
                inHolder.ivNew.setVisibility((PadPlayBillBoxing.isShowNewIocn(bill) ? View.VISIBLE : View.GONE));
            }

            if (mPlayBillList.size() > 1) {
                bill = mPlayBillList.get(1);
                if (bill != null) {
                    String sName = bill.getName();
                    String sTime = getPlaybillInterval(bill);
                    inHolder.tvComingName.setText(isNullEmpty(sName) ? "" : sName);
                    inHolder.tvComingTime.setText(isNullEmpty(sTime) ? "" : sTime);
                }
            }
        }
    }

    static class ViewHolder {
        // 猫头
        ImageView tvIcon;

        // 频道名称
        TextView tvStationName;

        TextView tvPlayingName;

        TextView tvComingName;

        TextView tvComingTime;

        ImageView ivShowTime;

        ImageView ivShowFavor;

        ImageView ivShowLock;

        View ivNew;
    }

    private boolean isFavor(String channelId) {
        boolean isFavor = false;
        for (Channel cnel : mFavorList) {
            if (cnel.getId().equals(channelId)) {
                isFavor = true;
                break;
            }
        }
        return isFavor;
    }

    private boolean isLock(String channelId) {
        boolean isLock = false;
        for (Channel cnel : mLockList) {
            if (cnel.getId().equals(channelId)) {
                isLock = true;
                break;
            }
        }

        return isLock;
    }

    private boolean isNullEmpty(String content) {
        return null == content || "".equals(content);

    }

    /**
     * 获取节目开始结束时间时间字符串 HH:mm - HH:mm
     */
    private String getPlaybillInterval(PlayBill playbill) {
        String interval = "";
        if (isNullEmpty(playbill.getStartTime()) || isNullEmpty(playbill.getEndTime())) {
            return interval;
        }
        Calendar startTime = playbill.getStartTimeAsCalendar();
        Calendar endTime = playbill.getEndTimeAsCalendar();

        interval = timeFieldMaker(startTime, true) + " - " + timeFieldMaker(endTime, true);
        return interval;
    }

    private String timeFieldMaker(Calendar c, boolean ishhmmformat) {
        SimpleDateFormat formatter;
        if (ishhmmformat) {
            formatter = DateCalendarUtils.getSimpleFormat("HH:mm");
        } else {
            formatter = DateCalendarUtils.getSimpleFormat("dd.MM");
        }
        return formatter.format(c.getTime());
    }

    /*
     * isAdd: true 添加 false 替换
     */
    public void updateChannelList(List<Channel> channelList, boolean isAdd) {
        if (!isAdd)
        {
            mChannelList.clear();
        }
            
        if (null != channelList)
            mChannelList.addAll(channelList);

        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's map itself, so entries the caller adds later appear on the next redraw.
     */
    public void setPlayBillMap(Map<String, List<PlayBill>> map) {
        this.map = map;
        notifyDataSetChanged();
    }

    /**
     * Replaces the lock list contents; a null argument leaves it empty.
     */
    public void setLockList(List<Channel> lockList) {

        mLockList.clear();

        if (null != lockList) {
            mLockList.addAll(lockList);
        }
        notifyDataSetChanged();

    }

    /**
     * Replaces the favourite list contents; a null argument leaves it empty.
     */
    public void setFavorList(List<Channel> favorList) {

        mFavorList.clear();

        if (null != favorList) {
            mFavorList.addAll(favorList);
        }
        notifyDataSetChanged();
    }

    public interface IPlayLiveTVCallBack {
        public void playLiveTV(Channel channel);
    }
}

/*
 * Supplies one detail fragment per day for a single channel's schedule in a swipeable pager. The
 * list of day timestamps sets the page count. Each page is built on demand with the start and end
 * request strings for that day, the channel and the callback interface. The page titles are
 * localised weekday-and-date labels, or the "today" string for the current day.
 */
package com.huawei.phone.mqm.live.detail;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.cylara.R;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Fragment pager adapter for channel pages
 */
public class TVChannelPageAdapter extends FragmentStatePagerAdapter {
    private Context mContext;

    private LayoutInflater inflater;

    private Channel mChannel;

    private List<Long> mDatelist;

    /**
     * Read once when the adapter is built, so the "today" title stays on the day that was current
     * at construction.
     */
    private long nowTime = NtpTimeService.queryNtpTime();

    private int mSelectPos;

    private boolean isIstTvod = true;

    private ITVChannelInterface mChannelInterface;

    public TVChannelPageAdapter(Context context, FragmentManager fm, Channel channel, List<Long> datelist,
            ITVChannelInterface channelInterface) {
        super(fm);
        mContext = context;
        mChannel = channel;
        mDatelist = datelist;
        mChannelInterface = channelInterface;

        // Finds the first day whose month and day match the current time; if none match,
        // mSelectPos keeps 0. Only month and day are compared, so the same date in another year
        // would also match.
        for (int j = 0; j < mDatelist.size(); j++){
            if (DateCalendarUtils.formatDateMD(NtpTimeService.queryNtpTime())
                    .equals(DateCalendarUtils.formatDateMD(mDatelist.get(j)))) {
                mSelectPos = j;
                break;
            }
        }
    }

    public interface ITVChannelInterface {
        public void playCatchUpTV(Channel channel, PlayBill playBill);

        public void gotoPlayLiveTV(Channel channel, PlayBill playBill);

        public void gotoItemDetailUI(Channel channel, PlayBill playBill, int type, String lanId,
                String channelSection);

    }

    @Override
    public Fragment getItem(int position) {
        TvChannelDetailFragment fragment = new TvChannelDetailFragment();

        // get data
        Map<String, String> map = DateCalendarUtils.formatProgramReqDate(mDatelist.get(position));
        // The formatter's map carries the day's request range under the keys "start" and "end".
        String beginTime = map.get("start");
        String endTime = map.get("end");
        DebugLog.debug("TvChannelDetailFragment", "[getItem] beginTime = " + beginTime + "--endTime = " + endTime);
        fragment.setData(position, beginTime, endTime, mChannel, mChannelInterface);

        return fragment;
    }

    @Override
    public int getCount() {
        return mDatelist.size();
    }

    @Override
    public String getPageTitle(int position) {
        String mDateText = null;
        long time = mDatelist.get(position);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Right-to-left layouts get the full weekday name ("EEEE") and others the short one
        // ("EEE"), followed by "(M/d)".
        if(LayoutUtil.isRTL()) {
            mDateText = LocalizationUtil.convertDateByAppLanguage("EEEE" + "(M/d)", cal.getTime());
        } else {
            mDateText = LocalizationUtil.convertDateByAppLanguage("EEE" + "(M/d)", cal.getTime());
        }

        // A leading zero is removed once, and every "/0" becomes "/". For example, "(3/07)"
        // becomes "(3/7)".
        if ("0".equals(mDateText.substring(0, 1))){
            mDateText = mDateText.replaceFirst("0", "");
        }
        mDateText = mDateText.replace("/0", "/");
        
        if (DateCalendarUtils.isDateEquals(nowTime, time)) {
            mDateText = mContext.getResources().getString(R.string.today_only);
        }
        return mDateText;
    }

}

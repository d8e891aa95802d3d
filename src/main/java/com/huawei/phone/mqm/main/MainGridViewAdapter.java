/*
 * Drives a bottom navigation grid. The constructor maps each tab in the given list to normal-icon,
 * focused-icon and title resource IDs, then inflates one item view per tab up front. getView
 * returns these stored views and wires each click into setFocus. setFocus filters out quick repeat
 * clicks and re-selection of the current tab, restyles every item view, records the new selection
 * and notifies the listener. The resource arrays and the views array are all indexed by the tab's
 * position in the list.
 */
package com.huawei.phone.mqm.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.model.http.SessionService;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class MainGridViewAdapter extends BaseAdapter {

    private Context mContext;

    private List<BaseMainActivity.Tab> mTabList;

    private int mTabCount = 0;

    private int[] tabNameResIdArray;

    private BaseMainActivity.Tab lastFocusedTab;

    private int[] iconResIdArray;

    private int[] iconFocusedResIdArray;

    private boolean isFromPlayer = false;

    private View[] views;

    private ItemClickListener clickListener;

    public interface ItemClickListener {
        /**
         * the callback of item click
         * @param tabId the clicked tab
         */
        void onItemClicked(BaseMainActivity.Tab tabId);
    }

    public MainGridViewAdapter(Context context, List<BaseMainActivity.Tab> tabList, ItemClickListener listener) {

        mContext = context;
        mTabList = tabList;
        // The count is taken once here, so later changes to the passed list are not reflected in
        // getCount or the views array.
        mTabCount = tabList.size();
        this.clickListener = listener;

        // Must run before the loop, which reads tabNameResIdArray by position.
        initResIsArrays();
        views = new View[mTabCount];

        for(int i = 0; i < mTabCount; i++) {

            // Each tab gets its own inflated view that getView reuses for the adapter's lifetime
            // instead of inflating on demand.
            View layout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_bottom_item, null);

            ImageView imageView = (ImageView) layout.findViewById(R.id.icon);
            TextView textview = (TextView) layout.findViewById(R.id.name);

            imageView.setAdjustViewBounds(false);
            textview.setText(tabNameResIdArray[i]);
            views[i] = layout;
        }
    }

    /**
     * Init the resource IDs for all tabs' images and names.
     */
    private void initResIsArrays() {
        List<Integer> tabIconList      = new ArrayList<Integer>();
        List<Integer> tabFocusedIconList   = new ArrayList<Integer>();
        List<Integer> tabTitleList = new ArrayList<Integer>();

        // Entries are appended only for the four recognized tab kinds, in list order, which keeps
        // each array index equal to the tab's list position.
        for (BaseMainActivity.Tab tab : mTabList) {
            if (tab == BaseMainActivity.Tab.RECOMMENDED) {
                tabIconList.add(R.drawable.home_recommended_normal);
                tabFocusedIconList.add(R.drawable.home_recommended_foucus);
                tabTitleList.add(R.string.label_featured);
            } else if (tab == BaseMainActivity.Tab.LIVE_TV) {
                tabIconList.add(R.drawable.home_livetv_normal);
                tabFocusedIconList.add(R.drawable.home_livetv_focus);
                tabTitleList.add(R.string.label_live_tv);
            } else if (tab == BaseMainActivity.Tab.VOD) {
                tabIconList.add(R.drawable.home_vod_normal);
                tabFocusedIconList.add(R.drawable.home_vod_focus);
                tabTitleList.add(R.string.label_vod);
            } else if (tab == BaseMainActivity.Tab.MYTV) {
                tabIconList.add(R.drawable.home_mytv_normal);
                tabFocusedIconList.add(R.drawable.home_mytv_focus);
                tabTitleList.add(R.string.label_more);
            }
        }

        iconFocusedResIdArray     = coverListToArray(tabFocusedIconList);
        iconResIdArray      = coverListToArray(tabIconList);
        tabNameResIdArray          = coverListToArray(tabTitleList);
    }

    /**
     * Set whether you are from player,if you from player,you should set isFromPlayer=true,
     * and we will refresh current tab.
     * @param isFromPlayer is from player
     */
    public void setFromPlayer(boolean isFromPlayer) {
        // The flag stays set until it is set to false again; while true, setFocus re-applies
        // styling and notifies the listener even for the tab that is already focused.
        this.isFromPlayer = isFromPlayer;
    }

    /**
     * set the corresponding tab selected and refresh the background and UI
     * @param newTab the selected tab
     */
    public void setFocus(BaseMainActivity.Tab newTab) {
        // When the utility reports a fast repeat click (given 500), the whole call is dropped,
        // including the listener notification.
        if (false == DealSecondClickUtil.isFastDoubleClick(500)) {
            // ignore a repeated click on the current tab unless coming back from the player
            if ((lastFocusedTab != null && newTab == lastFocusedTab && !isFromPlayer)) {
                return;
            }

            // A guest user choosing MYTV leaves the highlighted tab and lastFocusedTab unchanged,
            // but the listener below is still notified. For example, a guest on LIVE_TV taps MYTV:
            // LIVE_TV stays highlighted and onItemClicked(MYTV) fires.
            if (false == SessionService.getInstance().getSession().isGuestUser()
                || newTab != BaseMainActivity.Tab.MYTV) {
                for (BaseMainActivity.Tab tab : mTabList) {

                    // Every tab is restyled, so the previous highlight is cleared at the same
                    // time. indexOf returns the first match, so a tab listed twice always maps to
                    // its first position.
                    setBackgroundImage(mTabList.indexOf(tab), tab == newTab);
                }

                lastFocusedTab = newTab;
            }
            // Runs after the styling so the listener sees the bar already updated.
            clickListener.onItemClicked(newTab);
        }

    }

    private void setBackgroundImage(int menu, boolean shouldClicked) {

        ImageView imageView = (ImageView) views[menu].findViewById(R.id.icon);
        LinearLayout linearLayout = (LinearLayout) views[menu].findViewById(R.id.bottom_item_layout);
        TextView bottomName = (TextView) views[menu].findViewById(R.id.name);

        int iconBgResId;
        int iconResId;

        // The focused tab gets its focused icon, a gradient background and the clicked text color.
        // Every other tab gets its normal icon and normal color.
        if (shouldClicked) {
            iconResId = iconFocusedResIdArray[menu];
            iconBgResId = R.drawable.bg_gradient_btn;
            bottomName.setTextColor(mContext.getResources().getColor(R.color.main_bottom_item_clicked));
        } else {
            iconResId = iconResIdArray[menu];
            // Resource ID 0 makes setBackgroundResource remove the background.
            iconBgResId = 0;
            bottomName.setTextColor(mContext.getResources().getColor(R.color.main_bottom_item_normal));
        }
        imageView.setImageResource(iconResId);
        linearLayout.setBackgroundResource(iconBgResId);
    }

    public int getCount() {
        return mTabCount;
    }

    public Object getItem(int position) {
        // Indexes the list directly, so a position outside the list throws.
        return mTabList != null ? mTabList.get(position) : null;
    }

    public long getItemId(int id) {
        // The item ID is simply the position.
        return id;
    }

    // returns the pre-inflated tab view for this position with a click listener attached
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView is used only when it is the pre-inflated view for this position.
        View view = views[position];
        if (convertView != null && convertView == views[position]) {
            view = convertView;
        }
        // A new listener replaces any earlier one each time getView is called. The final position
        // is captured so each click selects the tab at that index.
        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                BaseMainActivity.Tab tab = mTabList.get(position);
                setFocus(tab);
            }
        });
        return view;
    }

    private int[] coverListToArray(List<Integer> list) {
        int[] returnArray = new int[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            // Each Integer is unboxed into the primitive array, keeping the list's order.
            returnArray[i] = list.get(i);
        }
        return returnArray;
    }
}

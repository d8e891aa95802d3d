/*
 * Fills list rows for the user's subscriptions with a name, a price per period, order and expiry
 * dates, a description and an auto-renew toggle. isAutoContinueable decides from the end year
 * whether a subscription counts as auto-renewing. That decision shapes the price text, the dates
 * shown and the toggle state. The currency label is read once at construction from the session and
 * reused for every row. Toggle clicks call back into the SubscribedFragment with the subscription
 * id, to turn renewal on or off.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.SubscriptionInfo;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.phone.mqm.mytv.SubscribedFragment;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.huawei.phone.mqm.utils.RegisterUtils;
import com.huawei.phone.mqm.utils.VodUtil;
import com.cylara.R;

import java.util.Date;
import java.util.List;

public class SubPackOrderAdapter extends BaseAdapter {
    /**
     * A period length equal to this gets the singular unit text with no number in front.
     */
    private static final int PERIOD_LEN_DEFAULT = 1;

    private Context context;

    /*
     * moneyUnit the unit
     */
    private String moneyUnit = "";

    /**
     * startTimeStr and endTimeStr are scratch fields that each getTime call resets and overwrites.
     * They hold no state for any one row.
     */
    private String startTimeStr = "";

    private String endTimeStr = "";

    private SubscribedFragment subscribedFragment;

    /**
     * Held by reference. clearAdapterList empties this same object, which is the one passed to the
     * constructor or to setList.
     */
    private List<SubscriptionInfo> list = null;

    public SubPackOrderAdapter(Context context, List<SubscriptionInfo> list, SubscribedFragment subscribedFragment) {
        this.context = context;
        this.subscribedFragment = subscribedFragment;
        this.list = list;
        getMoney();
    }

    public List<SubscriptionInfo> getList() {
        return list;
    }

    public void setList(List<SubscriptionInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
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
        final int posi= position;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.mytvgo_subpackage_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.mytvgo_subPackTv);
            holder.price = (TextView) convertView.findViewById(R.id.mytvgo_subPackagePriceTv);
            holder.renewalLayout = (RelativeLayout) convertView.findViewById(R.id.auto_renewal_layout);
            holder.endTime = (TextView) convertView.findViewById(R.id.mytvgo_subPackageTimeTv);
            holder.des = (TextView) convertView.findViewById(R.id.mytvgo_subPackageDesTv);
            holder.renewalToggleButton = (ToggleButton) convertView.findViewById(R.id.auto_renewal_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // The listener is attached again on each bind so a recycled row reports its current
        // position. The item is read from list at click time, and the toggle's new checked state
        // chooses turning renewal on or cancelling it.
        holder.renewalToggleButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                SubscriptionInfo tempSubsInfo = list.get(posi);
                
                ToggleButton b = (ToggleButton)v;
                if(b.isChecked()) {
                    subscribedFragment.autoRenewalbyProductId(tempSubsInfo.getId());
                } else {
                    subscribedFragment.cancelAutoRenewalbyProductId(tempSubsInfo.getId());
                }
            }
        });
        
        final SubscriptionInfo subscriptionInfo = list.get(position);
        
        // The renewal area shows only for renewable subscriptions of users whom RegisterUtils does
        // not report as post-paid. Otherwise it is made INVISIBLE, not GONE, so the row keeps its
        // space.
        if (subscriptionInfo.isContinueable() && !RegisterUtils.isPostPaidUser()) {
            holder.renewalLayout.setVisibility(View.VISIBLE);
            // The checked state is set on every visible bind so a recycled toggle does not keep
            // the previous row's state. setChecked does not fire the click listener.
            if (isAutoContinueable(subscriptionInfo))
                holder.renewalToggleButton.setChecked(true);
            else
                holder.renewalToggleButton.setChecked(false);
        } else {
            holder.renewalLayout.setVisibility(View.INVISIBLE);
        }
        
        // A null name shows the unknown-string resource instead.
        if (subscriptionInfo.getName() != null) {
            holder.name.setText(subscriptionInfo.getName());
        } else {
            holder.name.setText(context.getString(R.string.unknown_string));
        }
        holder.price.setText(getPrice(subscriptionInfo));
        holder.endTime.setText(getTime(subscriptionInfo));
        String desc = context.getResources().getString(R.string.description);
        // When the introduce text is null or empty, only the description label is shown.
        if (!TextUtils.isEmpty(subscriptionInfo.getIntroduce())) {
            desc = desc + " " + subscriptionInfo.getIntroduce();
        }
        holder.des.setText(desc);

        return convertView;
    }

    private String getPrice(SubscriptionInfo subscriptionInfo) {
        String productPrice = subscriptionInfo.getPrice();

        String price = VodUtil.getInstance().convertPackagePriceToDecimal(productPrice);
        
        // timePrice always ends with "/ ". For example, with a "Price" label, a price of 10 and a
        // unit of " USD ", it is "Price 10 USD / ".
        String timePrice = context.getResources().getString(R.string.price) + " " + price + moneyUnit + "/ ";
        
        int chargeMode = subscriptionInfo.getChargeMode();
        
        int periodLength = subscriptionInfo.getPeriodLength();
        // A period of 0 is treated as 1, so it yields the singular unit text.
        if (periodLength == 0) {
            periodLength = 1;
        }
        String res;
        // Auto-renewing subscriptions get the period suffix. Others drop the trailing "/ ", giving
        // "Price 10 USD ".
        if (isAutoContinueable(subscriptionInfo)) {
            res = getFormatPrice(chargeMode, periodLength, timePrice);
        } else {
            res = timePrice.substring(0, timePrice.length() - 2);
        }
        return res;
    }

    /**
     * Maps each pair of charge-mode codes to a unit: 0 or 13 give months, 10 or 18 give days, and
     * 19 or 20 give weeks. A period of 1 gives the singular resource, and anything else gives the
     * number plus the plural. For example, mode 13 with period 3 gives timePrice + "3 " + the
     * months text. Any other mode returns an empty string, which leaves the price view blank.
     */
    private String getFormatPrice(int chargeMode, int periodLength, String timePrice) {
        String res = "";
        if (chargeMode == ChargeMode.SUBBY_MONTH.value() || chargeMode == ChargeMode.SUBBY_MONTHS.value()) {
            if (periodLength == PERIOD_LEN_DEFAULT) {
                res = timePrice + context.getResources().getString(R.string.month_product);
            } else {
                res = timePrice + periodLength + " " + context.getResources().getString(R.string.months_product);
            }
        } else if (chargeMode == ChargeMode.SUBBY_DAY.value() || chargeMode == ChargeMode.SUBBY_DAYS.value()) {
            if (periodLength == PERIOD_LEN_DEFAULT) {
                res = timePrice + context.getResources().getString(R.string.day_product);
            } else {
                res = timePrice + periodLength + " " + context.getResources().getString(R.string.days_product);
            }
        } else if (chargeMode == ChargeMode.SUBBY_WEEK.value() || chargeMode == ChargeMode.SUBBY_WEEKS.value()) {
            if (periodLength == PERIOD_LEN_DEFAULT) {
                res = timePrice + context.getResources().getString(R.string.week_product);
            } else {
                res = timePrice + periodLength + " " + context.getResources().getString(R.string.weeks_product);
            }
        }
        return res;
    }

    /**
     * Builds the dates line. Each time is converted from UTC to local, and an empty start or end
     * leaves its part blank. The "fa" language uses yyyy/MM/dd and others use dd/MM/yyyy.
     * Auto-renewing subscriptions show only the order date; others add the expiry date after six
     * spaces.
     */
    private String getTime(SubscriptionInfo subscriptionInfo) {
        startTimeStr = "";
        endTimeStr = "";
        if (!TextUtils.isEmpty(subscriptionInfo.getStartTime())) {
            Date startTime = DateCalendarUtils.converUtcToLocalDate(subscriptionInfo.getStartTime());
            startTimeStr = DateCalendarUtils.formatCompact(startTime);
            if (SettingLanguageUtil.getLanguage().equalsIgnoreCase("fa"))
                startTimeStr = LocalizationUtil.convertDateByAppLanguage("yyyy/MM/dd", startTime);
            else {
                startTimeStr = LocalizationUtil.convertDateByAppLanguage("dd/MM/yyyy", startTime);
            }
        }
        if (!TextUtils.isEmpty(subscriptionInfo.getEndTime())) {
            Date endTime = DateCalendarUtils.converUtcToLocalDate(subscriptionInfo.getEndTime());
            if (SettingLanguageUtil.getLanguage().equalsIgnoreCase("fa"))
                endTimeStr = LocalizationUtil.convertDateByAppLanguage("yyyy/MM/dd", endTime);
            else {
                endTimeStr = LocalizationUtil.convertDateByAppLanguage("dd/MM/yyyy", endTime);
            }
        }
        String res;
        if (isAutoContinueable(subscriptionInfo)) {
            res = context.getResources().getString(R.string.orderdate) + " " + startTimeStr;
        } else {
            res = context.getResources().getString(R.string.orderdate) + " " + startTimeStr + "      "
                    + context.getResources().getString(R.string.expirydate) + " " + endTimeStr;
        }
        return res;
    }

    /*
     * start and end time of the subscription as "start ~ end"
     */
    public String getTimeDetail(SubscriptionInfo subscriptionInfo) {
        String startTimeStr = "";
        String endTimeStr = "";
        if (!TextUtils.isEmpty(subscriptionInfo.getStartTime())) {
            Date startTime = DateCalendarUtils.converUtcToLocalDate(subscriptionInfo.getStartTime());
            startTimeStr = DateCalendarUtils.getFormatString("dd/MM/yyyy HH:mm", startTime);
        }
        if (!TextUtils.isEmpty(subscriptionInfo.getEndTime())) {
            Date endTime = DateCalendarUtils.converUtcToLocalDate(subscriptionInfo.getEndTime());

            endTimeStr = DateCalendarUtils.getFormatString("dd/MM/yyyy HH:mm", endTime);

        }
        return startTimeStr + " ~ " + endTimeStr;
    }

    /*
     * a subscription ending in 2036 or later counts as auto-renewing
     */
    public boolean isAutoContinueable(SubscriptionInfo subscriptionInfo) {
        // The end time is formatted as dd/MM/yyyy HH:mm, so characters 6..9 are the four year
        // digits. These are parsed as an int and compared with the threshold.
        Date endTime = DateCalendarUtils.converUtcToLocalDate(subscriptionInfo.getEndTime());
        int yeay =  Integer.parseInt(DateCalendarUtils.getFormatString("dd/MM/yyyy HH:mm", endTime).substring(6, 10));
        boolean res = yeay>=2036;
        return res;
    }

    /**
     * The default unit is the tomans currency string, and a session with a non-null currency code
     * overrides it. The unit is padded with a space on each side. Only the constructor calls this,
     * so the unit stays fixed for the adapter's life.
     */
    private void getMoney() {
        moneyUnit = " " + context.getString(R.string.currency_unit_tomans) + " ";
        Session session = SessionService.getInstance().getSession();
        if (session != null && session.getCurrencyAlphCode() != null) {
            moneyUnit = " " + session.getCurrencyAlphCode() + " ";
        }
    }

    class ViewHolder {

        TextView name;

        TextView price;

        TextView endTime;

        TextView des;

        ToggleButton renewalToggleButton;

        RelativeLayout renewalLayout;

    }

    /**
     * Numeric charge-mode codes as returned by getChargeMode. Each unit has two codes, and
     * getFormatPrice handles both the same way.
     */
    enum ChargeMode {
        SUBBY_MONTH(0),
        SUBBY_DAYS(10),
        SUBBY_MONTHS(13),
        SUBBY_DAY(18),
        SUBBY_WEEK(19),
        SUBBY_WEEKS(20);

        private int value = 0;

        ChargeMode(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Empties the held list in place and refreshes the attached view.
     */
    public void clearAdapterList() {
        list.clear();
        notifyDataSetChanged();
    }

}

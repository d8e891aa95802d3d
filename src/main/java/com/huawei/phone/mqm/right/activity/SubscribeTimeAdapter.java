/*
 * Lists the purchasable products for one piece of content, so the user can pick one. Type 1
 * products get a time-limited rental row and all other types get a periodic package row, and the
 * row at mSelectPos shows a filled dot. getView builds a row once, caches its views in a
 * ViewHolder tag, and then binds it on one of two paths. The time path shows the price per hours,
 * a content count and a detail popup; the package path shows the name, price, period, auto-renew
 * flag and a link to the package screen. Both paths append a currency suffix resolved once in the
 * constructor.
 */
package com.huawei.phone.mqm.right.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.PriceObject;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.RegisterUtils;
import com.huawei.phone.mqm.utils.VodUtil;
import com.cylara.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class SubscribeTimeAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private Context mActivity;

    private List<Product> productList;

    /**
     * Maps a product's price-object id to the contents it covers; looked up on every time-product
     * bind and again on click to decide whether the content count and detail button show.
     */
    private Map<String, List<PriceObject>> priceObjectMap;

    /**
     * Index of the highlighted row, starting at the first product; setmSelectPos only stores it,
     * so the dots move on the next redraw of the list.
     */
    private int mSelectPos = 0;

    /**
     * Currency suffix padded with one space on each side, e.g. " USD ", so it can be concatenated
     * straight after a formatted number; filled by getMoney.
     */
    private String moneyUnit = "";

    /**
     * Forwarded to the package screen as the SUBSCRIBE_CHANNEL extra; stays false unless
     * setOrderChannel is called.
     */
    private boolean isOrderChannel = false;

    private String mContentId;

    /**
     * Id of the parent series or album; when non-empty, content-bound time products are labelled
     * as covering either the current episode or the whole parent.
     */
    private String mFatherContentId;

    private ContentType mContentType;

    /**
     * Episode or track number substituted into the per-episode label.
     */
    private int indextOfSeries;

    /**
     * Session captured at construction and read for the auto-renew default of renewable package
     * rows.
     */
    private Session session;

    /**
     * Keeps the list and map references as given, with no copy, so later changes to them appear
     * once the list redraws; the session and currency suffix are resolved here once.
     */
    public SubscribeTimeAdapter(Context activity, List<Product> mBuyList,
                                Map<String, List<PriceObject>> priceObjectMap, String fatherContentId, int indexOfSeries,
                                ContentType contentType, String contentId) {

        mActivity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.productList = mBuyList;
        this.priceObjectMap = priceObjectMap;
        this.mFatherContentId = fatherContentId;
        this.indextOfSeries = indexOfSeries;
        this.mContentType = contentType;
        this.mContentId = contentId;
        this.session = SessionService.getInstance().getSession();
        getMoney();
    }

    public boolean isOrderChannel() {
        return isOrderChannel;
    }

    public void setOrderChannel(boolean isOrderChannel) {
        this.isOrderChannel = isOrderChannel;
    }

    public int getmSelectPos() {
        return mSelectPos;
    }

    public void setmSelectPos(int mSelectPos) {
        this.mSelectPos = mSelectPos;
    }

    /**
     * Starts from the localized currency string and replaces it with the session's alphabetic
     * currency code when both the session and the code exist; either way the value carries a
     * leading and trailing space.
     */
    private void getMoney() {
        moneyUnit = " " + mActivity.getString(R.string.currency_unit_tomans) + " ";
        Session session = SessionService.getInstance().getSession();
        if (session != null && session.getCurrencyAlphCode() != null) {
            moneyUnit = " " + session.getCurrencyAlphCode() + " ";
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return productList != null ? productList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return Long.valueOf(position);
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    /**
     * Maps type 1 to TIME_PRODUCT, type 0 to MONTHLY_PRODUCT and every other type to TIP_PRODUCT,
     * so the returned ids stay within 0..2 as getViewTypeCount requires and recycled rows keep
     * matching layouts.
     */
    @Override
    public int getItemViewType(int position) {
        Product product = productList.get(position);
        if (product.getType() == 1) {
            return IProductViewType.TIME_PRODUCT;
        } else if (product.getType() == 0) {
            return IProductViewType.MONTHLY_PRODUCT;
        }
        return IProductViewType.TIP_PRODUCT;
    }

    /**
     * 获取view的type数量
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Reads the live configuration on each call, so a rotation shows on the next getView without
     * rebuilding the adapter.
     */
    public boolean isScreenOrient() {
        final int landScape = Configuration.ORIENTATION_LANDSCAPE;
        return mActivity.getResources().getConfiguration().orientation == landScape;
    }

    /**
     * Caches the rental-row views; topLine is filled separately in getView because only the tablet
     * layout has it.
     */
    private void convertTimeProductView(final ViewHolder holder, View convertView) {
        holder.mBuyMoney = (TextView) convertView.findViewById(R.id.item_price);
        holder.mProductSelect = (ImageView) convertView.findViewById(R.id.buy_list_selected);
        holder.moreInfo = (RelativeLayout) convertView.findViewById(R.id.more_info);
        holder.totalMovies = (TextView) convertView.findViewById(R.id.total_movies);
        holder.bottomLine = convertView.findViewById(R.id.bottom_line);
    }

    /**
     * Caches the package-row views; totalMovies and bottomLine stay null here, so only the time
     * path may touch them.
     */
    private void convertMonthProductView(ViewHolder holder, View convertView) {
        holder.mProductSelect = (ImageView) convertView.findViewById(R.id.buy_list_selected);
        holder.mProductNameTxt = (TextView) convertView.findViewById(R.id.product_item_name);
        holder.mBuyMoney = (TextView) convertView.findViewById(R.id.item_price);
        holder.period = (TextView) convertView.findViewById(R.id.product_time);
        holder.moreInfo = (RelativeLayout) convertView.findViewById(R.id.more_info);
    }

    /**
     * Wires the detail button and shows the content count only when the product's price-object
     * list is non-empty. It then replaces that label for single-content products under a parent,
     * and last sets the price text and the tablet top divider.
     */
    private void bindOnClickTimeProduct(final ViewHolder holder, final Product mProduct, final int position) {
        // The map is read again at click time. Tablets show the list in a dialog, phones in a full
        // activity, and both get the same intent extra.
        holder.moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PriceObject> priceObjList = priceObjectMap.get(mProduct.getProductPriceobjectId());
                Intent intent = new Intent(mActivity, TotalMoviesActivity.class);
                // The cast requires the map's list implementation to be Serializable for the
                // intent to accept it.
                intent.putExtra("priceObject", (Serializable) priceObjList);
                if (Settings.isTablet()) {
                    final TotalMoviesDialog dialog = new TotalMoviesDialog(mActivity, intent);
                    dialog.show();
                } else {
                    mActivity.startActivity(intent);
                }
            }
        });
        // Visibility is set in both directions on every bind because rows are recycled; a row that
        // earlier showed a count would otherwise keep it.
        List<PriceObject> priceObjList = priceObjectMap.get(mProduct.getProductPriceobjectId());
        if (null != priceObjList && !priceObjList.isEmpty()) {
            holder.moreInfo.setVisibility(View.VISIBLE);
            holder.totalMovies.setVisibility(View.VISIBLE);
        } else {
            holder.moreInfo.setVisibility(View.GONE);
            holder.totalMovies.setVisibility(View.GONE);
        }

        // For package-type price objects, the first entry's content type picks the wording: audio
        // lists count albums, anything else counts movies. For example, three entries format the
        // movies string with 3.
        if (mProduct.getPriceObjectType() == PRODUCT_PACKAGE && priceObjList != null && !priceObjList.isEmpty()) {
            int size = priceObjList.size();
            String totalCount;
            if (priceObjList.get(0).getContentType().equals("AUDIO_VOD")) {
                totalCount = mActivity.getResources().getString(R.string.total_albums, size);
            } else {
                totalCount = mActivity.getResources().getString(R.string.total_movies, size);
            }
            holder.totalMovies.setText(totalCount);
        }

        // Content-bound products under a parent force the label visible, even when the map entry
        // is empty. The label names the episode or track when the product targets the current
        // content, or the series when it targets the parent; if neither id matches, the text is
        // left as it was.
        if (mProduct.getPriceObjectType() == PRODUCT_CONTENT && !TextUtils.isEmpty(mFatherContentId)) {
            holder.totalMovies.setVisibility(View.VISIBLE);
            if (mContentId.equals(mProduct.getProductContentId())) {
                int stringRes;
                if (mContentType == ContentType.AUDIO_VOD) {
                    stringRes = R.string.product_for_song;
                } else {
                    stringRes = R.string.product_for_episode;
                }
                String eposide = mActivity.getResources().getString(stringRes, indextOfSeries);
                holder.totalMovies.setText(eposide);
            } else if (mFatherContentId.equals(mProduct.getProductContentId())) {
                holder.totalMovies.setText(mActivity.getResources().getString(R.string.product_for_series));
            }
        }
        setText(mProduct, holder);

        // On tablets only the first row shows the top divider; phone layouts have no topLine,
        // hence the null checks.
        if (Settings.isTablet()) {
            if (position == 0 && holder.topLine != null) {
                holder.topLine.setVisibility(View.VISIBLE);
            } else if (holder.topLine != null) {
                holder.topLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 时间产品(type 1)与包月产品(type 0)使用不同的布局
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Product mProduct = (Product) getItem(position);
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the cached holder
        // comes back from the tag, and its layout matches because getItemViewType keeps rental and
        // package rows in separate pools.
        if (convertView == null) {
            holder = new ViewHolder();
            // Type 1 gets the rental layout; every other type, including values outside 0 and 1,
            // gets the package layout.
            if (mProduct.getType() == 1) {
                if (Settings.isTablet()) {
                    convertView = inflater.inflate(R.layout.buy_timelist_land_item, null);
                    holder.topLine = convertView.findViewById(R.id.top_line);
                } else {
                    convertView = inflater.inflate(R.layout.buy_timelist_item, null);
                }
                convertTimeProductView(holder, convertView);
            } else {
                if (Settings.isTablet()) {
                    convertView = inflater.inflate(R.layout.buy_package_land_list_item, null);
                } else {
                    convertView = inflater.inflate(R.layout.buy_package_list_item, null);
                }
                convertMonthProductView(holder, convertView);

            }


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Phone rows in landscape lose all padding.
        if (isScreenOrient() && !Settings.isTablet()) {
            convertView.setPadding(0, 0, 0, 0);
        }


        // A rental row hides its bottom divider when the next row is a package. For types [1, 1,
        // 0], row 0 keeps the line and row 1 hides it; the last row always keeps it.
        if (mProduct.getType() == 1) {
            bindOnClickTimeProduct(holder, mProduct, position);
            holder.bottomLine.setVisibility(View.VISIBLE);
            if (position + 1 < productList.size()) {
                if (productList.get(position + 1).getType() == 0) {
                    holder.bottomLine.setVisibility(View.GONE);
                }
            }
        } else if (mProduct.getType() == 0) {
            // For renewable packages and users who are not postpaid, the session flag is read once
            // per holder and written into the product as continue type 1 or 0. The cached flag
            // survives recycling, so a reused holder applies the same value to the next renewable
            // product.
            if ((mProduct.getContinueable() == 1 && (!RegisterUtils.isPostPaidUser()))) {
                if (holder.isAutoRenewEnable == null) {
                    holder.isAutoRenewEnable = session.isAutoRenewEnable();
                }
                mProduct.setProductContinuetype(
                    holder.isAutoRenewEnable ? 1 : 0);
            }
            bindOnclickMonthProduct(mProduct, holder);
        }
        // The selection dot is refreshed for every row type, including rows that skipped both bind
        // paths.
        showViewState(holder, position);

        return convertView;
    }

    /**
     * Fills name, price and period, then makes the detail button open the package screen for this
     * product.
     */
    private void bindOnclickMonthProduct(final Product mProduct, final ViewHolder holder) {
        setPackageText(mProduct, holder);
        setPeriod(mProduct, holder);
        holder.moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToPackageList(mProduct);
            }
        });
    }

    /**
     * Tablets open the tablet subclass of the package screen; the channel flag, the product and
     * the currency suffix travel as extras.
     */
    private void jumpToPackageList(Product product) {
        Intent intent;
        if (Settings.isTablet()) {
            intent = new Intent(mActivity, TabletScribePackageActivity.class);
        } else {
            intent = new Intent(mActivity, ScribePackageActivity.class);
        }
        intent.putExtra("SUBSCRIBE_CHANNEL", isOrderChannel);
        intent.putExtra("PRODUCT", product);
        intent.putExtra("MONEY_UNIT", moneyUnit);
        mActivity.startActivity(intent);
    }

    /**
     * 设置时间产品的文字
     */
    private void setText(Product mProduct, ViewHolder holder) {
        if (mProduct != null) {
            // An empty price gets no currency suffix. For example, a converted price "5.00" with
            // suffix " USD " and rent period 24 gives "5.00 USD  / 24 " followed by the hours
            // string. That string is joined into the format pattern, so it must not contain a bare
            // percent sign.
            String r = mProduct.getPrice().trim();
            if (!TextUtils.isEmpty(r)) {
                r = VodUtil.getInstance().convertPackagePriceToDecimal(r);
                r = r + moneyUnit;
            }
            r = String.format(
                "%s / %s " + mActivity.getResources().getString(R.string.stuff_hours),
                r, mProduct.getRentPeriod());

            holder.mBuyMoney.setText(r);
        }
    }

    /**
     * Tablets and phones use different dot drawables; only the row at mSelectPos gets the filled
     * one and every other row gets the empty one.
     */
    private void showViewState(ViewHolder holder, int position) {
        if (Settings.isTablet()) {
            if (mSelectPos == position) {
                holder.mProductSelect.setImageResource(R.drawable.vod_land_product_list_dot);
            } else {
                holder.mProductSelect.setImageResource(R.drawable.vod_land_product_list_empty_dot);
            }

        } else {
            if (mSelectPos == position) {
                holder.mProductSelect.setImageResource(R.drawable.vod_product_list_dot);
            } else {
                holder.mProductSelect.setImageResource(R.drawable.vod_product_list_empty_dot);
            }
        }
    }

    /**
     * The charge mode picks the period label: 0 shows the month string, and 10, 13 and 20 show the
     * period length followed by days, months or weeks. For example, length 3 with mode 13 gives "3
     * " plus the months string. 18 shows daily, 19 weekly, and any other mode leaves the recycled
     * text unchanged.
     */
    private void setPeriod(Product mProduct, ViewHolder holder) {
        if (mProduct != null) {
            switch (mProduct.getChargeMode()) {
                case 0:
                    holder.period.setText(R.string.product_month);
                    break;
                case 10:
                    holder.period.setText(mProduct.getPeriodLength() + " "
                        + mActivity.getString(R.string.product_days));
                    break;
                case 13:
                    holder.period.setText(mProduct.getPeriodLength() + " "
                        + mActivity.getString(R.string.product_months));
                    break;
                case 18:
                    holder.period.setText(mActivity.getString(R.string.product_daily));
                    break;
                case 19:
                    holder.period.setText(mActivity.getString(R.string.product_weekly));
                    break;
                case 20:
                    holder.period.setText(mProduct.getPeriodLength() + " "
                        + mActivity.getString(R.string.product_weeks));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An empty name falls back to a placeholder string; a null price is shown as empty text and
     * skips both the decimal conversion and the suffix.
     */
    private void setPackageText(Product mProduct, ViewHolder holder) {
        if (mProduct != null) {
            if (!TextUtils.isEmpty(mProduct.getName())) {
                holder.mProductNameTxt.setText(mProduct.getName());
            } else {
                holder.mProductNameTxt.setText(R.string.unknown_string);
            }

            String r = mProduct.getPrice();
            if (r != null) {
                r = VodUtil.getInstance().convertPackagePriceToDecimal(r);
                r = r + moneyUnit;
            }
            holder.mBuyMoney.setText(r);
        }
    }

    /**
     * Per-row view cache stored as the row's tag; fields the inflated layout lacks stay null.
     */
    static class ViewHolder {
        TextView mProductNameTxt;

        TextView mBuyMoney;

        TextView period;

        ImageView mProductSelect;

        RelativeLayout moreInfo;

        View topLine;

        View bottomLine;

        TextView totalMovies;

        /**
         * Boxed so that null means the session has not yet been read for this holder.
         */
        Boolean isAutoRenewEnable = null;
    }

    /**
     * View type ids returned by getItemViewType; they differ from product type values, where 1
     * means rental and 0 means monthly.
     */
    public interface IProductViewType {
        int TIME_PRODUCT = 0;

        int MONTHLY_PRODUCT = 1;

        int TIP_PRODUCT = 2;
    }

    private static final int MONTHLY_PRODUCT = 0;

    private static final int TIMES_PRODUCT = 1;

    /**
     * Price-object types compared with getPriceObjectType: 2 selects the per-content episode or
     * series label, 4 the content-count label.
     */
    private static final int PRODUCT_CONTENT = 2;

    private static final int PRODUCT_PACKAGE = 4;

}

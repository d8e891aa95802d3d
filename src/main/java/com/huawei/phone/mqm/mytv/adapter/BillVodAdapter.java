/*
 * Fills on-demand bill rows with each bill's name, local time and price followed by a currency
 * label. It uses the same steps as BillPackageAdapter but its own row layout and view ids. The
 * currency label is fixed in the constructor, so a session currency set later is not shown. Row
 * views are recycled through a ViewHolder tag, and all three texts are rewritten for every
 * position.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Bill;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.huawei.phone.mqm.utils.VodUtil;
import com.cylara.R;

import java.util.Date;
import java.util.List;

/**
 * 
 * 点播账单适配器
 */
public class BillVodAdapter extends BaseAdapter
{
    private Context ctx;
    
    /**
     * Set once by getMoney in the constructor. For example, session code EUR gives " EUR ".
     */
    private String moneyUnit = "";
    
    private List<Bill> datas;
    
    public BillVodAdapter(Context ctx, List<Bill> data)
    {
        this.ctx = ctx;
        this.datas = data;
        getMoney();
    }
    
    public List<Bill> getDatas()
    {
        return datas;
    }
    
    /**
     * Replaces the list reference only. Call notifyDataSetChanged for the rows to follow.
     */
    public void setDatas(List<Bill> datas)
    {
        this.datas = datas;
    }
    
    @Override
    public int getCount()
    {
        // A null list reports zero rows, so the list asks for no views.
        return datas == null ? 0 : datas.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        // Throws on a null list or on an index outside it.
        return datas.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View contentView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // Inflation and view lookup happen only for new rows. Recycled rows take their holder from
        // the tag.
        if (contentView == null)
        {
            holder = new ViewHolder();
            contentView = LayoutInflater.from(ctx)
                    .inflate(R.layout.mytvgo_billing_vod_item, parent,
                            false);
            holder.name = (TextView) contentView.findViewById(R.id.mytvgo_bill_vodname);
            holder.billTime = (TextView) contentView.findViewById(R.id.mytvgo_bill_vodtime);
            holder.billPrice = (TextView) contentView.findViewById(R.id.mytvgo_bill_vodprice);
            contentView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) contentView.getTag();
        }
        
        holder.name.setText(datas.get(position).getName());
        // The bill time is treated as UTC and converted to local time before formatting.
        Date date = DateCalendarUtils.converUtcToLocalDate(
                datas.get(position).getTime());
        String dateString;
        // Only language "fa" puts the year first; all others use day/month/year with a 24-hour
        // time.
        if (SettingLanguageUtil.getLanguage().equalsIgnoreCase("fa"))
        {
            dateString = LocalizationUtil.convertDateByAppLanguage("yyyy/MM/dd HH:mm", date);
        }
        else
        {
            dateString = LocalizationUtil.convertDateByAppLanguage("dd/MM/yyyy HH:mm", date);
            
        }
        holder.billTime.setText(dateString);
        String productPrice = datas.get(position).getFee();
        // The fee string goes through convertPackagePriceToDecimal, the same conversion package
        // bills use, before the currency label is appended.
        String price = VodUtil.getInstance().convertPackagePriceToDecimal(productPrice);
        holder.billPrice.setText(price + moneyUnit);
        return contentView;
    }
    
    class ViewHolder
    {
        TextView name;
        
        TextView billTime, billPrice;
        
    }
    
    /**
     * 获取本地存储的货币类型
     */
    private void getMoney()
    {
        // Falls back to the tomans string. A non-null currency code on the current session
        // overrides it.
        moneyUnit = " "
                + ctx.getString(R.string.currency_unit_tomans) + " ";
        Session session = SessionService.getInstance()
                .getSession();
        if (session != null
                && session.getCurrencyAlphCode() != null)
        {
            moneyUnit = " "
                    + session.getCurrencyAlphCode() + " ";
        }
    }
    
}

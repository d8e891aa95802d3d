/*
 * Fills package-bill rows with each bill's name, local time and price followed by a currency
 * label. The label is worked out once in the constructor from the current session, falling back to
 * a string resource, so later session changes are not picked up. getView reuses row views through
 * a ViewHolder tag and rewrites all three texts for every position.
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
 * 我的套餐账单适配器
 */

public class BillPackageAdapter extends BaseAdapter
{
    private Context ctx;
    
    /**
     * 套餐账单列表
     */
    private List<Bill> datas;
    
    /**
     * Currency text with a space on each side. For example, session code USD gives " USD ", and a
     * row shows the converted price followed by " USD ".
     */
    private String moneyUnit = "";
    
    public BillPackageAdapter(Context ctx, List<Bill> datas)
    {
        this.ctx = ctx;
        this.datas = datas;
        getMoney();
    }
    
    public List<Bill> getDatas()
    {
        return datas;
        
    }
    
    /**
     * Only swaps the list reference. The caller must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setDatas(List<Bill> datas)
    {
        this.datas = datas;
        
    }
    
    @Override
    public int getCount()
    {
        // A null list counts as zero rows, but getItem and getView still assume a non-null list.
        return datas == null ? 0 : datas.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // Only new rows inflate the layout and look up views. Recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(
                    R.layout.mytvgo_billing_package_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.mytvgo_bill_packagename);
            holder.billTime = (TextView) convertView.findViewById(R.id.mytvgo_bill_packagetime);
            holder.billPrice = (TextView) convertView.findViewById(R.id.mytvgo_bill_packageprice);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        
        holder.name.setText(datas.get(position).getName());
        // The bill time is read as UTC and moved to local time before formatting.
        Date date = DateCalendarUtils.converUtcToLocalDate(
                datas.get(position).getTime());
        
        String dateString;
        // Persian ("fa") gets a year-first pattern; every other language gets day-first. Both
        // patterns are rendered through LocalizationUtil.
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
        String price = VodUtil.getInstance().convertPackagePriceToDecimal(productPrice);
        holder.billPrice.setText(price + moneyUnit);
        return convertView;
    }
    
    /**
     * 获取本地存储的货币类型
     */
    private void getMoney()
    {
        // The tomans string is the default. A non-null currency code on the current session
        // replaces it.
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
    
    class ViewHolder
    {
        TextView name;
        
        TextView billTime, billPrice;
    }
}

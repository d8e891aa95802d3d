/*
 * Shows a two-entry bill-category picker in a popup half as wide as the width passed in, then
 * reports the choice to an ICategory. The constructor inflates the layout and stores the context,
 * category and width. It then binds views, configures the popup and fills the list, in that order,
 * because findView and setPopupWindow both read width. A row tap that changes the selection
 * updates the TvCategoryPopupAdapter and calls refreshBills with the row index. Any row tap, or a
 * tap on the frame, closes the popup, and each close reports onDismiss.
 */
package com.huawei.phone.mqm.mytv;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.live.TvCategoryPopupAdapter;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 点播账单popwindow
 */
public class VpPopupWindow extends BasePopWindow
{
    private Context mContext;
    
    /**
     * Receiver of selection and close events. It may be null, in which case taps only close the
     * popup.
     */
    private ICategory mCategory;
    
    private List<String> categoryList = new ArrayList<String>();
    
    private int width;
    
    private View billvpFrame;
    
    private ListView billvpListview;
    
    private ImageView billvpRightLineLv, billvpLeftLineLv, billvpTopIv;
    
    private TvCategoryPopupAdapter billVpAdapter;
    
    public VpPopupWindow(int width, Context context, ICategory category)
    {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.mytv_bill_vp_popup,
                null);
        setContentView(view);
        mContext = context;
        mCategory = category;
        // Must be assigned before findView and setPopupWindow, which both halve it. For example,
        // 1080 gives a 540-pixel popup and a 540-pixel top image.
        this.width = width;
        findView(view);
        setPopupWindow();
        init();
    }
    
    public TvCategoryPopupAdapter getBillVpAdapter()
    {
        return billVpAdapter;
    }
    
    /**
     * Replacing the adapter does not rebind billvpListview. The click handler reads this field at
     * click time, so the selected position is checked against the new object while the list still
     * shows the one set in init.
     */
    public void setBillVpAdapter(TvCategoryPopupAdapter billvpAdapter)
    {
        this.billVpAdapter = billvpAdapter;
    }
    
    private void setPopupWindow()
    {
        Drawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        setWidth(width / 2);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();
    }
    
    private void findView(View v)
    {
        billvpFrame = v.findViewById(R.id.billvp_frame);
        billvpListview = (ListView) v.findViewById(R.id.billvp_listview);
        billvpRightLineLv = (ImageView) v.findViewById(R.id.billvp_rightLineLv);
        billvpLeftLineLv = (ImageView) v.findViewById(R.id.billvp_leftLineLv);
        billvpTopIv = (ImageView) v.findViewById(R.id.billvp_topIv);
        // Edits the top image's params object in place and does not call setLayoutParams.
        ViewGroup.LayoutParams para = billvpTopIv.getLayoutParams();
        para.width = width / 2;
    }
    
    private void init()
    {
        // Insertion order fixes the row indices: bill_vod is row 0 and bill_package is row 1,
        // matching POS_VOD and POS_PACKAGE.
        categoryList.add(mContext.getResources().getString(
                R.string.bill_vod));
        categoryList.add(mContext.getResources().getString(
                R.string.bill_package));
        billVpAdapter = new TvCategoryPopupAdapter(mContext, categoryList);
        billvpListview.setAdapter(billVpAdapter);
        ViewGroup.LayoutParams rightLineParams = billvpRightLineLv.getLayoutParams();
        // Each side line spans every row plus twice the top image height. For example, 48-pixel
        // rows, 2 entries and a 10-pixel top image give 48*2+20 = 116 pixels.
        rightLineParams.height = mContext.getResources().getDimensionPixelSize(
                R.dimen.mytvgo_bill_height)
                * categoryList.size()
                + billvpTopIv.getLayoutParams().height * 2;
        ViewGroup.LayoutParams leftLineParams = billvpLeftLineLv.getLayoutParams();
        leftLineParams.height = mContext.getResources().getDimensionPixelSize(
                R.dimen.mytvgo_bill_height)
                * categoryList.size()
                + billvpTopIv.getLayoutParams().height * 2;
        
        billvpListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
                // Tapping the row that is already selected skips the refresh but still closes the
                // popup. With a null category the selection is also left unchanged.
                if (position != billVpAdapter.getSelectedPos() && mCategory != null)
                {
                    billVpAdapter.setSelectedPos(position);
                    billVpAdapter.notifyDataSetChanged();
                    mCategory.refreshBills(position);
                }
                dismiss();
            }
        });
        
        billvpFrame.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }
    
    @Override
    public void dismiss()
    {
        // Every close path comes through here: item click, frame click and outside touch. A null
        // category is skipped.
        super.dismiss();
        if (mCategory != null)
        {
            mCategory.onDismiss();
        }
    }
    
    /**
     * Host callback. refreshBills receives the tapped row index, which is 0 or 1 for the two
     * entries built in init.
     */
    public static interface ICategory
    {
        /**
         * 点播账单
         */
        public static final int POS_VOD = 0;
        
        /**
         * 套餐账单
         */
        public static final int POS_PACKAGE = 1;
        
        /**
         * popwindow消失
         */
        public void onDismiss();
        
        /**
         * 刷新账单列表
         */
        public void refreshBills(int position);
    }
}

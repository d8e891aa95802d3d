/*
 * Popup window that lists time entries and reports the user's choice to an ICategory listener. The
 * constructor inflates the layout, stores the width, finds the views, configures the window, and
 * then binds a BillTimeAdapter over categoryList. width must be stored before findView and
 * setPopupWindow, since both read it. Choosing a different row updates the adapter's selection and
 * calls refreshBills. Any row click or a tap on the frame closes the popup, and every dismiss
 * calls onDismiss on the listener.
 */
package com.huawei.phone.mqm.mytv;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.mytv.adapter.BillTimeAdapter;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class TimesPopupWindow extends BasePopWindow 
{
    /**
     * mContext
     */
    private Context mContext;

    /**
     * mCategory
     */
    private ICategory mCategory;
    
    /**
     * categoryList
     */
    private List<String> categoryList = new ArrayList<String>();
    private BillTimeAdapter billTimesAdapter;
    private ImageView billtimesTopIv;
    private View billvpFrame;
    private ListView billvpListview;
    private ImageView billtimesLeftLineLv;
    private ImageView billtimesRightIv;
    /**
     * Width passed in by the caller; on phones the popup and the top image are each half of it.
     */
    private int width;

    /**
     * Category Pop Window
     * 
     * @param context 上下文
     * @param mCategory ICategory
     */
    public TimesPopupWindow(int width,Context context, ICategory mCategory)
    {
        super(context);

        View mContentView = LayoutInflater.from(context)
                .inflate(R.layout.mytv_bill_times_popup, null);
        setContentView(mContentView);

        mContext = context;
        this.mCategory = mCategory;
        this.width=width;
        findView(mContentView);
        setPopupWindow();
        init();
    }
    

    public BillTimeAdapter getBillTimesAdapter()
    {
        return billTimesAdapter;
    }

    public void setBillTimesAdapter(BillTimeAdapter billTimesAdapter)
    {
        this.billTimesAdapter = billTimesAdapter;
    }

    /**
     * setPopupWindow
     */
    @SuppressWarnings("deprecation")
    private void setPopupWindow()
    {
        // A background drawable is set so the popup can close on outside touches, which older
        // platform versions require for setOutsideTouchable to work.
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        // Tablets use a fixed width from resources; phones use half of the given width, so a width
        // of 720 gives a 360-pixel popup.
        if (Settings.isTablet())
        {
            int w = (int) mContext.getResources().getDimension(R.dimen.mytv_time_btn_width);
            this.setWidth(w);
        }
        else
        {
            this.setWidth(width/2);
        }
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        this.update();
    }

    /**
     * findView
     * 
     * @param mContentView View
     */
    private void findView(View mContentView)
    {
        billvpFrame = mContentView.findViewById(R.id.billtimes_frame);
        billvpListview = (ListView) mContentView
                .findViewById(R.id.billtimes_listview);
        billtimesLeftLineLv =(ImageView)mContentView.findViewById(R.id.billtimes_leftLineLv);
        billtimesTopIv =(ImageView)mContentView.findViewById(R.id.billtimes_topIv);
        // Edits the existing layout params in place, setting the top image to half of the stored
        // width.
        ViewGroup.LayoutParams para = billtimesTopIv.getLayoutParams();
        para.width=width/2;
        billtimesRightIv=(ImageView)mContentView.findViewById(R.id.billtimes_rightIv);
    }
    
    
    public void initLeftRightLineHeight(int count)
    {
        ViewGroup.LayoutParams leftLineParams = billtimesLeftLineLv.getLayoutParams();
        // Both side lines get the same height: one row height per entry plus six times the top
        // image's height. With 40 px rows, 5 entries and a 10 px top image this gives 5 × 40 + 6 ×
        // 10 = 260 px.
        leftLineParams.height = mContext.getResources()
                .getDimensionPixelSize(R.dimen.mytvgo_bill_height) * count+billtimesTopIv.getLayoutParams().height*6;
        ViewGroup.LayoutParams rightLineParams = billtimesRightIv.getLayoutParams();
        rightLineParams.height=mContext.getResources()
                .getDimensionPixelSize(R.dimen.mytvgo_bill_height) * count+billtimesTopIv.getLayoutParams().height*6;
    }

    /**
     * init
     */
    private void init()
    {
        billTimesAdapter = new BillTimeAdapter(mContext);
        billTimesAdapter.setmCategoryList(categoryList);
        billvpListview.setAdapter(billTimesAdapter);
        billvpListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
    
                // Re-selecting the current row changes nothing, and the selection is updated only
                // when a listener exists, so the highlight and refreshBills stay in step.
                if (position != billTimesAdapter.getSelectedPos())
                {
                    if (mCategory != null)
                    {
                        billTimesAdapter.setSelectedPos(position);
                        billTimesAdapter.notifyDataSetChanged();
                        mCategory.refreshBills(position);
                    }
                }
                // The popup closes after every row tap, whether or not the selection changed.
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
        // Also runs when the window closes itself, such as on an outside touch, so the listener's
        // onDismiss is called for every way the popup closes.
        super.dismiss();
        if (mCategory != null)
        {
            mCategory.onDismiss();
        }
    }
    
    /**
     * ICategory
     */
    public interface ICategory
    {
        /**
         * refreshBills
         */
        void refreshBills(int subCategoryId);
        
        /**
         * onDismiss
         */
        void onDismiss();
    }

}

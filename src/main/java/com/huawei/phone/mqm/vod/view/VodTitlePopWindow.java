/*
 * Shows a popup list of categories so the user can pick one, built in a phone form and a tablet
 * form. The phone constructor fills the screen, and the tablet one is 295 dp wide and height dp
 * tall. Both set the list itself to height dp and hand the categories, the current category and
 * the OnTitleClickListen callback to VodTitleAdapter, which handles the selection. On phones a tap
 * on the empty layout dismisses the popup.
 */
package com.huawei.phone.mqm.vod.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.huawei.ott.model.mem.node.Category;
import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.huawei.phone.mqm.vod.adpter.VodTitleAdapter;
import com.cylara.R;

import java.util.List;

public class VodTitlePopWindow extends BasePopWindow
{
    /**
     * 栏目标题
     */
    private List<Category> vodTiTleList;

    /**
     * 当前View
     */
    private View rootView;

    /**
     * 上下文
     */
    private Activity context;

    /**
     * 选栏目监听
     */
    private OnTitleClickListen listen;

    /**
     * 当前选中的栏目
     */
    private Category currentCategory;

    /**
     * window高度
     */
    private int height;

    /**
     * 构造方法手机版
     * 
     * @param context
     * @param rootView
     * @param vodTiTleList
     * @param currentCategory
     * @param listen
     * @param height
     */
    public VodTitlePopWindow(Activity context, View rootView, List<Category> vodTiTleList,
            Category currentCategory, OnTitleClickListen listen, int height)
    {
        // The window fills the screen; height only sizes the list inside it.
        super(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.rootView = rootView;
        this.context = context;
        this.vodTiTleList = vodTiTleList;
        this.listen = listen;
        this.currentCategory = currentCategory;
        this.height = height;
        setPopupWindow();
        initView();
    }

    /**
     * 平板版
     * 
     * @param context
     * @param rootView
     * @param vodTiTleList
     * @param currentCategory
     * @param listen
     * @param isLargerDevice
     * @param height
     */
    public VodTitlePopWindow(Activity context, View rootView, List<Category> vodTiTleList,
            Category currentCategory, OnTitleClickListen listen, boolean isLargerDevice, int height)
    {
        // Both dimensions are converted from dp to pixels, so height is in dp here and in
        // initView.
        super(rootView, DensityUtil.dip2px(context, 295), DensityUtil.dip2px(context, height), true);
        this.rootView = rootView;
        this.context = context;
        this.vodTiTleList = vodTiTleList;
        this.listen = listen;
        this.currentCategory = currentCategory;
        this.height = height;
        setPopupWindow();
        initView();
    }

    /**
     * 设置弹出窗口属性
     * 
     */
    private void setPopupWindow()
    {
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();
        setTouchable(true);// 是否允许touch
        setFocusable(true);
    }

    /**
     * 初始化View
     * 
     */
    private void initView()
    {
        ListView vodTitleList = (ListView) rootView.findViewById(R.id.vod_title_list);
        // The list height is fixed at height dp in both forms; on phones the rest of the
        // full-screen window is left to the empty layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, height));
        vodTitleList.setLayoutParams(params);
        // The listener is only handed to the adapter; this class never calls onTitleClick itself.
        VodTitleAdapter adapter = new VodTitleAdapter(context, vodTiTleList, currentCategory, listen);
        vodTitleList.setAdapter(adapter);
        // Only phones get tap-outside-to-close through the empty layout; on tablets the window is
        // only as big as the list.
        if(!Settings.isTablet())
        {
            LinearLayout vodTitleLayout = (LinearLayout) rootView
                    .findViewById(R.id.vod_title_popwindow_empty_layout);
            vodTitleLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                }
            });
        }
    }

    /**
     * 定义栏目选中接口
     * 
     */
    public interface OnTitleClickListen
    {
        /**
         * Gets the chosen category and its position in the list given to the popup.
         */
        void onTitleClick(Category category, int position);
    }

}

/*
 * Popup that lists channel categories and reports the one the user picks. It fills the list from
 * categories cached in App, or from fixed localized names when fewer than three are cached, and
 * asks the category controller for the server list unless more than three are cached. That reply
 * is appended and passed to ICategory.onCategoryCallback. A click on a new row maps its position
 * to a category type, reports it through ICategory.onSelected and dismisses; tapping the
 * surrounding layout also dismisses, and changeCateGory moves the highlight when the category
 * changes elsewhere.
 */
package com.huawei.phone.mqm.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.ott.controller.tv.ChannelCategoryController;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopupWindow extends BasePopWindow
{
    private View categoryLayout;

    private ListView categoryListView;

    /**
     * Backing list of the adapter; base entries come first, so positions 0 to 2 have fixed
     * meanings.
     */
    private List<Category> categoryList = new ArrayList<Category>();

    private TvCategoryPopupAdapter tvCategoryPopupAdapter;

    private Context mContext;

    private ICategory mCategory;

    private ChannelCategoryController categoryController;

    /**
     * Type of the last selection made in the list.
     */
    private ChannelCategoryType categoryType = ChannelCategoryType.ALL;

    public CategoryPopupWindow(Context context, ICategory category)
    {
        super(context);
        View popupView = LayoutInflater.from(context).inflate(R.layout.tv_category_popup, null);
        setContentView(popupView);
        mContext = context;
        mCategory = category;

        findView(popupView);
        setPopupWindow();
        init();
    }

    /**
     * update applies the new height to a popup that is already showing.
     */
    public void setPopupHeight(int height)
    {
        setHeight(height);
        update();
    }

    private void setPopupWindow()
    {
        // Transparent background on tablets, semi-transparent black on phones.
        setBackgroundDrawable(new ColorDrawable(Settings.isTablet() ? Color.TRANSPARENT
                : 0x90000000));
        setWidth(WindowManager.LayoutParams.FILL_PARENT);
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();
    }

    private void findView(View v)
    {
        categoryLayout = (View) v.findViewById(R.id.tv_category_layout);
        categoryListView = (ListView) v.findViewById(R.id.tv_category_listview);
    }

    private void init()
    {
        categoryController = (ChannelCategoryController) TvControllerMaker.makeController(
                TvControllerType.CONTROLLER_CATEGORY, mContext, callbackInterface);
        List<Category> dataList = App.getContext().getCategorieList();

        // Fewer than three cached categories: the base names from category_without_catchup become
        // entries whose id equals their name, and the server list is requested. Exactly three: the
        // cache is copied and the server list requested. More than three: the cache is copied with
        // no query.
        if (dataList.size() < 3)
        {
            String[] category = mContext.getResources().getStringArray(R.array.category_without_catchup);
            for (String aCategory : category)
            {
                Category dataCategory = new Category();
                dataCategory.setCategoryId(aCategory);
                dataCategory.setName(aCategory);
                categoryList.add(dataCategory);
            }
            categoryController.queryChannelCategoryList(-1, 0);
        }
        else if (dataList.size() == 3)
        {
            categoryList.clear();
            categoryList.addAll(dataList);
            categoryController.queryChannelCategoryList(-1, 0);
        }
        else
        {
            categoryList.clear();
            categoryList.addAll(dataList);
        }

        tvCategoryPopupAdapter = new TvCategoryPopupAdapter(mContext, categoryList);
        categoryListView.setAdapter(tvCategoryPopupAdapter);

        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Tapping the row already selected, or having no ICategory, only dismisses the
                // popup.
                if (position != tvCategoryPopupAdapter.getSelectedPos() && mCategory != null)
                {
                    tvCategoryPopupAdapter.setSelectedPos(position);
                    tvCategoryPopupAdapter.notifyDataSetChanged();

                    // Positions map to types: 0 ALL, 1 FAVORITES, 2 SUBSCRIBED, any later row
                    // CATEGORY_ID; no row here yields CATCH_UP.
                    switch (position)
                    {
                        case 0:
                            categoryType = ChannelCategoryType.ALL;
                            break;

                        case 1:
                            categoryType = ChannelCategoryType.FAVORITES;
                            break;

                        case 2:
                            categoryType = ChannelCategoryType.SUBSCRIBED;
                            break;

                        default:
                            categoryType = ChannelCategoryType.CATEGORY_ID;
                            break;
                    }
                    mCategory.onSelected(categoryList.get(position), categoryType);

                }
                dismiss();
            }
        });

        categoryLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

    }

    /**
     * Selects the first row whose name equals the given category's; if none matches, the highlight
     * stays as it was.
     */
    public void changeCateGory(Category changeCategory)
    {
        int index = -1;

        int size = categoryList.size();
        for (int i = 0; i < size; i++)
        {
            if (categoryList.get(i).getName().equals(changeCategory.getName()))
            {
                index = i;
                break;
            }
        }
        if (index != -1)
        {
            tvCategoryPopupAdapter.setSelectedPos(index);
            tvCategoryPopupAdapter.notifyDataSetChanged();
        }
    }

    public interface ICategory
    {
        public void onSelected(Category category, ChannelCategoryType type);

        public void onCategoryCallback(List<Category> categoryList);
    }

    private TvCallBacks.ChannelCategoryCallback callbackInterface = new TvCallBacks.ChannelCategoryCallback()
    {

        // Errors from the category query are ignored; the list keeps its current entries.
        @Override
        public void onException(int errorId)
        {

        }

        @Override
        public void getChannelCategoryList(List<Category> categoryListmem)
        {
            // Server categories are appended after the entries already present, and the whole list
            // is passed to ICategory before the adapter refreshes.
            categoryList.addAll(categoryListmem);
            if (mCategory != null)
            {
                mCategory.onCategoryCallback(categoryList);
            }
            tvCategoryPopupAdapter.notifyDataSetChanged();
        }
    };
}

/*
 * Shows a popup with three rows of filter choices (genre, area and year), highlights the selected
 * entry in each row and reports taps to a caller-supplied listener. The caller builds it with the
 * three category lists, sets the current genre, area and year, then calls initData, which
 * configures the window and inflates one item per category into each row. Rows are identified by
 * an index (0 genre, 1 area, 2 year) that is shared by the builder, the highlight logic and the
 * listener callback. Year labels are rewritten to Jalali years unless the app language is English.
 */
package com.huawei.phone.mqm.vod.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.util.PersianCalendar;
import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.phone.mqm.commom.BasePopWindow;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 过滤条件pop
 */
public class VodFilterPopWindow extends BasePopWindow {

    /**
     * Inflated popup content; the three row layouts and the empty area are looked up inside it.
     */
    private View rootView;

    private Context context;

    private List<VodCategory> genreList;

    private List<VodCategory> areaList;

    private List<VodCategory> yearList;

    private FilterPopListen listen;

    private VodCategory currentGenre;

    private VodCategory currentArea;

    private VodCategory currentYear;

    /**
     * Item view currently highlighted in the genre row, or null until one is highlighted;
     * setVariable clears its background before highlighting another.
     */
    private View currentGenreView;

    private View currentAreaView;

    private View currentYearView;

    public VodFilterPopWindow(Context context, View rootView, List<VodCategory> genreList, List<VodCategory> areaList, List<VodCategory> yearList, FilterPopListen listen) {
        super(rootView, ViewGroup.LayoutParams.MATCH_PARENT, 10000, true);
        this.rootView = rootView;
        this.context = context;
        this.genreList = genreList;
        this.areaList = areaList;
        this.yearList = yearList;
        this.listen = listen;
    }

    /**
     * Call only after setCurrentGenre, setCurrentArea and setCurrentYear, because building the
     * rows compares every item id against those three selections.
     */
    public void initData() {
        setPopupWindow();
        initView();
    }

    private void setPopupWindow() {
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        this.update();
        this.setTouchable(true);
    }

    private void initView() {

        LinearLayout genreContentLayout = (LinearLayout) rootView.findViewById(R.id.vod_genre_layout);

        LinearLayout areaContentLayout = (LinearLayout) rootView.findViewById(R.id.vod_area_layout);

        LinearLayout yearContentLayout = (LinearLayout) rootView.findViewById(R.id.vod_year_layout);

        LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);

        // 增加类型选项
        setGenreView(genreList, 0, genreContentLayout, 0);

        // 增加地区选项
        setGenreView(areaList, 0, areaContentLayout, 1);

        // 增加年份选项
        setGenreView(convertGregorianYearListtoJalali(yearList), 0, yearContentLayout, 2);

        // Tapping the blank part of the content closes the popup without reporting any choice.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Builds a new list instead of editing the input and keeps each Gregorian id, so selection
     * matching and the listener still work with Gregorian ids; only the displayed name changes.
     */
    private List<VodCategory> convertGregorianYearListtoJalali(List<VodCategory> gregorianYearList) {

        List<VodCategory> jalaliYearList = new ArrayList<>();

        for (VodCategory gregorianYear : gregorianYearList) {

            VodCategory jalaliYear;

            // The "all" and "earlier" entries are not years, so they keep their name, compared
            // case-insensitively with the localized resource strings.
            if (gregorianYear.getName().equalsIgnoreCase(context.getResources().getString(R.string.all)) || gregorianYear.getName().equalsIgnoreCase(context.getResources().getString(R.string.earlier))) {
                jalaliYear = new VodCategory(gregorianYear.getId(), gregorianYear.getName());
            } else {
                if (SettingLanguageUtil.getLanguage().equalsIgnoreCase("en")) {

                    // In English the label is the id itself, so an id of "2020" is shown as
                    // "2020".
                    jalaliYear = new VodCategory(gregorianYear.getId(), gregorianYear.getId());

                } else {

                    // The current month and day, taken from the NTP-based time, are passed with
                    // the year because the Jalali year that contains a date depends on where the
                    // date falls within the Gregorian year.
                    long currentTime = NtpTimeService.queryNtpTime();
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(currentTime);
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    // The id must be a numeric year string; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    jalaliYear = new VodCategory(gregorianYear.getId(), String.valueOf(PersianCalendar.gregorianToJalaliYear(Integer.parseInt(gregorianYear.getId()), month, day)));
                }
            }
            jalaliYearList.add(jalaliYear);
        }
        return jalaliYearList;
    }


    /**
     * Rebuilds one row from scratch: selectId says which row it is and is passed to the highlight
     * check and to each item's click listener.
     */
    private void setGenreView(List<VodCategory> categoryList, int start, LinearLayout contentLayout, int selectId) {
        //先移除所有子view
        contentLayout.removeAllViews();

        for (int i = start, categorySize = categoryList.size(); i < categorySize; i++) {
            RelativeLayout cv =
                    (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.filter_item, null);
            TextView tv = (TextView) cv.findViewById(R.id.vod_filter_item_textview);
            VodCategory vodCategory = categoryList.get(i);
            if (vodCategory != null) {
                String categoryName = vodCategory.getName();

                tv.setText(categoryName);
            }

            //设置选中view
            setSelectView(selectId, cv, vodCategory);

            cv.setOnClickListener(getViewOnClickListener(vodCategory, selectId));

            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every call passes start 0, so index i matches the number of children already added
            // and each item appears at its list position.
            contentLayout.addView(cv, i, lp);
        }
    }

    /**
     * Highlights the item if its id equals the row's current selection; if several items share
     * that id, the last one built stays recorded as the highlighted view.
     */
    private void setSelectView(int selectId, View view, VodCategory category) {
        switch (selectId) {
            case 0:
                if (category.getId().equals(currentGenre.getId())) {
                    setVariable(view, selectId);
                }
                break;
            case 1:
                if (category.getId().equals(currentArea.getId())) {
                    setVariable(view, selectId);
                }
                break;
            case 2:
                if (category.getId().equals(currentYear.getId())) {
                    setVariable(view, selectId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The highlight is applied before the listener runs; the popup is not dismissed here, so the
     * caller decides whether to close it.
     */
    private View.OnClickListener getViewOnClickListener(final VodCategory vodCategory, final int selectId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVariable(view, selectId);
                // For the year row the category passed is the converted one, whose id is still the
                // Gregorian year.
                listen.onClick(selectId, vodCategory);
            }
        };
    }

    /**
     * Moves the highlight within one row: the previous item's background is cleared (resource 0)
     * and the new item gets the amber background. The text colour is set to the same resource in
     * both cases, so the background alone marks the selection.
     */
    private void setVariable(View view, int selectId) {
        switch (selectId) {
            case 0:
                if (currentGenreView != null) {
                    currentGenreView.setBackgroundResource(0);
                    ((TextView) currentGenreView.findViewById(R.id.vod_filter_item_textview)).setTextColor(ContextCompat.getColor(context, R.color.filter_item_text_color));}
                view.setBackgroundResource(R.color.amber);
                currentGenreView = view;
                ((TextView) currentGenreView.findViewById(R.id.vod_filter_item_textview)).setTextColor(ContextCompat.getColor(context, R.color.filter_item_text_color));
                break;
            case 1:
                if (currentAreaView != null){
                    currentAreaView.setBackgroundResource(0);
                    ((TextView) currentAreaView.findViewById(R.id.vod_filter_item_textview)).setTextColor(ContextCompat.getColor(context, R.color.filter_item_text_color));}

                view.setBackgroundResource(R.color.amber);
                currentAreaView = view;
                ((TextView) currentAreaView.findViewById(R.id.vod_filter_item_textview)).setTextColor(ContextCompat.getColor(context, R.color.filter_item_text_color));
                break;
            case 2:
                if (currentYearView != null){
                    currentYearView.setBackgroundResource(0);
                    ((TextView) currentYearView.findViewById(R.id.vod_filter_item_textview)).setTextColor(ContextCompat.getColor(context, R.color.filter_item_text_color));}

                view.setBackgroundResource(R.color.amber);
                currentYearView = view;
                ((TextView) currentYearView.findViewById(R.id.vod_filter_item_textview)).setTextColor(ContextCompat.getColor(context, R.color.filter_item_text_color));
                break;
            default:
                break;
        }
    }

    /**
     * Must be set before initData; its id selects which genre item starts highlighted.
     */
    public void setCurrentGenre(VodCategory currentGenre) {
        this.currentGenre = currentGenre;
    }

    public void setCurrentYear(VodCategory currentYear) {
        this.currentYear = currentYear;
    }

    public void setCurrentArea(VodCategory currentArea) {
        this.currentArea = currentArea;
    }

    /**
     * Receives the row index (0 genre, 1 area, 2 year) and the tapped category each time an item
     * is tapped, including when it is already selected.
     */
    public interface FilterPopListen {
        void onClick(int selectId, VodCategory vodCategory);
    }
}

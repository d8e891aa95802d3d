/*
 * Base adapter for grids. It keeps the real items in realList and a display copy in list, padded
 * with placeholder items from getFakedData so the last row is filled plus one more cell. Every
 * setter rebuilds the padded copy through supplementList and then notifies the view. The base
 * getView returns either a shared footer filling the list width or a hidden shared placeholder
 * view. isNeedResetConvertView lets subclasses tell when a recycled view is one of these shared
 * views and should be replaced.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 专为Grid设计的adapter
 */
public abstract class GridViewAdapter<T> extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	/**
	 * Padded display list read by getCount and getItem; supplementList rebuilds it in place.
	 */
	protected List<T> list = new ArrayList<T>();
	protected boolean footerViewEnable = false;

	public static final String NULL_ID = "null";

	protected View footerView;

	/**
	 * Shared placeholder returned by the base getView; the two-argument constructor gives it zero
	 * height, while the list constructor leaves its layout params unset.
	 */
	private View nullView;

	private AbsListView absListView;

	/** 每行分几列 */
	private int columnNum;

	/** 真实的一页数据，没有补充数据时的数据长度 */
	private List<T> realList;

	/** 是否补充空位数据 */
	private boolean isAddNullData = true;

	public GridViewAdapter(Context context, AbsListView aV, int columeNum) {
		this.context = context;
		this.absListView = aV;
		this.columnNum = columeNum;

		nullView = new View(context);
		AbsListView.LayoutParams pl = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		nullView.setLayoutParams(pl);

		inflater = LayoutInflater.from(context);
	}

	/**
	 * Pads the given list at once; realList holds the caller's own list object, so later addItem
	 * calls add to that list.
	 */
	public GridViewAdapter(Context context, List<T> list, AbsListView aV,
			int columeNum) {
		this.context = context;
		this.realList = list;
		this.absListView = aV;
		this.columnNum = columeNum;
		supplementList(list);

		nullView = new View(context);
		inflater = LayoutInflater.from(context);
	}

	public void setList(List<T> list) {
		this.realList = list;
		supplementList(list);
		notifyDataSetChanged();
	}

	public void clearAndSetList(List<T> list) {
		// Copying first keeps the items safe when the argument is realList itself, since realList
		// is cleared below.
		list = new ArrayList<T>(list);
		if (realList == null) {
			realList = new ArrayList<T>();
		} else {
			realList.clear();
		}
		realList.addAll(list);

		supplementList(list);
		notifyDataSetChanged();
	}

	/**
	 * Takes effect only on the next call that rebuilds the list.
	 */
	public void setAddNullData(boolean isAddNullData) {
		this.isAddNullData = isAddNullData;
	}

	/**
	 * 补充空位的数据到list中
	 */
	private void supplementList(List<T> list) {
		// A null or empty input leaves the display list empty, with no placeholders either.
		this.list.clear();
		if (null != list && !list.isEmpty()) {
			this.list.addAll(list);
			if (isAddNullData) {
				int num = list.size();
				// 补充空位，至少要补一个空位
				int addCount = 1;
				// With 4 columns, 6 items give 1 + 4 - 2 = 3 placeholders (9 cells), while 8 items
				// give just 1; a columnNum of 0 makes the modulo throw.
				if (num % columnNum > 0) {
					addCount = addCount + columnNum - (num % columnNum);
				}

				for (int i = 0; i < addCount; i++) {
					this.list.add(getFakedData());
				}
			}
		}
	}

	/**
	 * 取空数据
	 */
	protected abstract T getFakedData();

	/**
	 * Appends to the existing real items, or takes the given list as realList when there is none
	 * yet, then rebuilds the padding from the whole set.
	 */
	public void addItem(List<T> list) {
		if (realList != null) {
			realList.addAll(list);
		} else {
			realList = list;
		}

		supplementList(realList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end return null instead of throwing.
		if (null != list && position < list.size()) {
			return list.get(position);
		} else {
			return null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With the footer enabled, every position gets the same footer view.
		if (footerViewEnable) {
			return buildFooterView();
		}
		nullView.setVisibility(View.GONE);
		return nullView;
	}

	/**
	 * True when convertView can't serve as an item view because it is absent or is the shared
	 * footer or placeholder.
	 */
	protected boolean isNeedResetConvertView(View convertView) {
		return convertView == null || convertView == footerView
				|| convertView == nullView;
	}

	public boolean isFooterViewEnable() {
		return footerViewEnable;
	}

	public void setFooterViewEnable(boolean footerViewEnable) {
		this.footerViewEnable = footerViewEnable;
	}

	protected View buildFooterView() {
		// The footer is inflated once and then reused; its width is fixed at first build from the
		// list width minus horizontal padding (1080 with 20 on each side gives 1040), so a later
		// resize does not change it.
		if (null == footerView) {
			footerView = inflater.inflate(R.layout.foot, null);
			// footer占满列表的可用宽度
			int width = absListView.getWidth() - absListView.getPaddingLeft()
					- absListView.getPaddingRight();
			AbsListView.LayoutParams pl = new AbsListView.LayoutParams(width,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			footerView.setLayoutParams(pl);
		}
		return footerView;
	}

}

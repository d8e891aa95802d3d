/*
 * Pops up a grid of avatar images over the screen. The constructor inflates the layout, sets the
 * window's size and touch behaviour, and then wires a ProfileAvatarAdapter and this click listener
 * to the grid. Tapping a cell passes its position as a string to AddProfileFragment.choose and
 * closes the popup.
 */
package com.huawei.phone.mqm.profile.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.profile.AddProfileFragment;
import com.huawei.phone.mqm.profile.adapter.ProfileAvatarAdapter;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.cylara.R;

public class ProfileAvatarPop extends BasePopWindow implements OnItemClickListener{

	
	private View view;
	private GridView imgGrid;
	private ProfileAvatarAdapter profileAvatarAdapter;
	/**
	 * Always "0", so the adapter starts from the first avatar.
	 */
	private String lastSelected = "0";
	/**
	 * Field initializers run before the constructor body, so the list is ready when initGrid reads
	 * it.
	 */
	String[] profileList = GMKProfileUtil.getProfileAvatarList();
	private Context context;
	private AddProfileFragment addProfileFrag;
	public ProfileAvatarPop(Context context,AddProfileFragment addProfileFrag) {
		super(context);
		this.context = context;
		this.addProfileFrag=addProfileFrag;
		// initView must run first because initGrid uses the grid that it finds.
		initView();
		initAttrs();
		initGrid();
	}
	private void initView(){
		view = LayoutInflater.from(context).inflate(R.layout.avatar_pop_layout, null);
		setContentView(view);
		imgGrid = (GridView) view.findViewById(R.id.gridview);
	}
	
	private void initAttrs(){
		setOutsideTouchable(true);
		int width =context.getResources().getDimensionPixelOffset(R.dimen.avatar_width);
		setWidth(width);
		setHeight(LayoutParams.WRAP_CONTENT);
		// PopupWindow needs a background drawable for outside touches to dismiss it.
		setBackgroundDrawable(new ColorDrawable());
		setTouchable(true);
		setFocusable(true);
		update();
	}
	
	private void initGrid(){
		profileAvatarAdapter = new ProfileAvatarAdapter(context, profileList, lastSelected);
		imgGrid.setAdapter(profileAvatarAdapter);
		imgGrid.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The third cell yields "2", the same id that ProfileAvatarAdapter used to load that
		// cell's URL.
		addProfileFrag.choose(""+position);
		dismiss();
	}

	public void show(View v){
		// The popup is centred horizontally and placed 155 dp from the top of the anchor's window,
		// converted to pixels for the current screen density.
		showAtLocation(v,Gravity.TOP| Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dip2px(context, 155));
	}
}

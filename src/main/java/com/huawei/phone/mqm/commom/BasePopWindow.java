/*
 * PopupWindow subclass that changes drop-down placement. On Android N and later it works out the
 * anchor's position in the window itself and shows the popup there with showAtLocation. On older
 * versions it passes to the framework after mirroring the offsets for right-to-left layouts.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.huawei.phone.mqm.utils.LayoutUtil;

public class BasePopWindow extends PopupWindow {

	private static final String TAG = "BasePopWindow";

	protected static final int ZERO = 0;
	protected static final int INVALID = -1;


	public BasePopWindow(Context context) {
		super(context);
	}

	public BasePopWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
	}

	@Override
	public void showAsDropDown(View anchor) {
		showAsDropDown(anchor, ZERO, ZERO);
	}

	@Override
	public void showAsDropDown(View anchor, int xOff, int yOff) {
		Log.d(TAG, "showAsDropDown() called with: anchor = [" + anchor + "], xOff = [" + xOff + "], yOff = [" + yOff + "]");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			final View rootView = anchor.getRootView();
			Rect rect = new Rect();
			rootView.getWindowVisibleDisplayFrame(rect);

			final int[] location = new int[2];
			anchor.getLocationInWindow(location);

			// The popup's top-left corner starts at the anchor's left edge, just below its bottom
			// edge, in window coordinates.
			final int x = location[0];

			final int y = location[1] + anchor.getHeight();

			int popUpHeight = getHeight();
			Log.d(TAG, "popUpHeight: " + String.valueOf(popUpHeight));
			// A height of zero or less, such as the negative layout constants, is replaced by the
			// space from the anchor's bottom to the visible frame's bottom; frame bottom 1800 and
			// y 600 give 1200.
			if (popUpHeight <= ZERO) {
				int availableHeight = rect.bottom - y;
				setHeight(availableHeight);
			}
			showAtLocation(anchor, Gravity.NO_GRAVITY, x + xOff, y + yOff);
		} else {
			// In right-to-left layouts non-zero offsets are negated, so xOff 20 becomes -20; zero
			// offsets stay as they are.
			super.showAsDropDown(anchor, xOff == ZERO || !LayoutUtil.isRTL() ? xOff : -xOff, yOff == ZERO || !LayoutUtil.isRTL() ? yOff : -yOff);
		}
	}
}

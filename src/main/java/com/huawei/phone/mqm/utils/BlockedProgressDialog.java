package com.huawei.phone.mqm.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.ott.utils.DebugLog;
import com.cylara.R;

import java.lang.ref.WeakReference;

/**
 * Blocked Progress Dialog
 * The dialog block the whole screen till it is dismissed.
 */
@SuppressWarnings("all")
public final class BlockedProgressDialog extends ProgressDialog {

	/**
	 * The single dialog currently shown. showProgress replaces it and dismissProgress clears it.
	 */
	private static BlockedProgressDialog pd = null;
    /**
     * Weak reference, so the static dialog does not keep its activity reachable.
     */
    private  WeakReference<Context> parentReference; 
    
	private BlockedProgressDialog(Context context) {
		super(context);
		parentReference = new WeakReference<Context>(context); 
	}
	
	private Context getParent(){
		Context context = null;
		if(parentReference!=null)
			context= parentReference.get();
		return context;
	}
	
	private void release(){
		parentReference = null; 
	}

	public static synchronized void showProgress(Context context) {
		DebugLog.debug("BlockedProgressDialog", "showProgress...");
		// Any previous dialog is dismissed first, so at most one is ever showing.
		dismissProgress();

		// Shown only for a non-null context that is not a finishing Activity. Otherwise pd stays
		// null.
		if (inActive(context)) {
			pd = new BlockedProgressDialog(context);
			
			pd.show();
			DebugLog.debug("BlockedProgressDialog", "showProgress...");
		}
	}

	public static boolean isOpen(){
		if (pd!=null && pd.isShowing() ) {
			return true; 
		}else{
			return false; 
		}
	}

	/**
	 * Method to check target context(activity) is active
	 * @param ctx Context of target context
	 * @return boolean, true if target context(activity) is active 
	 */
	private static boolean inActive(Context ctx){

		if (ctx != null) {
			if (ctx instanceof Activity) {
				Activity activity = (Activity) ctx;
				if (activity.isFinishing()) {

					return false; 
				}
			}
			return true; 
		}
		return false; 
	}

    /**
     * Dismiss the progress dialog
     */
	public synchronized static void dismissProgress() {
		DebugLog.debug("BlockedProgressDialog", "dismissProgress...");
		if (pd != null) {
			// dismiss is called only while the parent is still reachable and not finishing, and
			// the dialog is showing. pd is cleared in every case.
			if (inActive(pd.getParent())) { 
				if(pd.isShowing()){
				    pd.release();
					pd.dismiss();
				}
			}			
			pd = null;
		}
	}

	/**
	 * Set up the Dialog content.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blocked_progress_dialog);		
		setScreenBrightness();

		// Disable tap out side to cancel this dialog in the whole dialog life cycle.
		setCanceledOnTouchOutside(false);		
		// Disable tap back button to cancel this dialog in the whole dialog life cycle.
		setCancelable(false);
	}
	
	/**
	 * Reduce the Screen Brightness
	 */
	private void setScreenBrightness(){
	    Window wm = this.getWindow();
	    WindowManager.LayoutParams lp = wm.getAttributes();	
	    // The empty BitmapDrawable replaces the default window background. A dim amount of 0.1
	    // only lightly darkens the screen behind.
	    wm.setBackgroundDrawable(new BitmapDrawable());
	    lp.dimAmount = (float) 0.1;
	    wm.setAttributes(lp);
	}
}

package com.huawei.phone.mqm.login;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.phone.base.BaseActivity;
import com.cylara.R;

import java.util.List;

/**
 * This class provides the splash screen of application
 * 
 */
public class SplashScreenActivity extends BaseActivity  {

  @Override
   public void onCreate(Bundle icicle) {
	super.onCreate(icicle);
	
	// if this activity was brought to front of an existing task, just close it
      if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) 
      {
            finish();
            return;
      }
    //To show a colorful background page.
      getWindow().setFormat(PixelFormat.RGBA_8888);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
      setContentView(R.layout.splashscreen);

      	// After 1000 ms open LoginActivity with the guest-control flag.
      	Handler h = new Handler();
      	h.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent mainIntent = new Intent(SplashScreenActivity.this,LoginActivity.class);
					mainIntent.putExtra("NEED_FOR_GUEST_CONTROL", true);
					SplashScreenActivity.this.startActivity(mainIntent);
					// set no transition
					overridePendingTransition(0, 0);
					// Finishing keeps the splash out of the back stack.
					SplashScreenActivity.this.finish();
			}
      }, 1000L);
   }

@Override
public void getAllProfile(List<MultiProfile> profileList) {
	
}

@Override
public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
	
}
}

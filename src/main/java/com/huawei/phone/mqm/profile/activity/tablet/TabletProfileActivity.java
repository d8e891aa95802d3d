/*
 * Shows the tablet profile screen by putting a new ProfileFragment into the layout's
 * profile_fragment container when the activity is created. On back, the fragment back stack is
 * popped; if no entry is counted afterwards the activity finishes, otherwise the profile fragment
 * is placed again. The two list callbacks required by BaseActivity do nothing here.
 */
package com.huawei.phone.mqm.profile.activity.tablet;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.profile.ProfileFragment;
import com.cylara.R;

import java.util.List;

public class TabletProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_profile_fragment);
        showProfileFragment();
    }
    
    private void showProfileFragment() {
        ProfileFragment addProfileFragment = new ProfileFragment();  
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();  
        // replace swaps out whatever fragment is already in the container, so calling this again
        // from onBackPressed shows one profile fragment rather than stacking another; the
        // transaction is not added to the back stack.
        ft.replace(R.id.profile_fragment, addProfileFragment); 
        ft.commit();
    }

    @Override
    public void getAllProfile(List<MultiProfile> profileList) {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
    }
    
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
        if (fm.getBackStackEntryCount() < 1) {
            finish();
        } else {
            showProfileFragment();
        }
    }

}

/*
 * Shows the profile screen by inflating its layout and placing a ProfileFragment in the
 * profile_fragment container when the activity is created. Back presses go first to the app-wide
 * back-pressed observable whenever it has observers. When it has none, the activity re-shows the
 * profile fragment if the profile_child container holds an AddProfileFragment, and otherwise
 * finishes. In both cases it then pops the fragment back stack.
 */
package com.huawei.phone.mqm.profile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.profile.AddProfileFragment;
import com.huawei.phone.mqm.profile.ProfileFragment;
import com.cylara.R;

import java.util.List;

public class ProfileActivity extends BaseActivity {

    /**
     * BaseActivity requires these callbacks, and this screen ignores the profile and subscriber
     * lists it receives.
     */
    @Override
    public void getAllProfile(List<MultiProfile> profileList) {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_profile_fragment);
        showProfileFragment();
    }

    private void showProfileFragment() {
        Fragment addProfileFragment = new ProfileFragment();
        // replace removes whatever fragment already occupies the container, so calling this again
        // swaps in a fresh ProfileFragment.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.profile_fragment, addProfileFragment);
        ft.commit();
    }

    @Override
    public void onBackPressed() {

        if(App.getContext().getOnBackPressedObservable().countObservers() > 0){
            App.getContext().getOnBackPressedObservable().onBackPressed();
        }else{
            Fragment fragments = getSupportFragmentManager().findFragmentById(R.id.profile_child);
            if (fragments instanceof AddProfileFragment) {
                showProfileFragment();
            } else {
                finish();
            }
            FragmentManager fm = getSupportFragmentManager();
            fm.popBackStack();
        }
    }
}

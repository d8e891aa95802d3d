/*
 * Dialog-like tablet menu with three buttons that opens the profile screen, opens the
 * switch-profile list, or logs out. Touching outside the window closes it. All three buttons share
 * one click handler, which dispatches on the view id, and every handled branch finishes this
 * activity so the menu is not left behind the next screen. onCreate must set the content view
 * before binding listeners, because the injected buttons come from that layout.
 */
package com.huawei.phone.mqm.profile.activity.tablet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.App;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

public class TabletProfileManagerActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Roboguice fills these button fields from the layout, so they are usable only after
     * setContentView in onCreate.
     */
    @InjectView(R.id.profile_button)
    Button buttonProfile;

    @InjectView(R.id.button_switch)
    Button buttonSwitch;

    @InjectView(R.id.button_Logout)
    Button buttonLogout;

    /**
     * Holds the "isProfileNum" extra from the starting intent, or null when it is absent.
     */
    private String intentTo;

    /**
     * NewApi is suppressed for setFinishOnTouchOutside, which is an API-level-dependent Activity
     * method.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proifile_manager);
        // Finishes the activity when a touch lands outside its window, as for a dialog-themed
        // activity.
        setFinishOnTouchOutside(true);
        bindListener();
        setButtonState();
    }

    private void setButtonState() {
        Intent intent = getIntent();
        if (intent != null) {
            intentTo = (String) intent
                    .getCharSequenceExtra("isProfileNum");
        }
        // The switch button is made clickable and given the dark gray text color on every start,
        // whatever the extra holds.
        buttonSwitch.setClickable(true);
        buttonSwitch.setTextColor(getResources().getColor(
                R.color.background_very_dark_gray));
    }

    private void bindListener() {
        buttonProfile.setOnClickListener(this);
        buttonSwitch.setOnClickListener(this);
        buttonLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.profile_button:

            Intent intent = new Intent(this, TabletProfileActivity.class);
            startActivity(intent);
            // Finishing here means Back from the profile screen does not return to this menu.
            finish();

            break;

        case R.id.button_switch:
            Intent intentSwitch = new Intent(this, TabletSwitchProfileListActivity.class);
            startActivity(intentSwitch);
            finish();
            break;

        case R.id.button_Logout:
            // Logout goes through the main activity obtained from the App context; this menu is
            // finished right after the call returns.
            logoutAccount();
            finish();
            break;
        default:
            break;
        }
    }

    private void logoutAccount() {
        App.getContext().getMainActivity()
                .logoutAcount(false);
    }

    @Override
    public void getAllProfile(List<MultiProfile> profileList) {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
    }
}

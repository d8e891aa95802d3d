/*
 * Shows the subscribers passed in the starting intent as a single-choice list and lets the user
 * pick an active one. onCreate copies the serialized list into its own field, and initView binds a
 * SubscriberAdapter over that same list to the ListView and wires the two buttons and row taps. A
 * tap on an active row moves the adapter's pick and redraws the list; Cancel closes the screen and
 * OK shows a blocking progress dialog. As a LoginController.LoginProfileListener it keeps profiles
 * from getAllProfile, and its helpers open the profile list or the main screen, choosing the
 * tablet or phone screen through Settings.isTablet.
 */
package com.huawei.phone.mqm.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.controller.login.LoginController;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.heartbeat.UpgradeService;
import com.huawei.phone.mqm.profile.activity.ShowProfileListActivity;
import com.huawei.phone.mqm.profile.activity.tablet.TabletShowProfileListActivity;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class SubscriberListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, LoginController.LoginProfileListener
{
    private static final String TAG = "SubscriberListActivity";
    // 取消
    @InjectView(R.id.subscriber_cancel)
    private TextView subscriberCancel;

    // 确定
    @InjectView(R.id.selectCountry_ok)
    private TextView subscriberOk;

    @InjectView(R.id.subscriber_list)
    private ListView deviceListView;

    private SubscriberAdapter subscriberAdapter;

    /**
     * Owned here and shared by reference with the adapter, so a tapped position indexes the same
     * entries the adapter drew.
     */
    private List<VivacomSubscriber> subscriberList;
    
    /**
     * Starts empty and is filled by getAllProfile, so it is not null when put into the profile
     * list intent.
     */
    private List<MultiProfile> profileList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DebugLog.info(TAG, "SubscriberListActivity--onCreate");
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_subscriber_list);
        Intent intent = getIntent();
        profileList = new ArrayList<MultiProfile>();
        subscriberList=new ArrayList<VivacomSubscriber>();

        if (null != intent)
        {
            subscriberList.clear();
            // The list must be present under the "subscriberList" extra; addAll throws
            // NullPointerException when given null.
            List<VivacomSubscriber> list = (List<VivacomSubscriber>) intent.getSerializableExtra("subscriberList");
            subscriberList.addAll(list);

            // Only logs when the helper returns true; the list is shown in either case.
            if (GMKProfileUtil.isAutoLoginActiveSubscriber(subscriberList)) {
                DebugLog.warn("xppiao", "onVivaSsoAuth--more active Subscriber");
            }

            // Runs only with an intent present; without one, the buttons and list are left
            // unbound.
            initView();
        }else
        {
            DebugLog.debug(TAG, "The Intent is null ");
        }
    }
    
    private void initView()
    {

        subscriberCancel.setOnClickListener(this);
        subscriberOk.setOnClickListener(this);
        // Builds the adapter once; calling initView again rebinds the existing adapter.
        if (null == subscriberAdapter)
        {
            subscriberAdapter = new SubscriberAdapter(this, subscriberList);
        }
        deviceListView.setAdapter(subscriberAdapter);
        deviceListView.setOnItemClickListener(this);
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // 取消
            case R.id.subscriber_cancel:
                finish();
                break;
            // 确定
            case R.id.selectCountry_ok:
                BlockedProgressDialog.showProgress(this);
                break;
            default:
                break;
        }
        
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Positions match subscriberList directly because the adapter draws rows from the same
        // list in the same order.
        VivacomSubscriber vivacomSubscriber = subscriberList.get(position);
        String subscriberStatus = vivacomSubscriber.getSubscriberStatus();

        // Taps on rows that are not active are ignored. This check ignores case, as the
        // adapter's does.
        if ("active".equalsIgnoreCase(subscriberStatus))
        {
            subscriberAdapter.setmSelectPos(position);
            // Redraws every visible row, so the old pick loses its selected icon and the new one
            // gains it.
            subscriberAdapter.notifyDataSetChanged();
            return;
        }
        
    }
    
    /**
     * Start the corresponding Profile List Activity
     */
    private void startProfileActivity(String loginOccasion)
    {
        // Both branches send the same three extras and differ only in the target screen.
        if(Settings.isTablet()){
            Intent intent = new Intent(this, TabletShowProfileListActivity.class);
            intent.putExtra("loginOccasion", loginOccasion);
            intent.putExtra("isFromWhere", "isFromLogin");
            // profileList is created as an ArrayList in onCreate, so the cast holds; each
            // MultiProfile must be Parcelable for the extra to be written.
            intent.putParcelableArrayListExtra("profileList", (ArrayList<? extends Parcelable>) profileList);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, ShowProfileListActivity.class);
            intent.putExtra("loginOccasion", loginOccasion);
            intent.putExtra("isFromWhere", "isFromLogin");
            intent.putParcelableArrayListExtra("profileList", (ArrayList<? extends Parcelable>) profileList);
            startActivity(intent);
        }
        // Finishing here keeps this screen off the back stack once the profile list is shown.
        finish();
    }
    
    @Override
    public void getAllProfile(List<MultiProfile> plist){
        DebugLog.debug(TAG, "The Interface is been Called");
        // A null list keeps the profiles already held; a non-null one replaces them rather than
        // appending.
        if (null != plist)
        {
            profileList.clear();
            profileList.addAll(plist);
        }
    }
    
    /**
     * Subscribers delivered through the listener are ignored; the list shown comes only from the
     * intent.
     */
    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList)
    {}
    
    private void startUpgradeService()
    {
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(this, UpgradeService.class);
        startService(serviceIntent);
    }
    private void startFinalMainActvitiy(String loginOccasion){
        // The upgrade service is started before either main screen opens.
        startUpgradeService();
        if(Settings.isTablet()){
            
            Intent intent = new Intent();
            // The target is named by a string, so renaming that class is not caught when compiling
            // this one.
            intent.setClassName(this, "com.huawei.phone.mqm.main.TabletMainActivity");
            intent.putExtra("", loginOccasion);
            startActivity(intent);  
            finish();
            
        }else{
            Intent intent = new Intent();
            intent.setClassName(this, "com.huawei.phone.mqm.main.PhoneMainActivity");
            intent.putExtra("", loginOccasion);
            startActivity(intent);  
            finish();
        }
    }
}

/*
 * Lists the account's profiles and opens an AddProfileFragment child, either to add a profile or
 * to edit a tapped one. onViewCreated creates a ProfileController and starts a query, then builds
 * the view, loads the rating map from MemCacheData and attaches a ProfileAdapter over
 * mProfileList. The controller reports back through profileOperatorListener, whose query callbacks
 * refill mProfileList in place and refresh the adapter. Its other callbacks mostly dismiss the
 * blocking progress dialog and some show errors. Opening a child hides rootLayout; showProfileList
 * makes it visible again and repeats the query.
 */
package com.huawei.phone.mqm.profile;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.account.AccountController;
import com.huawei.ott.controller.more.account.AccountNode;
import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.player.util.SharedPreferenceUtil;
import com.huawei.phone.mqm.profile.adapter.ProfileAdapter;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.huawei.phone.mqm.utils.ProfileBlockedProgressDialog;
import com.cylara.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

public class ProfileFragment extends MoreBaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    @InjectView(R.id.profile_list)
    ListView profileListView;

    @InjectView(R.id.top)
    RelativeLayout topLayout;

    @InjectView(R.id.profile_relativelayout)
    LinearLayout rootLayout;
    
    LinearLayout profileLayout;

    ImageButton backBtn;

    Button addProfileButton;
    
    TextView addPadProfileButton;

    TextView backPadBtn;

    TextView topTitle;

    private ProfileAdapter profileAdapter;

    View view;

    /**
     * Role flag passed to queryProfile when the session profile is super; SUB is passed otherwise.
     */
    private static final int SUPER = 1;

    private static final int SUB = 0;

    /**
     * Every query passes COUNT and OFFSET as its count and offset arguments, so each request asks
     * for 10 profiles starting at offset 0.
     */
    private static final int OFFSET = 0;

    private static final int COUNT = 10;

    private ProfileController profileController;

    private CancelProgressDialog progressDialog;

    AccountNode accountNode = null;

    MultiProfile multiProfile;

    private AccountController accountController;

    Map<String, String> ratingList;
    
    private boolean isProfileAutoLogin;

    /**
     * Backing list handed to profileAdapter. It is only cleared, refilled or trimmed in place,
     * never reassigned, so this fragment keeps updating the same object the adapter was given.
     */
    private ArrayList<MultiProfile> mProfileList = new ArrayList<MultiProfile>(0);

    public ProfileFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.more_profile, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initRateList must run before upadapter because the adapter is built with ratingList.
        // initData starts the first query before initView shows the progress dialog.
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initRateList();
        upadapter();
    }

    /**
     * Builds the adapter over mProfileList and ratingList and makes this fragment the list's item
     * click handler.
     */
    private void upadapter() {
        profileAdapter = new ProfileAdapter(getActivity(), mProfileList, ratingList);
        profileListView.setAdapter(profileAdapter);
        profileListView.setOnItemClickListener(this);
    }

    @SuppressWarnings("unchecked")
    private void initRateList() {
        // Uses the cached "RatingList" entry only if it is a Map; a missing entry or any other
        // type leaves an empty HashMap, so the adapter never receives null.
        Object object = MemCacheData.getInstance()
                .getAttribute("RatingList");
        if (object instanceof Map) {
            ratingList = (Map<String, String>) object;
        }
        if (ratingList == null) {
            ratingList = new HashMap<String, String>();
        }
    }

    private void initView() {
        progressDialog = new CancelProgressDialog(getActivity());
        showProgressDialog();
        // The code treats back_btn and add_profile_btn as ImageButton and Button on phones but as
        // TextViews on tablets, so only one pair of fields is set. Any later use of them must
        // branch on Settings.isTablet the same way.
        if (!Settings.isTablet()) {
        	profileLayout = (LinearLayout) view.findViewById(R.id.profile_relativelayout);
            backBtn = (ImageButton) topLayout.findViewById(R.id.back_btn);
            backBtn.setOnClickListener(this);
            addProfileButton = (Button) view.findViewById(R.id.add_profile_btn);
            addProfileButton.setOnClickListener(this);
        } else {
            backPadBtn = (TextView) topLayout.findViewById(R.id.back_btn);
            backPadBtn.setOnClickListener(this);
            addPadProfileButton = (TextView) view.findViewById(R.id.add_profile_btn);
            addPadProfileButton.setOnClickListener(this);
        }
        topTitle = (TextView) topLayout.findViewById(R.id.top_title);
        topTitle.setText(getString(R.string.label_profile));

        // A session profile that is not super gets the add button hidden; with no session profile
        // the button keeps its inflated visibility.
        if (null != SessionService.getInstance().getProfile()
                && !SessionService.getProfile().isSuper()) {
            if(Settings.isTablet()){
                addPadProfileButton.setVisibility(View.GONE);
            }else{
              addProfileButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives every ProfileController result. Most failure and exception callbacks only dismiss
     * the blocking progress dialog, and some also show an error dialog.
     */
    private ProfileOperatorListener profileOperatorListener = new ProfileOperatorListener() {

        @Override
        public void switchProfileSuccess(int retcode) {
            ProfileBlockedProgressDialog.dismissProgress();
            // Only retcode 0 counts as success: cached data and the memory database are cleared
            // before the list is queried again for the current session profile.
            if (retcode == 0) {
                MemCacheData.getInstance().clearAllData();
                MemService.getInstance().clearMemDataBase();

                if (SessionService.getProfile() != null
                        && !SessionService.getProfile().isSuper()) {
                    if (Settings.isTablet()) {
                        addPadProfileButton.setVisibility(View.GONE);
                    } else {
                        addProfileButton.setVisibility(View.GONE);
                    }
                }
                getListData();
            }
        }

        @Override
        public void switchProfileFail(ErrorStringNode error) {
            DialogUtil.showErrorDialog(ProfileFragment.this.getActivity(), error);
            ProfileBlockedProgressDialog.dismissProgress();
        }

        @Override
        public void switchProfileException(int errorCode) {
            ProfileBlockedProgressDialog.dismissProgress();
        }

        @Override
        public void modifyProfileRoleSuccess(int ret) {
            ProfileBlockedProgressDialog.dismissProgress();
        }

        @Override
        public void modifyProfileRoleFail(int ret) {
            ProfileBlockedProgressDialog.dismissProgress();
        }

        @Override
        public void modifyProfileRoleException(int exception) {
            ProfileBlockedProgressDialog.dismissProgress();
        }

        @Override
        public void deleteProfileRoleSuccess(int ret) {
            ProfileBlockedProgressDialog.dismissProgress();

            // Removes the profile held in the multiProfile field and redraws. List.remove matches
            // by equals, so nothing changes if that object is not in the list.
            mProfileList.remove(multiProfile);
            profileAdapter.notifyDataSetChanged();
        }

        @Override
        public void deleteProfileRoleFail(int ret) {
            ProfileBlockedProgressDialog.dismissProgress();
            // Maps ret to a message through the "DelProfile" error lookup before showing it.
            DialogUtil.showErrorDialog(getActivity(),
                    ErrorCode.findError("DelProfile", ret));
        }

        @Override
        public void deleteProfileRoleException(int ret) {
            ProfileBlockedProgressDialog.dismissProgress();
        }

        @Override
        public void queryProfileRoleSuccess(List<MultiProfile> profileList) {
            profileListView.setVisibility(View.VISIBLE);
            dismissProgressDialog();
            // After auto login, remember the id of a profile that is new to the list
            if(isProfileAutoLogin && (profileList.size() > mProfileList.size())) {
                // For each returned profile j, the inner loop breaks on the first old entry with
                // the same id; j's id is saved only if the last old index is reached without a
                // match. Example: old ids [A, B], new [A, B, C]. A and B break early, while C
                // fails at i=0 and again at i=1, the last index, so C is saved. With an empty old
                // list the inner loop never runs and nothing is saved; several new profiles are
                // each passed to saveProfileAutoLoginId in list order.
                for(int j = 0; j < profileList.size(); j++) {
                    for(int i = 0; i < mProfileList.size(); i++) {
                        if(profileList.get(j).getId().equals(mProfileList.get(i).getId())) {
                            break;
                        } else {
                            if(i == (mProfileList.size()-1) &&
                                !mProfileList.get(i).getId().equals(profileList.get(j).getId())) {
                                SharedPreferenceUtil.getInstance().saveProfileAutoLoginId(profileList.get(j).getId());
                            }
                        }
                    }
                }
            }
            // The comparison above must run before this clear, because it reads the previous
            // contents; the converted result of GMKProfileUtil.getProfileList replaces them.
            mProfileList.clear();
            mProfileList.addAll(GMKProfileUtil.getProfileList(profileList));
            MultiProfile mProfile = SessionService.getProfile();
            // Only the phone button is shown again here, and only for a super session profile; the
            // tablet button keeps whatever visibility initView or switchProfileSuccess set.
            if (!Settings.isTablet()) {
                if (null != mProfile && mProfile.isSuper()) {
                    addProfileButton.setVisibility(View.VISIBLE);
                }
            }
            profileAdapter.notifyDataSetChanged();
        }

        @Override
        public void queryProfileRoleFail() {
            dismissProgressDialog();
            DialogUtil.createPromptDialog(ProfileFragment.this.getActivity(),
                    "queryProfileRoleFail").show();
        }

        @Override
        public void queryProfileRoleException(int exception) {
            dismissProgressDialog();
        }

        @Override
        public void logoutFailed(int ret) {
            DialogUtil.createPromptDialog(ProfileFragment.this.getActivity(), ret).show();
        }

        // A general controller exception closes the progress dialog and shows ret in a prompt.
        @Override
        public void onException(int ret) {
            ProfileBlockedProgressDialog.dismissProgress();
            DialogUtil.createPromptDialog(ProfileFragment.this.getActivity(), ret).show();
        }

    };

    /**
     * Creates the controller with the shared listener before the first query, so every result is
     * delivered to profileOperatorListener.
     */
    private void initData() {
        profileController = new ProfileController(getActivity(), profileOperatorListener);
        getListData();
    }

    /**
     * get a list data for profile
     */
    private void getListData() {
        // With no session profile no query is made and mProfileList keeps its current contents.
        if (null != SessionService.getProfile()) {
            if (SessionService.getProfile().isSuper()) {
                profileController.queryProfile(SUPER, COUNT, OFFSET);
            } else {
                profileController.queryProfile(SUB, COUNT, OFFSET);
            }
        } 
    }
    
    private void showProgressDialog() {
        ProfileBlockedProgressDialog.showProgress(getActivity());
    }

    private void dismissProgressDialog() {
        ProfileBlockedProgressDialog.dismissProgress();
    }

    /**
     * Any existing child is removed, and its back stack entry popped, before the click is handled,
     * so a new child replaces rather than stacks on the one held in childFragment.
     */
    @Override
    public void onClick(View v) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (null != childFragment) {
            getFragmentManager().popBackStack();
            ft.remove(childFragment);
        }
        AddProfileFragment addProfileFragment;
        switch (v.getId()) {
            case R.id.back_btn:
                // The back control closes the whole activity, not just this list.
                this.getActivity().finish();
                break;
            case R.id.add_profile_btn:
                addProfileFragment = new AddProfileFragment();
                addProfileFragment.setParentFragment(this);
                Bundle bundle = new Bundle();
                // A null profile is passed when adding; onItemClick passes the tapped profile
                // under the same key instead.
                bundle.putParcelable("multiProfile", null);
                addProfileFragment.setArguments(bundle);
                childFragment = addProfileFragment;
                ft.replace(R.id.profile_child, childFragment);
                // Only phones add the transaction to the back stack, so there the back key can
                // undo it; on tablets the child stays until it is replaced or removed.
                if (!Settings.isTablet()) {
                    ft.addToBackStack(null);
                }
                ft.commit();
                hideProfileList();
                break;
            default:
                break;
        }
    }

    /**
     * Reverses hideProfileList. It also shows the blocking progress dialog and re-queries, and the
     * query callbacks dismiss that dialog.
     */
    public void showProfileList() {
        rootLayout.setVisibility(View.VISIBLE);
        showProgressDialog();
        getListData();
    }

    public void hideProfileList() {
        rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mProfileList directly, so it matches the row only while the list is
        // unchanged since the adapter last drew it.
        MultiProfile multiProfileGo = mProfileList.get(position);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (null != childFragment) {
            getFragmentManager().popBackStack();
            ft.remove(childFragment);
        }
        AddProfileFragment addProfileFragment;
        addProfileFragment = new AddProfileFragment();
        addProfileFragment.setParentFragment(this);
        Bundle bundle = new Bundle();
        // The tapped profile goes to the child under "multiProfile", the key that onClick fills
        // with null for adding.
        bundle.putParcelable("multiProfile", multiProfileGo);
        addProfileFragment.setArguments(bundle);
        childFragment = addProfileFragment;
        ft.replace(R.id.profile_child, childFragment);
        if (!Settings.isTablet()) {
            ft.addToBackStack(null);
        }
        ft.commit();
        hideProfileList();
    }
}

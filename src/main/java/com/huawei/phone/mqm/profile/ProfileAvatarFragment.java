/*
 * Shows the selectable profile avatars in a grid and passes the user's choice back to the
 * AddProfileFragment held as parentFragment. onViewCreated calls init, which wires a back control,
 * sets the title and attaches the grid adapter. The adapter is attached only when the avatar list
 * loaded in the constructor is non-null. Tapping an avatar, pressing the back control, confirming
 * the prompt dialog or receiving a back-press notification each call clearFragment and
 * showParentView on the parent. Only a tap calls choose with the position; the back control and
 * the dialog call setCreditNum instead.
 */
package com.huawei.phone.mqm.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.profile.adapter.ProfileAvatarAdapter;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.Observable;
import java.util.Observer;

import roboguice.inject.InjectView;

public class ProfileAvatarFragment extends MoreBaseFragment implements
        AdapterView.OnItemClickListener, Observer {

    @InjectView(R.id.gridview)
    GridView gridView;

    @InjectView(R.id.top)
    RelativeLayout topLayout;

    ImageButton backBtn;

    TextView backPadBtn;

    TextView topTitle;

    View view;

    private ProfileAvatarAdapter profileAvatarAdapter;

    AddProfileFragment addProfileFragment;

    /**
     * Given to the adapter as the initial selection, and passed to setCreditNum on every exit
     * through the back control or the prompt dialog.
     */
    private String lastSelected = "";

    String[] profileList;

    public ProfileAvatarFragment() {
        // The avatar list is fetched once, at construction; if it is null, init leaves the grid
        // with no adapter and no click listener.
        profileList = GMKProfileUtil.getProfileAvatarList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profile_avatar_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // The parent is cast to AddProfileFragment here, so this fragment must be attached under
        // one, or have a null parent; any other type throws ClassCastException.
        addProfileFragment = ((AddProfileFragment) parentFragment);
        // The code treats back_btn as an ImageButton on phones and as a TextView on tablets, so
        // the branch picks the matching cast; the other cast would throw.
        if (!Settings.isTablet()) {
            backBtn = (ImageButton) topLayout.findViewById(R.id.back_btn);
            ViewUtils.setGone(backBtn, false);
            backBtn.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // Guards on parentFragment, the same reference addProfileFragment was cast
                    // from. It then returns to the parent view and reports lastSelected through
                    // setCreditNum.
                    if(parentFragment != null) {
                        addProfileFragment.clearFragment();
                        addProfileFragment.showParentView();
                        addProfileFragment.setCreditNum(lastSelected);
                    }
                }
            });
        } else {
            backPadBtn = (TextView) topLayout.findViewById(R.id.back_btn);
            ViewUtils.setGone(backPadBtn, false);
            backPadBtn.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    if(parentFragment != null) {
                        addProfileFragment.clearFragment();
                        addProfileFragment.showParentView();
                        addProfileFragment.setCreditNum(lastSelected);
                    }
                }
            });
        }
        topTitle = (TextView) topLayout.findViewById(R.id.top_title);
        topTitle.setText(getString(R.string.profile_avatar));

        if (null != profileList) {
            profileAvatarAdapter = new ProfileAvatarAdapter(getActivity(), profileList, lastSelected);
            gridView.setAdapter(profileAvatarAdapter);
            gridView.setOnItemClickListener(this);
        }
    }

    /**
     * Shows a prompt with the change_classify_ok message; pressing its button runs the same
     * return-to-parent steps as the back control.
     */
    public void changeClassifySuccess() {
        DialogUtil.createPromptDialog(getActivity(), R.string.change_classify_ok,
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (parentFragment != null) {
                    addProfileFragment.clearFragment();
                    addProfileFragment.showParentView();
                    addProfileFragment.setCreditNum(lastSelected);
                }
            }
        }).show();
    }

    public void changeClassify(Integer integer) {

    }

    /**
     * Unlike the back control, a tap calls choose rather than setCreditNum, so the picked index is
     * what reaches the parent.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (parentFragment != null) {
            addProfileFragment.clearFragment();
            addProfileFragment.showParentView();
            // The grid position is passed as a decimal string, for example 3 becomes "3". Like the
            // back handlers, this checks parentFragment for null.
            addProfileFragment.choose("" + position);
        }
    }

    /**
     * Registers with the application's back-press observable each time the fragment resumes;
     * onStop removes it, so a stopped fragment no longer reacts to back presses.
     */
    @Override
    public void onResume() {
        super.onResume();
        App.getContext().getOnBackPressedObservable().addObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        App.getContext().getOnBackPressedObservable().deleteObserver(this);
    }

    /**
     * Called by the back-press observable; it returns to the parent view without calling choose or
     * setCreditNum, so no avatar is reported.
     */
    @Override
    public void update(Observable observable, Object data) {
        if(parentFragment != null) {
            addProfileFragment.clearFragment();
            addProfileFragment.showParentView();
        }
    }
    
}

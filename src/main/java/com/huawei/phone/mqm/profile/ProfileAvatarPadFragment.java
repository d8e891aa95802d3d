/*
 * Offers an avatar picker with a large preview image above a grid, where a Done button confirms
 * the choice rather than a tap. init first calls initUserImage, which turns the "multiProfile"
 * argument into a starting position and loads that avatar's logo URL into the preview. Grid taps
 * only update position and copy the tapped cell's drawable into the preview. Done calls
 * clearFragment and showParentView on the parent AddProfileFragment, then passes position to
 * choose; the back control returns without choosing.
 */
package com.huawei.phone.mqm.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.profile.adapter.ProfileAvatarAdapter;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import roboguice.inject.InjectView;

public class ProfileAvatarPadFragment extends MoreBaseFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.pad_avatar_image)
    ImageView userImage;

    @InjectView(R.id.gridview)
    GridView gridView;

    @InjectView(R.id.pad_avatar_top)
    RelativeLayout topLayout;

    ImageButton backBtn;

    TextView backPadBtn;

    TextView topTitle;

    Button topDone;

    View view;

    private ProfileAvatarAdapter profileAvatarAdapter;

    AddProfileFragment addProfileFragment;

    /**
     * Index of the avatar shown in the preview. It is set from the argument in initUserImage, then
     * by each grid tap, and Done sends it as a decimal string.
     */
    private int position = 0;

    private String lastSelected = "";

    String[] profileList;

    /**
     * Raw argument text; "0" is the fallback whenever the argument is absent, non-numeric or not
     * parseable.
     */
    String urlIndex = "0";

    public ProfileAvatarPadFragment() {
        profileList = GMKProfileUtil.getProfileAvatarList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profile_avatar_pad_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void initUserImage() {
        Bundle bundel = getArguments();
        // Reads the "multiProfile" argument as a string; with no arguments or no such string,
        // urlIndex keeps its default.
        if (bundel != null && bundel.getString("multiProfile") != null) {
            urlIndex =  bundel.getString("multiProfile") ; 
        }
        // Text that is empty or not all digits is replaced before parsing; for example "7" passes
        // and becomes position 7, while "7a" resets to "0".
        if (TextUtils.isEmpty(urlIndex)||(!TextUtils.isDigitsOnly(urlIndex))) {
            urlIndex = "0";
        }
        // A digit-only string can still overflow int, for example "99999999999", so parseInt is
        // wrapped; on any exception both position and text fall back to 0.
        try {
            position = Integer.parseInt(urlIndex);
        } catch (Exception e) {
            position = 0;
            urlIndex = "0";
            DebugLog.printException(e);
        } finally {
            UrlImageViewHelper.setUrlDrawable(userImage, GMKProfileUtil.getProfileLogourl(position), -1);
        }
    }

    private void init() {
        initUserImage();
        // Cast so the button handlers can call AddProfileFragment methods; the parent must be of
        // that type or null.
        addProfileFragment = ((AddProfileFragment) parentFragment);
        backPadBtn = (TextView) topLayout.findViewById(R.id.back_btn);
        ViewUtils.setGone(backPadBtn, false);
        backPadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (parentFragment != null) {
                    addProfileFragment.clearFragment();
                    addProfileFragment.showParentView();
                }
            }
        });
        topTitle = (TextView) topLayout.findViewById(R.id.top_title);
        topTitle.setText(getString(R.string.profile_avatar));
        topDone = (Button) topLayout.findViewById(R.id.modifypsd_ok);
        topDone.setVisibility(View.VISIBLE);
        topDone.setOnClickListener(new View.OnClickListener() {

            // Done commits the previewed avatar: after returning to the parent view it passes
            // position to choose as text, so 4 becomes "4".
            @Override
            public void onClick(View v) {
                addProfileFragment.clearFragment();
                addProfileFragment.showParentView();
                addProfileFragment.choose("" + position);

            }
        });
        if (null != profileList) {
            profileAvatarAdapter = new ProfileAvatarAdapter(getActivity(), profileList, lastSelected);
            gridView.setAdapter(profileAvatarAdapter);
            gridView.setOnItemClickListener(this);
        }
    }

    /**
     * Taps change only the preview. The position is stored and the cell's profile_item_img
     * drawable is reused in userImage, so no new image load is started; nothing reaches the parent
     * until Done.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.position = position;
        ImageView item_image = (ImageView) view.findViewById(R.id.profile_item_img);
        Drawable draw_image = item_image.getDrawable();
        userImage.setImageDrawable(draw_image);
    }
}

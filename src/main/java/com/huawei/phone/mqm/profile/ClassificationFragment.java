/*
 * Shows the account's parental level names as a list, marks the chosen entry and hands the choice
 * back to the parent AddProfileFragment. setParameter must be called before the fragment is
 * created, because onCreate reads the account back from the arguments and onCreateView takes the
 * level names from it. init wires the top bar for tablet or phone and fills the adapter. The back
 * and done buttons, the back-press observer and the success dialog all clear this screen and show
 * the parent. The button path and the dialog also pass lastSelected back through setClassString;
 * the back-press path does not.
 */
package com.huawei.phone.mqm.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.more.account.AccountNode;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.profile.adapter.ClassifyAdapter;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import roboguice.inject.InjectView;

/**
 *
 * Function:用户家长级别设置界面
 */

public class ClassificationFragment extends MoreBaseFragment implements
        AdapterView.OnItemClickListener, Observer
{
    
    ImageButton backBtn;
    
    TextView backPadBtn;
    
    /**
     * Set only in onCreate from the "accountNode" argument, and must be non-null by onCreateView,
     * which reads the level names from it.
     */
    AccountNode account;
    
    @InjectView(R.id.top)
    RelativeLayout topLayout;
    
    Button doneBtn;
    
    @InjectView(R.id.classify_content)
    ListView classifyList;
    
    private ClassifyAdapter classifyAdapter;
    
    List<String> nameList = null;
    
    View view;
    
    TextView topTitle;
    
    /**
     * Display text of the selected level. Each tapped row's text is compared with it, so tapping
     * the row that is already selected changes nothing.
     */
    private String lastSelected = null;
    
    /**
     * Same object as parentFragment, cast in init. Callers check parentFragment for null before
     * using it.
     */
    AddProfileFragment addProfileFragment;
    
    public ClassificationFragment setParameter(AccountNode account,
            BackType backType, MultiProfile profile, String lastStr)
    {
        // Only "accountNode" is read back from these arguments, in onCreate. lastStr is kept in a
        // field, not in the Bundle, so it is not restored from the arguments if the fragment is
        // recreated.
        Bundle parameter = new Bundle();
        parameter.putSerializable("accountNode", account);
        parameter.putSerializable("backType", backType);
        parameter.putSerializable("multiProfile", profile);
        setArguments(parameter);
        lastSelected = lastStr;
        return this;
    }
    
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle parameter = getArguments();
        if (parameter != null)
        {
            account = (AccountNode) parameter.getSerializable("accountNode");
        }
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.more_account_classify, container, false);
        // Needs the non-null account that setParameter stored; the names are then reused by init
        // for the adapter.
        nameList = account.getClassTyep().getNameList();
        return view;
    }
    
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        init();
        
    }
    
    private void clickCallback()
    {
        // Order matters: the parent first removes this child, then shows its own view, and only
        // then receives the selected level name.
        if (parentFragment != null)
        {
            addProfileFragment.clearFragment();
            addProfileFragment.showParentView();
            addProfileFragment.setClassString(lastSelected);
        }
    }
    
    private void init()
    {
        addProfileFragment = (AddProfileFragment) parentFragment;
        
        // On tablets the top bar uses a text back button plus a visible done button, and both
        // return to the parent. On phones only the image back button is looked up and wired.
        if (Settings.isTablet())
        {
            doneBtn = (Button) topLayout.findViewById(R.id.modifypsd_ok);
            backPadBtn = (TextView) topLayout.findViewById(R.id.back_btn);
            doneBtn.setVisibility(View.VISIBLE);
            ViewUtils.setGone(backBtn, false);
            backPadBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    clickCallback();
                }
            });
            doneBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    clickCallback();
                }
            });
        }
        else
        {
            backBtn = (ImageButton) topLayout.findViewById(R.id.back_btn);
            ViewUtils.setGone(backBtn, false);
            backBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    clickCallback();
                }
            });
        }
        topTitle = (TextView) topLayout.findViewById(R.id.top_title);
        topTitle.setText(getString(R.string.profile_levels));
        
        classifyList.setOnItemClickListener(this);
        
        // lastSelected is still the value given to setParameter here, so the adapter can mark the
        // current level when the list is first shown.
        classifyAdapter = new ClassifyAdapter(getActivity(), nameList, lastSelected);
        classifyAdapter.setNameList(nameList);
        classifyAdapter.setLastSelected(lastSelected);
        classifyList.setAdapter(classifyAdapter);
        
    }
    
    public void changeClassifySuccess()
    {
        // After the prompt is dismissed, the same return path as clickCallback runs: clear this
        // child, show the parent, pass it lastSelected.
        DialogUtil.createPromptDialog(getActivity(), R.string.change_classify_ok,
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (parentFragment != null)
                        {
                            addProfileFragment.clearFragment();
                            addProfileFragment.showParentView();
                            addProfileFragment.setClassString(lastSelected);
                        }
                    }
                }).show();
    }
    
    public void changeClassify(Integer id)
    {
    
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // The tick is made visible on the tapped row before the text check, so it shows even when
        // that row is already selected.
        view.findViewById(R.id.select_img).setVisibility(View.VISIBLE);
        TextView textView = (TextView) view.findViewById(R.id.name);
        // Example: rows "A" and "B" with lastSelected "A", and row 1 is tapped. lastSelected
        // becomes "B", typeId comes from getKeyById(1), the adapter is told about "B" and redrawn,
        // and changeClassify receives typeId.
        if (!textView.getText().toString().equals(lastSelected))
        {
            lastSelected = textView.getText().toString();
            // The id is looked up by list position, not by text, which relies on the rows being in
            // the order of getNameList, since both come from the same classification object.
            Integer typeId = account.getClassTyep().getKeyById(position);
            classifyAdapter.setLastSelected(lastSelected);
            classifyAdapter.notifyDataSetChanged();
            changeClassify(typeId);
        }
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Registered on resume and removed on stop, so back presses reach this screen only while
        // it is running. java.util.Observable ignores a repeated addObserver of the same object.
        App.getContext().getOnBackPressedObservable().addObserver(this);
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        App.getContext().getOnBackPressedObservable().deleteObserver(this);
    }
    
    @Override
    public void update(Observable observable, Object object)
    {
        // A back press returns to the parent without calling setClassString, so a level tapped
        // here is not passed back on this path.
        if (parentFragment != null)
        {
            addProfileFragment.clearFragment();
            addProfileFragment.showParentView();
        }
    }
    
}

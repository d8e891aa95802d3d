/*
 * Shows saved accounts by name in account_list_item rows, each with a delete button that calls
 * DeleteAccountListener with that row's UserNode. The same list is handed to ArrayAdapter and read
 * by getView, so a removal shows only once that list is changed and the adapter is notified.
 */
package com.huawei.phone.mqm.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.phone.mqm.utils.UserNode;
import com.cylara.R;

import java.util.List;

/**
 * List of saved accounts with a delete button per row. Deletion is passed to the listener; the
 * adapter never removes the item itself.
 */
public class AccountAdapter extends ArrayAdapter<UserNode> {

    private final Context context;
    private final List<UserNode> accountList;
    private final DeleteAccountListener listener;

    public AccountAdapter(Context context, List<UserNode> accountList, DeleteAccountListener listener) {
        super(context, R.layout.account_list_item, accountList);
        this.context = context;
        this.accountList = accountList;
        this.listener = listener;
    }

    /**
     * Receives the tapped row's UserNode, not its position.
     */
    public interface DeleteAccountListener {
        void delete(UserNode userNode);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.account_list_item, parent, false);
        }
        // Captured as final so the click reports the node bound at this moment; the click handler
        // is replaced on each bind so a recycled row never deletes the account it showed before.
        final UserNode userNode = accountList.get(position);
        ((TextView) convertView.findViewById(R.id.acocunt)).setText(userNode.getName());
        ((FrameLayout) convertView.findViewById(R.id.delete_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(userNode);
            }
        });
        return convertView;
    }
}

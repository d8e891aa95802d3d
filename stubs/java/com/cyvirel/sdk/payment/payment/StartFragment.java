// Stand-in for a class of the bank payment SDK (not served): the SDK's Start page; a plain text stands for it.
package com.cyvirel.sdk.payment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public class StartFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.asanpardakht_text_start);
        return text;
    }
}

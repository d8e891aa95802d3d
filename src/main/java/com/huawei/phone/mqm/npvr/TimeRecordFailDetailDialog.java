/*
 * Dialog that shows a message above a list of programs, filled by TimeRecordFailDetailAdapter, and
 * closes when the close view is tapped. The message and list passed to the constructor are only
 * applied in onCreate, when the dialog is first shown.
 */
package com.huawei.phone.mqm.npvr;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.phone.mqm.commom.Settings;
import com.cylara.R;

import java.util.List;

public class TimeRecordFailDetailDialog extends Dialog {

    private Context context;

    private String message;

    private TextView messageTv;

    private TextView closeTv;

    private ListView messageListView;

    private List<PlayBill> notSupportNpvrList;

    private View.OnClickListener closeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            TimeRecordFailDetailDialog.this.dismiss();
        }
    };

    public TimeRecordFailDetailDialog(Context context, String message,
            List<PlayBill> notSupportNpvrList) {
        super(context, R.style.dialog);
        this.context = context;
        this.message = message;
        this.notSupportNpvrList = notSupportNpvrList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets get the land layout; both layouts must provide the close, message and
        // playbill_list views looked up below.
        setContentView(Settings.isTablet()
                ? R.layout.time_record_fail_detail_dialog_land
                : R.layout.time_record_fail_detail_dialog);
        closeTv = (TextView) findViewById(R.id.close);
        messageTv = (TextView) findViewById(R.id.message);
        messageListView = (ListView) findViewById(R.id.playbill_list);
        closeTv.setOnClickListener(closeListener);
        // Must run after the views are found, since init writes into them.
        init();
    }

    private void init() {
        messageTv.setText(this.message);
        TimeRecordFailDetailAdapter recordFailDetailAdapter = new TimeRecordFailDetailAdapter(
                context, notSupportNpvrList);
        messageListView.setAdapter(recordFailDetailAdapter);
    }

}

/*
 * Fragment base that adds each instance to MemoryTrace when constructed, removes it on finalize,
 * and clears the last network error hint on every resume.
 */
package com.huawei.phone.base;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.MemoryTrace;

import roboguice.fragment.RoboFragment;

public class BaseFragment extends RoboFragment {
    public BaseFragment(){
        MemoryTrace.addLog(this);
    }

    @Override
    public void onResume() {
        BaseAsyncTask.clearLatNetworkErrorHint();
        super.onResume();
    }

    protected void finalize() throws Throwable {
        MemoryTrace.removeLog(this);
        try {
            super.finalize();
        } finally {
        }
    }
}

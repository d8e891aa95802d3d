/*
 * Keeps a process-wide stack of activities, so the most recent one can be read and any or all of
 * them can be finished.
 */
package com.huawei.phone.mqm.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStore {
    private static ActivityStore instance;

    private Stack<Activity> activityStack;

    private ActivityStore(){
    }

    /**
     * Created lazily on first use; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized ActivityStore getInstance(){
        if (instance == null){
            instance = new ActivityStore();
        }
        return instance;
    }

    /**
     * Finishes the activity, then removes its first occurrence from the stack; null is ignored.
     */
    public void popActivity(Activity activity){
        if (activity != null){
            activity.finish();
            getStack().remove(activity);
        }
    }

    public Activity currentActivity(){
        return getStack().isEmpty() ? null : getStack().lastElement();
    }

    public void pushActivity(Activity activity){
        getStack().add(activity);
    }

    private Stack<Activity> getStack(){
        if (activityStack == null){
            activityStack = new Stack<Activity>();
        }
        return activityStack;
    }
    /**
     * Each pass removes one entry, so the loop ends once the stack is empty.
     */
    public void popAllActivity() {
        while (true) {
            Activity activity = currentActivity();
            if (activity == null) {
                break;
            }
            popActivity(activity);
        }
    }
}

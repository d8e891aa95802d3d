/*
 * Holds one entry of the recordings list: the task object, a display name, and a selection flag
 * that starts false.
 */
package com.huawei.phone.mqm.mytv.adapter;

public class NpvrTask {
    /**
     * The adapter renders an entry only when this is a PvrTask.
     */
    private Object task;
    
    private String showPvrName;
    
    private boolean isPvrSelected = false;
    
    public Object getTask() {
        return task;
    }
    
    public void setTask(Object task) {
        this.task = task;
    }
    
    public String getShowPvrName() {
        return showPvrName;
    }
    
    public void setShowPvrName(String showPvrName) {
        this.showPvrName = showPvrName;
    }
    
    public boolean isPvrSelected() {
        return isPvrSelected;
    }
    
    public void setPvrSelected(boolean isPvrSelected) {
        this.isPvrSelected = isPvrSelected;
    }
    
}

/*
 * Holds TV search results: matched playbills, channels keyed by string, and reminders keyed by
 * string. Each is replaced as a whole through its setter.
 */
package com.huawei.phone.mqm.search;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVSearchedData {

    /**
     * The list and the channel map start empty, so getters return an empty collection before any
     * setter runs; reminderMap starts as null.
     */
    private List<PlayBill> playbillResultList = new ArrayList<PlayBill>(0);

    private Map<String,Channel> channelMap = new HashMap<String,Channel>(0);

    private Map<String,ReminderContent> reminderMap;


    public List<PlayBill> getPlaybillResultList() {
        return playbillResultList;
    }

    public void setPlaybillResultList(List<PlayBill> playbillResultList) {
        // Stores the given reference as is, so a null argument makes the getter return null.
        this.playbillResultList = playbillResultList;
    }

    public Map<String,Channel> getChannelMap() {
        return channelMap;
    }

    public void setChannelMap(Map<String,Channel> channelMap) {
        this.channelMap = channelMap;
    }

    public Map<String,ReminderContent> getReminderMap() {
        return reminderMap;
    }

    public void setReminderMap(Map<String,ReminderContent> reminderMap) {
        this.reminderMap = reminderMap;
    }
}

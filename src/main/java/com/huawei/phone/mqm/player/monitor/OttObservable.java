package com.huawei.phone.mqm.player.monitor;

import java.util.Observable;

/**
 * Ott 事件的被观察者基类，负责MEM 代理组件业务事件、播放器事件的注册和通知工作
 * <p>
 * 当用户进行操作时，改变被观察者状态，通知观察者（播放器控制类）进行相应的逻辑处理
 * <p>
 * 1. 观察者通过getObservableId() 来获取被其观察的事件的具体类型 
 * <br>2. 该类的子类需要注意添加setObserver() 方法的具体实现
 */
public class OttObservable extends Observable {

    /**
     * 事件类型
     * 
     */
    public enum EventType {
        /** 基础类型 */
        BASE_OBSERVABLEID,
        /** 播放器界面 */
        PLAYER_ACTIVITY_OBSERVABLEID,
        /** memproxy */
        MEM_PROXY_OBSERVABLEID,
        /** 播放器事件 */
        PE_PLAYER_PROXY_OBSERVABLEID
    }

    /**
     * Every instance registers the same process-wide PlayerListener, so all observables report to
     * one dispatcher.
     */
    PlayerListener playerCtrl = PlayerListener.getInstance();

    public OttObservable() {
        // This overridable method is called from the constructor, so a subclass override runs
        // before that subclass's own fields are initialised.
        setObserver();
    }

    /**
     * 为观察者注册通知事件
     */
    public void setObserver() {
        addObserver(playerCtrl);
    }

    /**
     * 返回当前被观察者的事件类型
     * 
     * @return EventType
     */
    public EventType getObservableId() {
        return EventType.BASE_OBSERVABLEID;
    }
}

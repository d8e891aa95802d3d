/*
 * Gives subclasses the Android Handler send, post and remove methods by delegating them to an
 * inner static Handler, which passes each dispatched Message back to the subclass's abstract
 * handleMessage. The inner handler holds its owner only through a weak reference. The constructor
 * decides which Looper runs handleMessage. remoteMessage, reached through the IHandler.Stub
 * interface, also queues its arguments on that same handler, so remote and local messages are both
 * handled on the looper thread.
 */
package com.huawei.phone.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

/**********************************
 * This is a message handler for view logic.
 ***********************************/
public abstract class ViewHandler extends IHandler.Stub{
    /**
     * Set once in either constructor and never reassigned; every public send, post, remove and
     * query method forwards to it.
     */
    private MyHandler innerHandler = null;
    
    /**
     * Uses Handler's no-argument constructor, which binds to the Looper of the constructing
     * thread, so this must run on a thread that has a Looper.
     */
    public ViewHandler(){
        WeakReference<ViewHandler> dealorReference = new WeakReference<ViewHandler>(this);
        innerHandler = new MyHandler(dealorReference);
    }
    
    public ViewHandler(Looper looper){
        WeakReference<ViewHandler> dealorReference = new WeakReference<ViewHandler>(this);
        // The weak reference is read at once in MyHandler's super(...) call, while the caller
        // still holds the Looper strongly.
        WeakReference<Looper> loopReference = new WeakReference<Looper>(looper);

        innerHandler = new MyHandler(dealorReference, loopReference);
    }
    
    /**
     * Static, so it keeps no implicit reference to the outer object; messages waiting in the queue
     * therefore do not keep the ViewHandler reachable.
     */
    private static class MyHandler extends Handler {        
        WeakReference<ViewHandler> parent = null;        
        MyHandler(WeakReference<ViewHandler> parent){
            this.parent = parent;
        }
        
        MyHandler(WeakReference<ViewHandler> parent,
                WeakReference<Looper> looperRefrence) {
            super(looperRefrence.get());
            this.parent = parent;
        }
        
        @Override
        public void handleMessage(Message msg) {
            // If the ViewHandler has already been garbage-collected, get() returns null and the
            // message is dropped without effect.
            ViewHandler dealor = parent.get();
            if(null != dealor){
                dealor.handleMessage(msg);
            }
        }
    }
    
    public final boolean sendEmptyMessage(int what){
        return innerHandler.sendEmptyMessage(what);
    }
    
    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis){
        return innerHandler.sendEmptyMessageAtTime(what, uptimeMillis);
    }
    
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis){
        return innerHandler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis){
        return innerHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessage(Message msg){
        return innerHandler.sendMessage(msg);
    }
    
    public final boolean sendMessageDelayed(Message msg, long delayMillis){
        return innerHandler.sendMessageDelayed(msg, delayMillis);
    }
    
    public final void removeMessages(int what){
        innerHandler.removeMessages(what);
    }
    
    public final void removeMessages(int what, Object object){
        innerHandler.removeMessages(what, object);        
    }
    
    public final Message obtainMessage(int what){
        return innerHandler.obtainMessage(what);
    }
    
    public final Message obtainMessage(){
        return innerHandler.obtainMessage();
    }
    
    public final Message obtainMessage(int what, Object obj){
        return innerHandler.obtainMessage(what, obj);
    }
    
    public final Message obtainMessage(int what, int arg1, int arg2, Object obj){
        return innerHandler.obtainMessage(what, arg1, arg2, obj);        
    }
    
    public final boolean post(Runnable r){
        return innerHandler.post(r);        
    }
    
    public final boolean postAtFrontOfQueue(Runnable r){
        return innerHandler.postAtFrontOfQueue(r);
    }
    
    public final boolean postDelayed(Runnable r, long delayMillis){
        return innerHandler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r){
        innerHandler.removeCallbacks(r);
    }    
    
    public final boolean hasMessages(int what){
        return innerHandler.hasMessages(what);
    }
    
    /**
     * Runs on the inner handler's Looper thread for every message sent through this object or
     * through remoteMessage.
     */
    public abstract void handleMessage(Message msg);

    @Override
    public String getName() throws RemoteException {
        return "ViewHandler";
    }

    @Override
    public void remoteMessage(int what, int arg1, int arg2)
            throws RemoteException {
        // Packs what, arg1 and arg2 into a Message with a null obj and queues it, so handleMessage
        // runs on the looper thread rather than the calling thread.
        innerHandler.sendMessage(innerHandler.obtainMessage(what, arg1, arg2));
    }
}

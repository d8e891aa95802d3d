/*
 * Delivers each set value to an observer at most once: setValue raises a pending flag, and the
 * wrapper registered in observe forwards a change only if it can clear that flag, so later
 * re-observers do not see it again.
 */
package com.cylara.core.base

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.annotation.MainThread
import androidx.annotation.Nullable
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val TAG: String = "SingleLiveEvent"

    private val mPending = AtomicBoolean(false)

    @MainThread
    fun call() {
        // Re-setting the current value raises the flag again, so the observer is notified with it
        // a second time.
        setValue(value)
    }


    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Only the first change after a pending setValue reaches the observer
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
    fun initializeWithDefaultValue(value: T?) {
        // Clearing the flag first stores the value while the wrapper skips it.
        mPending.set(false)
        super.setValue(value)
    }
    fun clear() {
        // Stores null without it reaching the observer.
        mPending.set(false)
        super.setValue(null)
    }
}

package com.torrivo.ghsupervisor.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.garvorio.rapidlogger.logger.RLog

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends onlyonce
 * @param <T> The type of data received and/or sent by events.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on each setValue and cleared by the first wrapped observer that sees it, so each value
     * is delivered once.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            RLog.w(javaClass, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T?) {
                // Only the first observer to run after a set gets the value. Others, and
                // re-deliveries when a lifecycle restarts, find the flag cleared and are skipped.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Must come before super.setValue, which notifies active observers at once.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}

package com.zaltaza.library.android.commons.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

/**
 * Each method is bound to the lifecycle event of the same name. By default each one only logs the
 * observer's simple class name; implementers override the ones they need.
 */
public interface LifeCycleObserver extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    default void onCreate() {
        Timber.d("%s onCreate", getClass().getSimpleName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    default void onStart() {
        Timber.d("%s onStart", getClass().getSimpleName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    default void onResume() {
        Timber.d("%s onResume", getClass().getSimpleName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    default void onPause() {
        Timber.d("%s onPause", getClass().getSimpleName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    default void onStop() {
        Timber.d("%s onStop", getClass().getSimpleName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    default void onDestroy() {
        Timber.d("%s onDestroy", getClass().getSimpleName());
    }
}

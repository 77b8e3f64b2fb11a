/*
 * Base presenter that holds the PlayerCallbacks target for playback state; subclasses drive the
 * actual player and call back into view.
 */
package com.tools.screenshot.media.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;

import app.player.video.PlayerCallbacks;

public abstract class VideoPlayerPresenter implements LifeCycleObserver {

    public PlayerCallbacks view;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void onCreate() {
        LifeCycleObserver.super.onCreate();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Override
    public void onStart() {
        LifeCycleObserver.super.onStart();
    }

    /**
     * Stopping goes through the overridable pause, so a subclass also halts its player here.
     */
    @Override
    public void onStop() {
        pause();
    }

    /**
     * Only notifies the view; VideoViewPresenter overrides this to pause the VideoView first.
     */
    public void pause() {
        view.onPlaybackPaused();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    public void onResume() {
        LifeCycleObserver.super.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void onPause() {
        LifeCycleObserver.super.onPause();
    }

    @Override
    public void onDestroy() {
        // Drops the callbacks reference so the presenter no longer holds the destroyed fragment;
        // view must not be used after this.
        view = null;
    }
}

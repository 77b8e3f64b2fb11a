package com.tools.screenshot.screenrecorder.tile;

import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;

import com.tools.screenshot.R;
import com.tools.screenshot.service.CaptureService;

import app.init.BaseTileService;
import app.events2.ElapsedTimeEvent;
import app.events2.ErrorEvent;
import extras.screenshot.app.recorder.event.PauseEvent;
import extras.screenshot.app.recorder.event.ResumeEvent;
import app.events2.StartEvent;
import app.events2.UriEvent;
import d.g.b.c.f0.h_2;

import java.util.List;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.Subscription;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * Quick Settings tile that mirrors the recorder state. It receives recorder events only between
 * onStartListening and onStopListening.
 */
public class ScreenRecorderTileService extends BaseTileService {

    @Override
    public String getTileKey() {
        return "screen_recorder";
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        // Registers this service with the default event bus
        EventBus eventBus = EventBus.getDefault();
        SubscriberMethodFinder finder = eventBus.subscriberMethodFinder;
        // The lookup is cached per class in METHOD_CACHE, so the scan below runs only the first
        // time this class registers.
        List<SubscriberMethod> subscriberMethods = SubscriberMethodFinder.METHOD_CACHE.get(ScreenRecorderTileService.class);
        if (subscriberMethods == null) {
            // With ignoreGeneratedIndex, @Subscribe methods are found by reflection alone, walking
            // this class and then each superclass.
            if (finder.ignoreGeneratedIndex) {
                SubscriberMethodFinder.FindState findState = finder.prepareFindState();
                findState.clazz = ScreenRecorderTileService.class;
                findState.skipSuperClasses = false;
                findState.subscriberInfo = null;
                while (findState.clazz != null) {
                    finder.findUsingReflectionInSingleClass(findState);
                    findState.moveToSuperclass();
                }
                subscriberMethods = finder.getMethodsAndRelease(findState);
            } else {
                SubscriberMethodFinder.FindState findState = finder.prepareFindState();
                findState.clazz = ScreenRecorderTileService.class;
                findState.skipSuperClasses = false;
                findState.subscriberInfo = null;
                while (findState.clazz != null) {
                    SubscriberInfo info = null;
                    // The parent's index entry is reused when it already describes the current
                    // class, which saves another index search.
                    if (findState.subscriberInfo != null && findState.subscriberInfo.getSuperSubscriberInfo() != null) {
                        SubscriberInfo superclassInfo = findState.subscriberInfo.getSuperSubscriberInfo();
                        if (findState.clazz == superclassInfo.getSubscriberClass()) {
                            info = superclassInfo;
                        }
                    }
                    // The first index that knows the class wins.
                    if (info == null && finder.subscriberInfoIndexes != null) {
                        for (SubscriberInfoIndex index : finder.subscriberInfoIndexes) {
                            info = index.getSubscriberInfo(findState.clazz);
                            if (info != null) {
                                break;
                            }
                        }
                    }
                    findState.subscriberInfo = info;
                    if (info != null) {
                        for (SubscriberMethod subscriberMethod : info.getSubscriberMethods()) {
                            // checkAdd rejects a method whose signature was already collected
                            // lower in the hierarchy, so an overridden handler is subscribed once.
                            if (findState.checkAdd(subscriberMethod.method, subscriberMethod.eventType)) {
                                findState.subscriberMethods.add(subscriberMethod);
                            }
                        }
                    } else {
                        // A class that no index knows falls back to reflection.
                        finder.findUsingReflectionInSingleClass(findState);
                    }
                    findState.moveToSuperclass();
                }
                subscriberMethods = finder.getMethodsAndRelease(findState);
            }
            // This throws before caching, so it would repeat on every listen. This class declares
            // six @Subscribe methods, so it trips only if they are all removed.
            if (subscriberMethods.isEmpty()) {
                throw new EventBusException("Subscriber " + String.valueOf(ScreenRecorderTileService.class)
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            SubscriberMethodFinder.METHOD_CACHE.put(ScreenRecorderTileService.class, subscriberMethods);
        }
        // Subscriptions change under the bus lock, the same lock onStopListening takes.
        synchronized (eventBus) {
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                eventBus.subscribe(this, subscriberMethod);
            }
        }
        // Each listen resets the tile to idle. Only a later recorder event switches it to the
        // recording look.
        showIdleState();
    }

    /**
     * Restores the "record" label, replacing any elapsed time shown during recording.
     */
    public final void showIdleState() {
        getQsTile().setState(Tile.STATE_INACTIVE);
        getQsTile().setIcon(Icon.createWithResource(this, R.drawable.ic_fiber_manual_record_black_24dp));
        getQsTile().setLabel(getString(R.string.record));
        getQsTile().updateTile();
    }

    /**
     * The label is left alone, so the elapsed time set by recDurationUpdateEvent stays visible.
     */
    public final void showRecordingState() {
        getQsTile().setState(Tile.STATE_ACTIVE);
        getQsTile().setIcon(Icon.createWithResource(this, R.drawable.ic_stop_black_24dp));
        getQsTile().updateTile();
    }

    @Override
    public void onStopListening() {
        // Unregisters this service from the default event bus
        EventBus eventBus = EventBus.getDefault();
        synchronized (eventBus) {
            List<Class<?>> subscribedTypes = eventBus.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                for (Class<?> eventType : subscribedTypes) {
                    List<Subscription> subscriptions = eventBus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = subscriptions.get(i);
                            if (subscription.subscriber == this) {
                                // Marking the subscription inactive stops delivery of events that
                                // are already queued for it.
                                subscription.active = false;
                                // After a removal, i and size drop by one, so the element that
                                // shifted into slot i is still checked.
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.typesBySubscriber.remove(this);
            } else {
                // An unmatched stop is logged, not thrown.
                eventBus.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
        // The superclass runs only after this service has left the bus.
        super.onStopListening();
    }

    @Override
    public void onClick() {
        super.onClick();
        // The tile does not decide start or stop itself. CaptureService acts on this action
        // string.
        startService(CaptureService.newIntent(this)
                .setAction("ACTION_SCREEN_REC_TILE_CLICK"));
    }

    /**
     * MAIN thread mode keeps every tile update on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recStartEvent(StartEvent event) {
        showRecordingState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recDurationUpdateEvent(ElapsedTimeEvent event) {
        // The label is set first; updateTile inside showRecordingState then pushes label and state
        // together.
        getQsTile().setLabel(h_2.L(event.elapsedMillis));
        showRecordingState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recStopEvent(UriEvent event) {
        showIdleState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recFailEvent(ErrorEvent event) {
        showIdleState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recPauseEvent(PauseEvent event) {
        // A paused recording keeps the active look and the stop icon.
        showRecordingState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recResumeEvent(ResumeEvent event) {
        showRecordingState();
    }
}

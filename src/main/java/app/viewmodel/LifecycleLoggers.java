package app.viewmodel;

import b.q.f_2;
import b.q.q;

import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;

import l.a.a_2;

/**
 * Default lifecycle callbacks that only log the observer's simple class name.
 */
public final class LifecycleLoggers {
    /**
     * Each method is tied by its annotation to one lifecycle event; none changes any state.
     */
    @q(f_2.a_2.ON_CREATE)
    public static void $default$onCreate(LifeCycleObserver self) {
        a_2.d.l("%s onCreate", self.getClass().getSimpleName());
    }

    @q(f_2.a_2.ON_RESUME)
    public static void $default$onResume(LifeCycleObserver self) {
        a_2.d.l("%s onResume", self.getClass().getSimpleName());
    }

    @q(f_2.a_2.ON_PAUSE)
    public static void $default$onPause(LifeCycleObserver self) {
        a_2.d.l("%s onPause", self.getClass().getSimpleName());
    }

    @q(f_2.a_2.ON_STOP)
    public static void $default$onStop(LifeCycleObserver self) {
        a_2.d.l("%s onStop", self.getClass().getSimpleName());

    }

    @q(f_2.a_2.ON_START)
    public static void $default$onStart(LifeCycleObserver self) {
        a_2.d.l("%s onStart", self.getClass().getSimpleName());

    }

    @q(f_2.a_2.ON_DESTROY)
    public static void $default$onDestroy(LifeCycleObserver self) {
        a_2.d.l("%s onDestroy", self.getClass().getSimpleName());
    }
}

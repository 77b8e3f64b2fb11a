/*
 * Gives every caller of get the same FirebaseAnalytics holder, built on first use from the
 * application context, so the holder never keeps the shorter-lived context a caller passes in.
 */
package app.events.content;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Per-process holder of the analytics client, created on first use from the application context.
 */
public class AnalyticsComponent {

    private static volatile AnalyticsComponent instance;

    public final FirebaseAnalytics analytics;

    public AnalyticsComponent(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public static AnalyticsComponent get(Context context) {
        // Double-checked locking: the volatile field is read once without the lock. It is read
        // again inside the lock, so two threads that both saw null still build only one instance.
        AnalyticsComponent component = instance;
        if (component == null) {
            synchronized (AnalyticsComponent.class) {
                component = instance;
                if (component == null) {
                    component = new AnalyticsComponent(
                            FirebaseAnalytics.getInstance(context.getApplicationContext()));
                    instance = component;
                }
            }
        }
        return component;
    }
}

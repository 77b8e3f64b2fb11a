/*
 * Static helpers that act on a FloatingTriggerListener. takeScreenshot asks the listener for a
 * screenshot with zero delay, tagged with the given method name.
 */
package app.service.trigger;

public final class TriggerActions {

    public static void onDisable(FloatingTriggerListener triggerListener, String tag) {
    }

    public static void onSwitch(FloatingTriggerListener triggerListener, String floatingViewId) {
    }

    public static void onEnable(FloatingTriggerListener triggerListener) {
    }

    public static void takeScreenshot(FloatingTriggerListener triggerListener, String method) {
        triggerListener.takeScreenshot(0, method);
    }
}

/*
 * Orders two Prioritized objects by priority, lower values first.
 */
package app.observer;

public final class Priorities {

    public static int comparePriority(Prioritized obj1, Prioritized obj2) {
        return obj1.getPriority() - obj2.getPriority();
    }
}

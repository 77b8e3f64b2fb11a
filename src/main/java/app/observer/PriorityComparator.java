/*
 * Shared comparator over Prioritized that delegates to Priorities.comparePriority; the private
 * constructor keeps INSTANCE the only one.
 */
package app.observer;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<Prioritized> {

    public static final PriorityComparator INSTANCE = new PriorityComparator();

    private PriorityComparator() {
    }

    @Override
    public int compare(Prioritized obj1, Prioritized obj2) {
        return Priorities.comparePriority(obj1, obj2);
    }
}

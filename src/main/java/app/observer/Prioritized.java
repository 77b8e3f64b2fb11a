/*
 * Exposes an integer priority; COMPARATOR sorts lower priorities first.
 */
package app.observer;

import java.util.Comparator;

public interface Prioritized {

    Comparator<Prioritized> COMPARATOR = PriorityComparator.INSTANCE;

    int getPriority();
}

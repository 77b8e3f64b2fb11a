/*
 * Predicate that keeps lifecycle entries that are instances of the class fixed at construction,
 * subclasses included, via Class.isInstance; a null entry fails the test.
 */
package app.capture3;

import app.capture.lifecycle.CaptureLifecycle;

import java.util.function.Predicate;

public final class ComponentTypeFilter implements Predicate<CaptureLifecycle> {
    public final Class componentClass;

    public ComponentTypeFilter(Class componentClass) {
        this.componentClass = componentClass;
    }

    @Override
    public boolean test(CaptureLifecycle component) {
        return componentClass.isInstance(component);
    }
}

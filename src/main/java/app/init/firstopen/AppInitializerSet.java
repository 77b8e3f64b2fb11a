/*
 * Composite initializer that runs each AppInitializer in the set's iteration order; an exception
 * from one stops those after it.
 */
package app.init.firstopen;

import android.app.Application;

import java.util.Collection;
import java.util.Set;

public class AppInitializerSet implements AppInitializer {

    public final Collection<AppInitializer> initializers;

    public AppInitializerSet(Set<AppInitializer> initializers) {
        this.initializers = initializers;
    }

    @Override
    public void initialize(Application application) {
        for (AppInitializer initializer : initializers) {
            initializer.initialize(application);
        }
    }
}

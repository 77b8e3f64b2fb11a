/*
 * Initializer whose initialize call has no effect.
 */
package app.init.noop;

import android.app.Application;

import app.init.firstopen.AppInitializer;

public class NoOpInitializer implements AppInitializer {

    @Override
    public void initialize(Application application) {

    }
}

/*
 * Hook that runs one startup step against the Application.
 */
package app.init.firstopen;

import android.app.Application;

public interface AppInitializer {

    void initialize(Application application);
}

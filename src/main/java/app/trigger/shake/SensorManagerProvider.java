/*
 * Dagger factory that looks up the SensorManager system service from the provided context on each
 * get(). If getSystemService returns null, checkNotNull throws NullPointerException with the given
 * message, so consumers never receive null.
 */
package app.trigger.shake;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorManagerProvider implements Factory<SensorManager> {

    public final Provider<Context> contextProvider;

    public SensorManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SensorManager get() {

        SensorManager sensorManager =
                (SensorManager) contextProvider.get().getSystemService(Context.SENSOR_SERVICE);
        Preconditions.checkNotNull(sensorManager, "Cannot return null from a non-@Nullable @Provides method");
        return sensorManager;
    }
}

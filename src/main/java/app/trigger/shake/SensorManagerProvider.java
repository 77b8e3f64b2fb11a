package app.trigger.shake;

import android.content.Context;
import android.hardware.SensorManager;

import d.g.b.c.f0.h_2;

public final class SensorManagerProvider implements e.b.c_2 {

    public final g.a.a_2<Context> contextProvider;

    public SensorManagerProvider(g.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {

        // Looked up from the injected context on each get(). The result goes through the non-null
        // check before it is returned.
        SensorManager sensorManager =
                (SensorManager) contextProvider.get().getSystemService(Context.SENSOR_SERVICE);
        h_2.A(sensorManager, "Cannot return null from a non-@Nullable @Provides method");
        return sensorManager;
    }
}

/**
 * Stand-in for the system display service's side of projected virtual displays: on a device the
 * system mirrors the screen into the Surface the app gives to MediaProjection.createVirtualDisplay.
 * Robolectric's display service creates the display but shows nothing on it, so this stand-in sits
 * in front of it (a proxy on the platform's DisplayManagerGlobal connection): for a display created
 * through a {@link StandInProjection} it delivers frames of {@link StandInScreen} until the display
 * or the projection is released.
 *
 * Delivery: into a plain Surface (e.g. MediaRecorder's input) each frame is drawn with
 * lockCanvas/unlockCanvasAndPost. An ImageReader's Surface under Robolectric yields images without
 * planes (legacy graphics) or hangs on lockCanvas (native graphics), so there the frame is handed
 * as a bitmap to the app's ScreenshotImageReader (its bitmap path), laid out like a reader's buffer
 * with row padding. Frames are produced on the looper of the thread that created the display, one
 * right after the creating call returns and then every {@link #FRAME_MILLIS} ms.
 */
package standin.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IDisplayManager;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplayConfig;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.screenshot.ScreenshotImageReader;

public final class ProjectionDisplayService implements InvocationHandler {

    public static final long FRAME_MILLIS = 100;
    /** Extra pixels at the end of each row of a frame handed to an ImageReader's listener. */
    public static final int ROW_PADDING_PX = 8;

    private static final Map<Object, Mirror> mirrors = new ConcurrentHashMap<>();

    private final IDisplayManager system;

    private ProjectionDisplayService(IDisplayManager system) {
        this.system = system;
    }

    /**
     * Puts the stand-in in front of the current display service connection, once per connection.
     */
    static synchronized void install() {
        try {
            DisplayManagerGlobal global = DisplayManagerGlobal.getInstance();
            Field field = DisplayManagerGlobal.class.getDeclaredField("mDm");
            field.setAccessible(true);
            Object current = field.get(global);
            if (current != null && Proxy.isProxyClass(current.getClass())
                    && Proxy.getInvocationHandler(current) instanceof ProjectionDisplayService) {
                return;
            }
            Object proxy = Proxy.newProxyInstance(IDisplayManager.class.getClassLoader(),
                    new Class<?>[]{IDisplayManager.class}, new ProjectionDisplayService((IDisplayManager) current));
            field.set(global, proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot serve projected displays", e);
        }
    }

    static void stopAll(StandInProjection projection) {
        for (Map.Entry<Object, Mirror> entry : mirrors.entrySet()) {
            if (entry.getValue().projection == projection) {
                entry.getValue().stop();
                mirrors.remove(entry.getKey());
            }
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "ProjectionDisplayService(" + system + ")";
            }
        }
        Object result;
        try {
            result = method.invoke(system, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        switch (method.getName()) {
            case "createVirtualDisplay":
                if (args.length == 4 && args[0] instanceof VirtualDisplayConfig
                        && args[2] instanceof StandInProjection) {
                    VirtualDisplayConfig config = (VirtualDisplayConfig) args[0];
                    startMirror(args[1], (StandInProjection) args[2], config.getSurface(),
                            config.getWidth(), config.getHeight());
                }
                break;
            case "setVirtualDisplaySurface": {
                Mirror mirror = mirrors.remove(key(args[0]));
                if (mirror != null) {
                    mirror.stop();
                    startMirror(args[0], mirror.projection, (Surface) args[1], mirror.width, mirror.height);
                }
                break;
            }
            case "resizeVirtualDisplay": {
                Mirror mirror = mirrors.remove(key(args[0]));
                if (mirror != null) {
                    mirror.stop();
                    startMirror(args[0], mirror.projection, mirror.surface, (Integer) args[1], (Integer) args[2]);
                }
                break;
            }
            case "releaseVirtualDisplay": {
                Mirror mirror = mirrors.remove(key(args[0]));
                if (mirror != null) {
                    mirror.stop();
                }
                break;
            }
            default:
                break;
        }
        return result;
    }

    private static Object key(Object callback) {
        return callback instanceof IVirtualDisplayCallback
                ? ((IVirtualDisplayCallback) callback).asBinder() : callback;
    }

    private static void startMirror(Object callback, StandInProjection projection, Surface surface, int width, int height) {
        if (surface == null || projection.isStopped()) {
            return;
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Mirror mirror = new Mirror(projection, surface, width, height, new Handler(looper));
        mirrors.put(key(callback), mirror);
        mirror.handler.post(mirror);
    }

    /**
     * The ImageReader a Surface belongs to, when the platform made that Surface for a reader
     * (Robolectric's reader surface is an inner object of the reader's shadow); else null.
     */
    static ImageReader findImageReader(Surface surface) {
        try {
            for (Field outerField : surface.getClass().getDeclaredFields()) {
                if (!outerField.getName().startsWith("this$")) {
                    continue;
                }
                outerField.setAccessible(true);
                Object outer = outerField.get(surface);
                for (Field field : outer.getClass().getDeclaredFields()) {
                    if (ImageReader.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        return (ImageReader) field.get(outer);
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
        return null;
    }

    static ImageReader.OnImageAvailableListener getListener(ImageReader reader) {
        try {
            Field field = ImageReader.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (ImageReader.OnImageAvailableListener) field.get(reader);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Frames of the screen for one display, until stopped.
     */
    static final class Mirror implements Runnable {
        final StandInProjection projection;
        final Surface surface;
        final int width;
        final int height;
        final Handler handler;
        final ImageReader imageReader;
        volatile boolean stopped;

        Mirror(StandInProjection projection, Surface surface, int width, int height, Handler handler) {
            this.projection = projection;
            this.surface = surface;
            this.width = width;
            this.height = height;
            this.handler = handler;
            this.imageReader = findImageReader(surface);
        }

        void stop() {
            stopped = true;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (stopped || projection.isStopped() || !surface.isValid()) {
                return;
            }
            try {
                Bitmap frame = StandInScreen.nextFrame(width, height);
                if (imageReader != null) {
                    ImageReader.OnImageAvailableListener listener = getListener(imageReader);
                    if (listener instanceof ScreenshotImageReader) {
                        ((ScreenshotImageReader) listener).onBitmapAvailable(withRowPadding(frame));
                    }
                } else {
                    Canvas canvas = surface.lockCanvas(null);
                    try {
                        canvas.drawBitmap(frame, null, new Rect(0, 0, width, height), null);
                    } finally {
                        surface.unlockCanvasAndPost(canvas);
                    }
                }
            } catch (RuntimeException e) {
                // The display's surface went away under the frame (e.g. released on another thread),
                // or the screen could not be drawn: the display shows nothing more.
                stopped = true;
                return;
            }
            if (!stopped) {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }

        /**
         * The frame as a reader's buffer holds it: each row followed by padding (black).
         */
        static Bitmap withRowPadding(Bitmap frame) {
            int width = frame.getWidth();
            int height = frame.getHeight();
            Bitmap padded = Bitmap.createBitmap(width + ROW_PADDING_PX, height, Bitmap.Config.ARGB_8888);
            padded.eraseColor(Color.BLACK);
            int[] row = new int[width];
            for (int y = 0; y < height; y++) {
                frame.getPixels(row, 0, width, 0, y, width, 1);
                padded.setPixels(row, 0, width, 0, y, width, 1);
            }
            return padded;
        }
    }
}

package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.display.AreaComparator;
import app.events.content.AnalyticsComponent;
import app.events.content.EventContent;
import app.events.content.SelectContentBuilder;
import app.events.item.ContentItem;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.google.android.gms.tasks.OnCompleteListener;

import d.a.a.a.b.permission.Permission;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Static helpers shared across the app: SDK checks, toasts, view visibility, analytics shortcuts,
 * permission checks, bolts task results and navigation shortcuts.
 */
public final class AppHelpers {

    /** Global analytics default, set once at start-up by ApplicationInitializer. */
    public static EventContent eventContent;

    private AppHelpers() {
    }

    // --- SDK checks ---

    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    /** Android 10 (Q) or newer. */
    public static boolean isAtLeastQ() {
        return isSdkAtLeast(Build.VERSION_CODES.Q);
    }

    /** Android 8 (O) or newer. */
    public static boolean isAtLeastOreo() {
        return isSdkAtLeast(Build.VERSION_CODES.O);
    }

    /** Scoped storage (MediaStore only, no direct file paths) starts with Android 10. */
    public static boolean isScopedStorage() {
        return isAtLeastQ();
    }

    /** Settings.canDrawOverlays exists from Android 6 (M). */
    public static boolean isOverlayPermissionSupported() {
        return isSdkAtLeast(Build.VERSION_CODES.M);
    }

    /** View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from Android 6 (M). */
    public static boolean supportsLightStatusBar() {
        return isSdkAtLeast(Build.VERSION_CODES.M);
    }

    /** The system dark theme setting exists from Android 10 (Q). */
    public static boolean isFollowSystemThemeSupported() {
        return isAtLeastQ();
    }

    // --- analytics ---

    public static AnalyticsComponent getAnalytics(Context context) {
        return AnalyticsComponent.get(context);
    }

    public static SelectContentBuilder newEvent(Context context) {
        return new SelectContentBuilder(context);
    }

    /** Sends a select_content event for the given item. */
    public static void logEvent(Context context, ContentItem item) {
        newEvent(context).setItem(item).send();
    }

    // --- toasts and views ---

    public static void showToast(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message, int duration, int gravity) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** VISIBLE when visible is true, GONE otherwise. */
    public static void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindIcon(ImageView imageView, int iconRes) {
        imageView.setImageResource(iconRes);
    }

    /** A mutable wrapped copy, so tinting it leaves other users of the drawable unchanged. */
    public static Drawable wrapDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable).mutate();
    }

    /** Real size of the default display, system bars included. */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    // --- media ---

    /** Opens the uri for writing; the caller closes the descriptor. */
    public static ParcelFileDescriptor openFileDescriptor(Context context, Uri uri)
            throws FileNotFoundException {
        return context.getContentResolver().openFileDescriptor(uri, "w");
    }

    /** Rounds a video dimension down to a multiple of 16, which every encoder accepts. */
    public static int toSupportedSize(int size) {
        return size - size % 16;
    }

    /**
     * The largest output size any camera reports for the given output class (e.g.
     * MediaRecorder.class); absent when no camera reports one.
     */
    public static com.google.common.base.Optional<Size> getMaxRecordableSize(Context context,
            Class<?> outputClass) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        Size max = null;
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                StreamConfigurationMap map = cameraManager.getCameraCharacteristics(cameraId)
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] sizes = map == null ? null : map.getOutputSizes(outputClass);
                if (sizes == null) {
                    continue;
                }
                for (Size size : sizes) {
                    if (max == null || AreaComparator.INSTANCE.compare(size, max) > 0) {
                        max = size;
                    }
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            Timber.w(e, "Failed to read recordable sizes");
        }
        return com.google.common.base.Optional.fromNullable(max);
    }

    /** Loads the uri as a bitmap; the listener receives the result or the failure. */
    public static void loadBitmap(Context context, Uri uri, RequestListener<Bitmap> listener) {
        Glide.with(context).asBitmap().load(uri).listener(listener).submit();
    }

    // --- permissions ---

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean needsRequest(Context context, Permission permission) {
        return permission.needsRequest(context);
    }

    /** True when none of the permissions needs a request. */
    public static boolean hasAllPermissions(Context context, Collection<? extends Permission> permissions) {
        for (Permission permission : permissions) {
            if (permission.needsRequest(context)) {
                return false;
            }
        }
        return true;
    }

    public static List<String> collectNames(Collection<? extends Permission> permissions) {
        List<String> names = new ArrayList<>();
        for (Permission permission : permissions) {
            names.addAll(permission.getNames());
        }
        return names;
    }

    // --- intents and logging ---

    public static boolean canResolve(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Intent text for logs, with the extras' keys and values. */
    public static String describe(Intent intent) {
        if (intent == null) {
            return "null";
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return intent.toString();
        }
        StringBuilder builder = new StringBuilder(intent.toString()).append(" extras={");
        for (String key : extras.keySet()) {
            builder.append(key).append('=').append(extras.get(key)).append(' ');
        }
        return builder.append('}').toString();
    }

    public static void logWarning(String format, Object... args) {
        Timber.w(format, args);
    }

    // --- tasks ---

    /** The task's result, or defaultValue when the task failed, was cancelled or gave null. */
    public static <T> T getResultOrDefault(Task<? extends T> task, T defaultValue) {
        if (task == null || task.isFaulted() || task.isCancelled()) {
            if (task != null && task.isFaulted()) {
                Timber.w(task.getError());
            }
            return defaultValue;
        }
        T result = task.getResult();
        return result != null ? result : defaultValue;
    }

    /** Blocks until the task completes; returns its result, or null on failure or interrupt. */
    public static <T> T awaitResult(Task<? extends T> task) {
        try {
            task.waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return getResultOrDefault(task, null);
    }

    /** Calls each callable in order on the current thread and collects the results. */
    public static <T> List<T> callAll(List<? extends Callable<T>> callables) throws Exception {
        List<T> results = new ArrayList<>(callables.size());
        for (Callable<T> callable : callables) {
            results.add(callable.call());
        }
        return results;
    }

    /** Logs the outcome of a Play task, then hands the task to the listener. */
    public static <T> void logTaskResult(String name, OnCompleteListener<T> listener,
            com.google.android.gms.tasks.Task<T> task) {
        if (task.isSuccessful()) {
            Timber.d("%s successful", name);
        } else {
            Timber.w(task.getException(), "%s failed", name);
        }
        listener.onComplete(task);
    }

    /** A completion listener that does nothing. */
    public static <T> void ignore(com.google.android.gms.tasks.Task<T> task) {
    }

    // --- fragments and navigation ---

    /**
     * Called by fragments in onActivityCreated. Injection itself happens in the Base*Fragment
     * onAttach; this only logs the fragment being set up.
     */
    public static void logFragmentSetUp(Fragment fragment) {
        Timber.d("setting up fragment=%s", fragment.getClass().getSimpleName());
    }

    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
    }

    public static NavController findNavController(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    public static boolean navigateBack(Fragment fragment) {
        return NavHostFragment.findNavController(fragment).navigateUp();
    }

    /** The saved state of the back stack entry destinationId; empty when it is not on the stack. */
    public static Optional<SavedStateHandle> getSavedStateHandle(Fragment fragment, int destinationId) {
        try {
            return Optional.of(NavHostFragment.findNavController(fragment)
                    .getBackStackEntry(destinationId).getSavedStateHandle());
        } catch (IllegalArgumentException e) {
            Timber.w(e);
            return Optional.empty();
        }
    }

    /**
     * Observes the result stored under key in the saved state of the back stack entry
     * destinationId, for as long as the fragment lives.
     */
    public static <T> void setResultListener(Fragment fragment, int destinationId, String key,
            Observer<T> observer) {
        getSavedStateHandle(fragment, destinationId)
                .ifPresent(handle -> handle.<T>getLiveData(key).observe(fragment, observer));
    }
}

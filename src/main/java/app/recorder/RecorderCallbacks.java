/*
 * Groups static notify helpers, one per ScreenRecorderListener callback, each taking the target
 * listener plus the argument that callback carries, such as progress, the error or the output Uri.
 */
package app.recorder;

import android.net.Uri;

public final class RecorderCallbacks {
	
	public static void notifyPaused(ScreenRecorderListener listener) {
	}
	
	public static void notifyResumed(ScreenRecorderListener listener) {
	}
	
	public static void notifyStarted(ScreenRecorderListener listener) {
	}
	
	public static void notifyProgress(ScreenRecorderListener listener, long progress) {
	}
	
	public static void notifyError(ScreenRecorderListener listener, Throwable throwable) {
	}
	
	public static void notifyFinished(ScreenRecorderListener listener, Uri uri) {
	}
	

}

/*
 * Callbacks a recorder sends for pause, resume, start, elapsed-seconds progress, failure and the
 * finished output Uri.
 */
package app.recorder;

import android.net.Uri;

public interface ScreenRecorderListener {

	void onPaused();

	void onResumed();

	void onStarted();

	void onProgress(long seconds);

	void onError(Throwable throwable);

	void onFinished(Uri uri);

}

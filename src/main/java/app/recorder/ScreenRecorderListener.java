package app.recorder;

import android.net.Uri;

/**
 * When a recorder step throws, onError arrives in place of that step's event.
 */
public interface ScreenRecorderListener {

	void onStarted();

	void onStopped();

	void onResumed();

	void onProgress(long millis);

	void onError(Throwable throwable);

	void onFinished(Uri uri);

}

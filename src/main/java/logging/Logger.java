/*
 * Forwards each call unchanged to the Timber method of the same level, so the message and its
 * format arguments go to whatever trees Timber has planted. With no tree planted, nothing is
 * written.
 */
package logging;

import timber.log.Timber;

/**
 * Logging entry point: {@code Logger.log.info(...)} etc. write through Timber.
 */
public final class Logger {

    public static final Logger log = new Logger();

    /**
     * The private constructor keeps the shared log field as the only instance.
     */
    private Logger() {
    }

    public void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public void warn(Throwable t) {
        Timber.w(t);
    }

    public void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public void error(Throwable t) {
        Timber.e(t);
    }

    public void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}

package app.work;

import android.util.Log;

/**
 * Logs messages at or above a minimum level. {@link SystemLogger} is the default implementation,
 * writing to {@link Log}.
 */
public abstract class Logger2 {
    /**
     * Guards lazy creation of the shared logger so only one instance is created.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so a logger set on one thread is seen by readers that skip the lock.
     */
    public static volatile SystemLogger logger = null;

    /**
     * Returns the shared logger, creating a debug-level SystemLogger on first use.
     */
    public static Logger2 getInstance() {
        synchronized (LOCK){
            if (logger == null) {
                logger = new SystemLogger(Log.DEBUG);
            }
            return logger;
        }
    }

    /**
     * Logs a {@link Log#DEBUG} message.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     *                the class or activity where the log was called
     * @param message The message you would like logged
     */
    public abstract void debug(String tag, String message);

    /**
     * Logs a {@link Log#DEBUG} message.
     *
     * @param tag       Used to identify the source of a log message. It usually identifies
     *                  the class or activity where the log was called
     * @param message   The message you would like logged
     * @param throwable You can attach an exception here
     */
    public abstract void debug(String tag, String message, Throwable throwable);

    /**
     * Logs an {@link Log#INFO} message.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     *                the class or activity where the log was called
     * @param message The message you would like logged
     */
    public abstract void info(String tag, String message);

    /**
     * Logs a {@link Log#WARN} message.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     *                the class or activity where the log was called
     * @param message The message you would like logged
     */
    public abstract void warning(String tag, String message);

    /**
     * Logs an {@link Log#ERROR} message.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     *                the class or activity where the log was called
     * @param message The message you would like logged
     */
    public abstract void error(String tag, String message);

    /**
     * Logs an {@link Log#ERROR} message.
     *
     * @param tag       Used to identify the source of a log message. It usually identifies
     *                  the class or activity where the log was called
     * @param message   The message you would like logged
     * @param throwable You can attach an exception here
     */
    public abstract void error(String tag, String message, Throwable throwable);

    /**
     * Creates a tag for a {@link Logger2} log message.
     *
     * @param tag The tag to prefix
     *
     * @return The prefixed tag, at most 23 characters long
     */
    public static String createTag(String tag) {
        // 23 characters is the tag length limit older Android versions enforce for Log.
        int MAX_LENGTH = 23;
        String PREFIX = "WM-";
        int prefixLength = PREFIX.length();
        int length = tag.length();
        StringBuilder sb = new StringBuilder(MAX_LENGTH);
        sb.append(PREFIX);
        // The prefix takes 3 characters, leaving 20 for the tag; a 30-character tag keeps its
        // first 20, giving 23 in all.
        if (length >= MAX_LENGTH - prefixLength) {
            sb.append(tag.substring(0, MAX_LENGTH - prefixLength));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

    /**
     * A {@link Logger2} implementation that logs to the system in standard format.
     */
    public static final class SystemLogger extends Logger2 {
        /**
         * Messages below this Log priority are dropped; DEBUG passes debug and everything above
         * it.
         */
        public final int level;

        public SystemLogger(int loggingLevel) {
            level = loggingLevel;
        }

        @Override
        public final void debug(String tag, String message) {
            // Log priorities rise from DEBUG to ERROR, so each check passes when the minimum is at
            // or below that priority.
            if (level <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public final void debug(String tag, String message, Throwable throwable) {
            if (level <= Log.DEBUG) {
                Log.d(tag, message, throwable);
            }
        }

        @Override
        public final void info(String tag, String message) {
            if (level <= Log.INFO) {
                Log.i(tag, message);
            }
        }

        @Override
        public final void warning(String tag, String message) {
            if (level <= Log.WARN) {
                Log.w(tag, message);
            }
        }

        @Override
        public final void error(String tag, String message) {
            if (level <= Log.ERROR) {
                Log.e(tag, message);
            }
        }

        @Override
        public final void error(String tag, String message, Throwable throwable) {
            if (level <= Log.ERROR) {
                Log.e(tag, message, throwable);
            }
        }
    }
}

package app.platform.bridge;

/**
 * Shared helpers that the app's code calls under this name; only the string join that
 * app.recording.VideoEncoder calls is held here.
 */
public final class ComposeUpdater {

    /** prefix, then value, then suffix: (3, "buffer ", " was null") gives "buffer 3 was null". */
    public static String concatWithInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

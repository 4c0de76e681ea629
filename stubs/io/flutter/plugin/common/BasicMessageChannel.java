// Stand-in for Flutter's BasicMessageChannel (io.flutter:flutter_embedding, not served here): only the
// handler and reply types that pigeon-generated plugin APIs register. No Dart VM runs in this build.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}

// Stand-in for Flutter's ExclusiveAppComponent (io.flutter:flutter_embedding, not served here): the
// one app component (an activity) an engine is attached to at a time.
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {
    void detachFromFlutterEngine();

    T getAppComponent();
}

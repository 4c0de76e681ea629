// Stand-in for Flutter's LifecycleChannel (io.flutter:flutter_embedding, not served here): it tells
// the Dart side the app's lifecycle state. No Dart code runs in this build, so the state is kept here.
package io.flutter.embedding.engine.systemchannels;

public class LifecycleChannel {
    private String state;

    public void appIsInactive() {
        state = "AppLifecycleState.inactive";
    }

    public void appIsResumed() {
        state = "AppLifecycleState.resumed";
    }

    public void appIsPaused() {
        state = "AppLifecycleState.paused";
    }

    public void appIsDetached() {
        state = "AppLifecycleState.detached";
    }
}

// Stand-in for Flutter's MethodChannel (io.flutter:flutter_embedding, not served here): a named
// channel to the Dart side. No Dart code runs in this build, so calls made from Dart never arrive
// and a call made to Dart is answered as Flutter answers a method nobody handles.
package io.flutter.plugin.common;

public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        // No Dart handler is registered on the other side: Flutter replies with an empty message,
        // which the callback receives as notImplemented.
        if (callback != null) {
            callback.notImplemented();
        }
    }
}

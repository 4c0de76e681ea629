// Stand-in for Flutter's MethodCall (io.flutter:flutter_embedding, not served here): a method name
// and its arguments, as a method channel hands them to its handler.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}

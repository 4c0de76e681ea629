// Stand-in for Flutter's NavigationChannel (io.flutter:flutter_embedding, not served here): it asks
// the Dart navigator to pop a route. No Dart navigator runs in this build, so there is no route to pop.
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {

    public void popRoute() {
    }
}

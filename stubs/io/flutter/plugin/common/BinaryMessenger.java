// Stand-in for Flutter's BinaryMessenger (io.flutter:flutter_embedding, not served here): the channel
// transport to the Dart side. No Dart VM runs in this build, so nothing is carried.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}

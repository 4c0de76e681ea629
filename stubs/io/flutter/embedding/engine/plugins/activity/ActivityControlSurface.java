// Stand-in for Flutter's ActivityControlSurface (io.flutter:flutter_embedding, not served here): how
// a host attaches its activity to the engine.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.android.ExclusiveAppComponent;

public interface ActivityControlSurface {
    void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle);

    void detachFromActivity();
}

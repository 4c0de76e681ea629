// Stand-in for Flutter's FlutterEngine (io.flutter:flutter_embedding, not served here): the engine
// that runs the app's Dart code. There is no Dart VM in this build: it holds its executor, its
// system channels and the activity it is attached to, and runs nothing.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();
    private final NavigationChannel navigationChannel = new NavigationChannel();
    private final ActivityControlSurface activityControlSurface = new ActivitySurface();

    public FlutterEngine(Context context) {
        this.context = context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }

    // One activity at a time: attaching another one detaches the previous component first.
    private static final class ActivitySurface implements ActivityControlSurface {
        private ExclusiveAppComponent<Activity> exclusiveActivity;

        @Override
        public void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle) {
            if (this.exclusiveActivity != null && this.exclusiveActivity != exclusiveActivity) {
                this.exclusiveActivity.detachFromFlutterEngine();
            }
            this.exclusiveActivity = exclusiveActivity;
        }

        @Override
        public void detachFromActivity() {
            exclusiveActivity = null;
        }
    }
}

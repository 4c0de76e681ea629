package app.alnevia;

import androidx.media3.exoplayer.ExoPlayer;
import org.koin.java.KoinJavaComponent;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.LazyKt;
import kotlinx.coroutines.internal.ContextScope;
import android.annotation.SuppressLint;

/**
 * Holds a process-wide coroutine scope.
 */
@SuppressLint({"LogNotTimber"})
public final class AppScopeHolder {
    // The single instance, as a Kotlin object has; Koin registers it as it is (app.di4.DefinitionLambdas kind 1).
    public static final AppScopeHolder INSTANCE = new AppScopeHolder();

    public static final ContextScope scope = (ContextScope) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    static {
        // Runs once when the class loads, before any use of the scope.
        LazyKt.lazy(() -> KoinJavaComponent.get(ExoPlayer.class));
    }
}

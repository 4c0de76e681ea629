/*
 * Implements several single-method callback interfaces on one class, choosing what accept does by
 * an integer kind, and adds companion helpers that null-check parameters before building a
 * qualifier or LiveData. In accept, kind 0 shuts down an executor, kind 1 does nothing beyond the
 * Throwable cast, and any other kind calls H on the argument. The session callback a returns early
 * for a disconnected session and otherwise checks the calling looper against the implementation's
 * looper.
 */
package media

import org.koin.core.qualifier.named
import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.media3.session.B0_2
import androidx.media3.session.E2_2
import androidx.media3.session.J2_2
import androidx.media3.session.s0_2
import assertion.StateAssertions
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Consumer
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Intrinsics
import parameter.ParameterSource
import qualifier.Qualifier2
import rx.ItemConsumer
import scope.Scope2

class TaggedAction(val kind: Int) : Consumer<Any?>, ItemConsumer, B0_2.a_2, ListenerSet.Event<Any?> {

    /**
     * The kind and session arguments are ignored, so these instances always have kind 3, which
     * takes the else branch of accept.
     */
    constructor(kind: Int, session: J2_2) : this(3)

    constructor(kind: Int, value: Any?) : this(kind)

    override fun accept(o: Any?) {
        when (kind) {
            // shutdown lets tasks already submitted finish but accepts no new ones.
            0 -> (o as ExecutorService).shutdown()
            // errors are ignored
            1 -> o as Throwable
            else -> (o as E2_2).H()
        }
    }
    
    override fun a(session: s0_2) {
        if (!session.isConnected) return
        val impl = session.O0()
        // Compares the calling thread's looper with the implementation's looper; Looper.myLooper()
        // is null on a thread without a looper, so such a call fails the comparison.
        StateAssertions.checkState(Looper.myLooper() == impl.e.looper)
        impl.d.javaClass
    }
    
    override fun invoke(o: Any?) {
        (o as AnalyticsListener).javaClass
    }
    
    companion object {
        @JvmStatic
        fun namedQualifier(scope: Scope2?, scopeName: String?, parameters: ParameterSource?, parametersName: String?, name: String): Qualifier2 {
            // Each check throws, naming the matching parameter, if its value is null; apart from
            // that, scope and parameters are not used.
            Intrinsics.checkNotNullParameter(scope, scopeName)
            Intrinsics.checkNotNullParameter(parameters, parametersName)
            return named(name)
        }
        
        @JvmStatic
        fun computeSize(i: Int, i2: Int, i3: Int, i4: Int): Int {
            // Adds the other three values to what CodedOutputStream.U2 returns for i.
            return CodedOutputStream.U2(i) + i2 + i3 + i4
        }
        
        @JvmStatic
        fun newLiveData(value: String?, valueName: String?, other: String?, otherName: String?): MutableLiveData<Any?> {
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(other, otherName)
            // Once both checks pass, returns a LiveData with no value set.
            return MutableLiveData()
        }
    }
}

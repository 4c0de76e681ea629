/*
 * Shows a Google Pay payment result as a Compose screen wrapped in Theme. The success flag comes
 * from an Args parcel stored under "args". It is read lazily on first access and throws
 * IllegalArgumentException when the arguments or that entry are missing. The lazy Args and the
 * injected Translator are exposed as JVM fields, and the fragment itself is passed to
 * PaymentStatusGooglePayContent.
 */
package my.beeline.hub.payment.status

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.os.BundleCompat
import compose.createComposeView
import app.designsystem.theme.Theme
import kotlinx.parcelize.Parcelize
import localization.Translator
import org.koin.android.ext.android.inject

class PaymentStatusGooglePayFragment : Fragment() {
    @JvmField
    val stateHolder: Lazy<Args> = lazy {
        arguments?.let { BundleCompat.getParcelable(it, "args", Args::class.java) }
            ?: throw IllegalArgumentException("Args must not be null")
    }

    @JvmField
    val stringResolver: Lazy<Translator> = inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView {
            Theme {
                PaymentStatusGooglePayContent(this@PaymentStatusGooglePayFragment).invoke(currentComposer, 0)
            }
        }
    }

    @Parcelize
    data class Args(
        val isSuccess: Boolean,
    ) : Parcelable
}

/*
 * Trampoline activity opened from a push notification. It reads PushArgs from its launch intent
 * and reports the message as read when it has an id. It then relaunches RootActivity with the push
 * URL as an external deeplink and closes itself. getIntentNewTask builds that launch intent under
 * the same extra key that onCreate reads.
 */
package my.beeline.hub.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.feature.root.impl.RootActivity
import my.beeline.hub.feature.root.impl.RootDeeplink
import app.phone.addUtmMedium
import org.koin.android.ext.android.get

class PushActivity : Activity() {
    private val argsLazy = lazy<PushArgs> {
        requireIntentArgs()
    }
    private val handlerLazy = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    ) {
        get<PushReportInteractor>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = argsLazy.value
        // An empty messageId skips the report, so the Koin lookup of PushReportInteractor is then
        // never made.
        if (args.messageId.isNotEmpty()) {
            handlerLazy.value.sendPushReadReport(args.messageId)
        }

        val url = args.url.addUtmMedium(NavigationSource.PUSH)

        val deeplink = RootDeeplink.External(url)

        startActivity(Intent(this, RootActivity::class.java).apply {
            putExtra("deeplink", deeplink)
        })

        // Finishing right away keeps this activity off the back stack; it sets no content view of
        // its own.
        finish()
    }

    private fun requireIntentArgs(): PushArgs {
        // Both !! throw if the intent has no extras or no PushArgs under PushArgs.KEY, so onCreate
        // crashes on such an intent.
        return BundleCompat.getParcelable(intent.extras!!, PushArgs.KEY, PushArgs::class.java)!!
    }

    companion object {
        /**
         * NEW_TASK is required when the caller's context is not an activity, such as a service.
         */
        fun getIntentNewTask(context: Context, args: PushArgs): Intent =
            Intent(context, PushActivity::class.java)
                .putExtra(PushArgs.KEY, args)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

/*
 * Argument-free Screen whose Intent targets FaceVerificationActivity by explicit class name within
 * OdpConfig.applicationId; setClassName returns the Intent, so it is returned directly.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class FaceVerificationIntent : Screen {
    override fun getScreenName(): String {
        return FaceVerificationIntent::class.java.name
    }

    override fun createIntent(context: Context): Intent {
        return Intent()
            .setClassName(
                OdpConfig.applicationId,
                "my.beeline.selfservice.ui.face.FaceVerificationActivity"
            )
    }
}

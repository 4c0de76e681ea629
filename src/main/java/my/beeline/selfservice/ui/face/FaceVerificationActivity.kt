/*
 * Hosts the face-verification flow in a navigation host. On creation it initialises the view-model
 * modules, sets a toolbar titled with a translated string, and on a first start navigates to the
 * face-verification destination. That destination gets a MessageScreen built from translated
 * strings. The toolbar arrow and the back key both go through onBackPressed, which always closes
 * the activity.
 */
package my.beeline.selfservice.ui.face

import my.beeline.selfservice.R
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.di35.ViewModelModules

import localization.Translator

import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen

import org.koin.android.ext.android.inject

import app.registry.DeepLinkChecker

class FaceVerificationActivity: AppCompatActivity() {

    private val localizationManager: Translator by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelModules.init()
        setContentView(R.layout.activity_face_verification)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_fl)
        toolbar.setTitle(localizationManager.translate("personal_settings"))

        setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val navController = DeepLinkChecker.findNavController(this)
        // Only on a first start, because after recreation the navigation controller restores its
        // own back stack and navigating again would push a duplicate destination.
        if (savedInstanceState == null) navController.navigate(R.id.nav_faceVerification,
            Bundle().apply {
                putParcelable("screenContent", messageScreen())
            }
        )
    }

    /**
     * super may pop a fragment, but finish runs anyway, so any back press ends the whole activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * One filled action button labelled from a string resource, with command "default" and no back
     * link; photoVerification set to true marks the screen as a photo step.
     */
    fun messageScreen() = MessageScreen(
        type = "verification",
        title = localizationManager.translate("email.change.verifyFace.title"),
        description = localizationManager.translate("email.change.verifyFace.message"),
        actions = arrayListOf(ActionButton(getString(R.string.face_verification_action),
            navLinkBack = null,
            isOutlined = false,
            cmd = "default")),
        photoVerification = true
    )
}

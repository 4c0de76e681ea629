package my.beeline.hub.ui.weldetec.changecontact

import my.beeline.hub.app.texts
import my.beeline.hub.app.all
import my.beeline.hub.app.composeRoot
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J41: the contact-number screen (as `WeldeTecChangeContactInfoScreen` opens it) refuses a malformed number with its error and stays open. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ChangeContactInfoActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun invalidNumberShowsError() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ChangeContactInfoActivity::class.java, ChangeContactInfoActivity.getIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = { activity.window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.all() }

        nodes().first { SemanticsActions.SetText in it.config && SemanticsProperties.EditableText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123"))
        shadowOf(Looper.getMainLooper()).idle()
        nodes().first { SemanticsActions.OnClick in it.config && "fixed_internet_personalization_save_changes" in it.all().flatMap { n -> n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // Texts are the localization keys here: the test app holds no translations.
        assertTrue(nodes().flatMap { it.texts() }.contains("fixed_internet_personalization_change_contact_number_error"))
        assertTrue(!activity.isFinishing)
    }
}

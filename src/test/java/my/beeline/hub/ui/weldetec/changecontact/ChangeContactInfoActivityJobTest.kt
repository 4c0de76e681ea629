package my.beeline.hub.ui.weldetec.changecontact

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
        val owner = composeRoot(activity.window.decorView)!!.semanticsOwner

        find(owner.rootSemanticsNode) { SemanticsActions.SetText in it.config && SemanticsProperties.EditableText in it.config }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123"))
        shadowOf(Looper.getMainLooper()).idle()
        find(owner.rootSemanticsNode) { SemanticsActions.OnClick in it.config && "fixed_internet_personalization_save_changes" in texts(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // Texts are the localization keys here: the test app holds no translations.
        assertTrue(texts(owner.rootSemanticsNode).contains("fixed_internet_personalization_change_contact_number_error"))
        assertTrue(!activity.isFinishing)
    }

    // The screen is Compose: its field and button are reached through the window's semantics tree.
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}

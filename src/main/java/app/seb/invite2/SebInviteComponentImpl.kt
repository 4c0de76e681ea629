/*
 * Implements the invite screen component by wrapping a Decompose ComponentContext and a
 * Translator. Its ComponentContext members are forwarded unchanged to the wrapped context, so
 * lifecycle, back handling and state keeping belong to the caller's context. State is built from
 * translation keys whenever it is read. The two click handlers only run the lambdas passed in at
 * construction.
 */
package app.seb.invite2

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localization.Translator
import my.beeline.hub.coredata.models.Accordeon
import app.seb.invite2.SebInviteComponent.State

internal class SebInviteComponentImpl(
    componentContext: ComponentContext,
    translator: Translator,
    detailsExitFunction: () -> Unit,
    rootActionLambda: () -> Any?
) : ComponentContext, SebInviteComponent {
    private val context = componentContext

    private val strings = translator

    private val onPrimaryClick = detailsExitFunction

    private val onSecondaryClick = rootActionLambda

    /**
     * Each ComponentContext member reads straight from the wrapped context, with no caching.
     */
    override val backHandler: BackHandler
        get() = context.backHandler

    override val instanceKeeper: InstanceKeeper
        get() = context.instanceKeeper

    override val lifecycle: Lifecycle
        get() = context.lifecycle

    override val stateKeeper: StateKeeper
        get() = context.stateKeeper

    override val componentContextFactory: ComponentContextFactory<ComponentContext>
        get() = context.componentContextFactory

    /**
     * Each read translates every key again and returns a new MutableStateFlow that holds one
     * State. No flow is kept between reads, so nothing pushed into one returned flow reaches later
     * readers.
     */
    override val state: StateFlow<State>
        get() {
                    val strings = this.strings
                    val title: String = strings.translate("seb_my_group")

                    val primaryBtn: String = strings.translate("seb_btn_invite_participants")

                    val header1: String = strings.translate("seb_header_1")

                    val subHeader1: String = strings.translate("seb_subHeader_1")

                    val header2: String = strings.translate("seb_header_2")

                    val subHeader2: String = strings.translate("seb_subHeader_2")

                    val header3: String = strings.translate("seb_header_3")

                    val subHeader3: String = strings.translate("seb_subHeader_3")

                    val faqTitle: String = strings.translate("seb_faq_title")

                    // FAQ entries are numbered 1 to 3 in the translation keys
                    val faqList: List<Accordeon> = buildList {
                        var i = 1
                        // The counter starts at 1 and the loop stops before 4, so exactly three
                        // entries are added. For i = 2 the keys are seb_faq_name_2 and
                        // seb_faq_content_2.
                        while (i < 4) {
                            val sb = StringBuilder("seb_faq_name_")
                            sb.append(i)
                            val name: String = strings.translate(sb.toString())

                            val sb2 = StringBuilder("seb_faq_content_")
                            sb2.append(i)
                            add(Accordeon(name, strings.translate(sb2.toString())))
                            i += 1
                        }
                    }

                    val mutableStateFlow =
                        MutableStateFlow(
                            State(
                                title,
                                primaryBtn,
                                header1,
                                subHeader1,
                                header2,
                                subHeader2,
                                header3,
                                subHeader3,
                                faqTitle,
                                faqList
                            )
                        )

                    // The mutable flow is returned under the read-only StateFlow type that the
                    // interface declares.
                    return mutableStateFlow
        }

    /**
     * Runs the detailsExitFunction passed to the constructor.
     */
    override fun onPrimaryClick() {
        this.onPrimaryClick.invoke()
    }

    /**
     * Runs rootActionLambda and discards whatever value it returns.
     */
    override fun onSecondaryClick() {
        this.onSecondaryClick.invoke()
    }
}

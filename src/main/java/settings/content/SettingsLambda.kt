/*
 * Implements one function object over four untyped fields. Kind 0 fills a lazy list with language
 * rows, kind 1 renames the sub-account through the account repository, and every other kind
 * handles dashboard actions. Each branch casts the fields and the argument to the types it needs,
 * so callers must pass values that match the kind, or invoke fails on a cast.
 */
package settings.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.models.fmc.SubAccount
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import app.dashboard.DashboardAction
import app.account2.AccountViewModel
import app.popup.ModalSheetState

// One callback class shared by several screens; `kind` selects the behaviour.
internal class SettingsLambda(
    private val target: Any?,
    private val extra: Any?,
    private val kind: Int,
    private val delegate: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the dashboard case with kind 2: the scope as target, the sheet state as extra and the
     * callback as delegate.
     */
    constructor(scope: CoroutineScope, callback: (Any?) -> Any?, state: ModalSheetState) :
        this(scope, state, 2, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = argument as LazyListScope
                val languages = (target as ImmutableList<Language>).value
                // A list with a null value adds no rows.
                if (languages == null) {
                    return Unit
                }
                val selectedLanguage = extra as Language?
                val onLanguageClick = delegate as (Language) -> Unit
                scope.items(languages) { language ->
                    AvailableLanguage(
                        language = language,
                        modifier = Modifier.clickable {
                            // Clicking the language that is already selected does nothing.
                            if (language != selectedLanguage) onLanguageClick(language)
                        },
                    )
                }
                return Unit
            }

            1 -> {
                val name = argument as String?
                val phoneNumber = (extra as Preferences).phoneNumber
                val subAccount = (delegate as AccountViewModel).query
                // A null name throws at name!!; otherwise the new name is sent with the stored
                // phone number and the view model's query.
                return (target as AccountRepository).updateAccount(phoneNumber, subAccount, SubAccount(name!!))
            }

            else -> {
                val action = argument as DashboardAction
                // Only the join-operator action opens the modal sheet, through a coroutine on the
                // target scope; every other action goes to the delegate.
                if (action == DashboardAction.OnJoinOperatorClick) {
                    val state = extra as ModalSheetState
                    (target as CoroutineScope).launch {
                        state.show()
                    }
                } else {
                    (delegate as (DashboardAction) -> Unit).invoke(action)
                }
                return Unit
            }
        }
    }
}

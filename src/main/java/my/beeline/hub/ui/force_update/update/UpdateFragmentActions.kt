package my.beeline.hub.ui.force_update.update

import my.beeline.hub.analytics.UpdateAnalytics
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.utils.navigateToUpdateApp
import org.koin.android.ext.android.get

/**
 * The update screen's two actions, which `UpdateFragment` calls and no file declares: the update
 * button opens the app's store page (reported as `update_app`), the "more details" link opens the
 * online chat.
 */
internal fun UpdateFragment.confirmed() = navigateToUpdateApp(activity, get<UpdateAnalytics>())

internal fun UpdateFragment.openChat() = router.navigateTo(get<OnlineChatBotScreenProvider>().getScreen())

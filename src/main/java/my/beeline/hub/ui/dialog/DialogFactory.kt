/*
 * Turns server order responses, user settings, banners and a fixed error case into ready-to-show
 * DialogFragment instances. For orders and users, a dialogType equal to exactly "full_screen"
 * selects a fullscreen dialog, and any other value selects a bottom sheet. Each order path builds
 * a DialogBody from four things: an icon key mapped by createIcon, the title, the message (falling
 * back to the messages list joined by newlines), and the actions converted by ActionConverter. The
 * DialogListener passed in goes to the dialog's newInstance, so results reach the caller through
 * it. The object holds no state, so calls can come in any order.
 */
package my.beeline.hub.ui.dialog

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.data.models.BannerResponse
import my.beeline.hub.data.models.settings.User
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer
import my.beeline.hub.ui.common.buttons.factory.ActionConverter
import my.beeline.hub.ui.dialog.implementation.BannerDialog
import my.beeline.hub.ui.dialog.implementation.BottomSheetDialog
import my.beeline.hub.ui.dialog.implementation.FullscreenDialog
import my.beeline.hub.ui.dialog.user_settings.UserSettingsBottomSheetDialog
import my.beeline.hub.ui.dialog.user_settings.UserSettingsDialogBody
import my.beeline.hub.ui.dialog.user_settings.UserSettingsFullscreenDialog

@StabilityInferred(parameters = 1)
object DialogFactory {
    /**
     * The match on "full_screen" is exact and case-sensitive, so "FULL_SCREEN" or a null
     * dialogType both lead to the bottom sheet.
     */
    fun getDialog(orderResponse: ConnectOrderResponse, listener: DialogListener): DialogFragment {
        return if (orderResponse.dialogType != "full_screen") {
            // A null icon becomes "" and maps to NoIcon. The message prefers message, then
            // messages joined by newlines (["A", "B"] gives "A\nB"), and becomes "" when both are
            // null.
            val dialogBody = DialogBody(
                createIcon(orderResponse.icon ?: ""),
                orderResponse.title,
                orderResponse.message ?: orderResponse.messages?.joinToString("\n") ?: "",
                ActionConverter.convertActions(orderResponse.actions)
            )
            BottomSheetDialog.newInstance(dialogBody, listener)
        } else {
            // Orders that carry a banner get a fullscreen dialog with that banner
            if (orderResponse is ConnectedOrderWithBanner) {
                // The banner goes in as the fifth DialogBody argument, which is the only
                // difference from the body built below.
                val dialogBodyWithBanner = DialogBody(
                    createIcon(orderResponse.icon ?: ""),
                    orderResponse.title,
                    orderResponse.message ?: orderResponse.messages?.joinToString("\n") ?: "",
                    ActionConverter.convertActions(orderResponse.actions),
                    orderResponse.banner
                )
                return FullscreenDialog.newInstance(dialogBodyWithBanner, listener)
            }
            // Fullscreen orders without a banner get the same body minus the banner argument.
            val dialogBodyFullscreen = DialogBody(
                createIcon(orderResponse.icon ?: ""),
                orderResponse.title,
                orderResponse.message ?: orderResponse.messages?.joinToString("\n") ?: "",
                ActionConverter.convertActions(orderResponse.actions)
            )
            FullscreenDialog.newInstance(dialogBodyFullscreen, listener)
        }
    }

    /**
     * The body matches the ConnectOrderResponse overload, but the message chain has no ""
     * fallback, so null reaches DialogBody when message and messages are both null; there is no
     * banner branch here.
     */
    fun getDialog(orderResponse: CreateOrderResponse, listener: DialogListener): DialogFragment {
        return if (orderResponse.dialogType != "full_screen") {
            val dialogBody = DialogBody(
                createIcon(orderResponse.icon ?: ""),
                orderResponse.title,
                orderResponse.message ?: orderResponse.messages?.joinToString("\n"),
                ActionConverter.convertActions(orderResponse.actions)
            )
            BottomSheetDialog.newInstance(dialogBody, listener)
        } else {
            val dialogBody = DialogBody(
                createIcon(orderResponse.icon ?: ""),
                orderResponse.title,
                orderResponse.message ?: orderResponse.messages?.joinToString("\n"),
                ActionConverter.convertActions(orderResponse.actions)
            )
            FullscreenDialog.newInstance(dialogBody, listener)
        }
    }

    /**
     * Both branches build the same UserSettingsDialogBody from the user's name, account,
     * identification flag, info and converted actions; only the dialog class differs.
     */
    fun getDialog(user: User, listener: DialogListener): DialogFragment {
        return when (user.dialogType) {
            "full_screen" -> {
                val dialogBody = UserSettingsDialogBody(
                    user.fullName,
                    user.account,
                    user.identified,
                    user.info,
                    ActionConverter.convertActions(user.actions)
                )
                UserSettingsFullscreenDialog.newInstance(dialogBody, listener)
            }
            else -> {
                val dialogBody = UserSettingsDialogBody(
                    user.fullName,
                    user.account,
                    user.identified,
                    user.info,
                    ActionConverter.convertActions(user.actions)
                )
                UserSettingsBottomSheetDialog.newInstance(dialogBody, listener)
            }
        }
    }

    /**
     * Banner dialogs take no listener and are built straight from the response.
     */
    fun getDialog(bannerResponse: BannerResponse): DialogFragment =
        BannerDialog.newInstance(bannerResponse)

    /**
     * Builds the same banner body as the fullscreen banner path, whatever dialogType says.
     */
    fun getDialog(
        order: ConnectedOrderWithBanner,
        superPowerContent: SuperPowerContainer?,
        listener: DialogListener,
        superPowerName: String,
    ): DialogFragment {
        // Icon, title and message use the same fallbacks as the ConnectOrderResponse overload, so
        // a null message and null messages give "".
        val dialogBody = DialogBody(
            createIcon(order.icon ?: ""),
            order.title,
            order.message ?: order.messages?.joinToString("\n") ?: "",
            ActionConverter.convertActions(order.actions),
            order.banner
        )
        // The super power content dialog (implementation/ConnectionWithSuperPowerContentDialog.kt) is another
        // version's and not built: the banner body shows in the fullscreen dialog.
        return FullscreenDialog.newInstance(dialogBody, listener)
    }

    /**
     * Always fullscreen, with the "failed" icon key (so ErrorIcon) and exactly one action labelled
     * closeBtnText, styled "default" at position "1".
     */
    fun getSynoMexDialogError(
        title: String,
        message: String,
        closeBtnText: String,
        listener: DialogListener
    ): DialogFragment = FullscreenDialog.newInstance(
        DialogBody(
            createIcon("failed"),
            title,
            message,
            ActionConverter.convertActions(
                arrayListOf(
                    TelcoAction(value = null, name = closeBtnText, url = "https://links.example/profile", buttonStyle = "default", buttonPosition = "1")
                )
            )
        ), listener
    )

    /**
     * Maps a server icon key to an Icon subclass with a case-sensitive match. Any unknown key,
     * including the "" used for a null icon, gives NoIcon, whose drawable id is null; for example
     * "failed" gives ErrorIcon.
     */
    private fun createIcon(type: String): Icon {
        return when (type) {
            "successful" -> SuccessIcon()
            "failed" -> ErrorIcon()
            "seb_connect" -> SebConnectIcon()
            "seb_disconnect" -> SebDisconnectIcon()
            "exclamation" -> ExclamationIcon()
            "question" -> QuestionIcon()
            "default" -> DefaultIcon()
            else -> NoIcon()
        }
    }
}

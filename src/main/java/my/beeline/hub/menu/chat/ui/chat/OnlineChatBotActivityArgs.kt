/*
 * Parcelable launch argument for OnlineChatBotActivity: an optional starting message.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class OnlineChatBotActivityArgs(
  public val message: String?,
) : Parcelable

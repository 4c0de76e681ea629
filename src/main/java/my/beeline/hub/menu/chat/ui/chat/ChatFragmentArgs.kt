package my.beeline.hub.menu.chat.ui.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Same shape as ChatContainerFragmentArgs; message may be null when no initial text is passed.
 */
@Parcelize
public data class ChatFragmentArgs(
  public val message: String?,
) : Parcelable

/*
 * Parcelable holder for the optional message ChatFragment reads under "ARGS".
 */
package my.beeline.hub.menu.chat.ui.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ChatContainerFragmentArgs(
  public val message: String?,
) : Parcelable

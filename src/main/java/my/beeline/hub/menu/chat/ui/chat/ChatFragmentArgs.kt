package my.beeline.hub.menu.chat.ui.chat

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Same shape as ChatContainerFragmentArgs; message may be null when no initial text is passed.
 */
@Parcelize
public data class ChatFragmentArgs(
  public val message: String?,
) : Parcelable {
  public companion object {
    /** The args a fragment was given under "ARGS"; throws when there are none. */
    public fun fromBundle(bundle: Bundle): ChatFragmentArgs = requireNotNull(bundle.getParcelable("ARGS"))
  }
}

/*
 * Carries the contact for the profile screen as a single parcelable intent extra.
 */
package my.beeline.hub.feature.messenger.ui.profile

import android.os.Parcelable
import my.beeline.hub.feature.messenger.data.model.MessengerContact
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MessengerProfileArgs(val contact: MessengerContact) : Parcelable

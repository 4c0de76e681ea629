/*
 * Parcelable settings model holding a user profile, available languages, autopayment, payment
 * cards, account types and a push-permission flag. writeToParcel and createFromParcel must keep
 * the same field order. Nullable fields are preceded by a 1/0 presence flag, lists by their size,
 * and the non-null languages list by its size only. Autopayment goes through writeParcelable, so
 * reading it needs a class loader.
 */
package my.beeline.hub.data.models.settings

import android.os.Parcel
import android.os.Parcelable

import my.beeline.hub.data.models.fmc.AccountType
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.Card

class SettingsResponse(
    var userProfile: User?,
    var availableLanguages: List<Language>,
    val autoPayment: Autopayment?,
    val paymentCards: List<Card>?,
    val accounts: List<AccountType>? = null,
    val isClientPushAllowed: Boolean?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        userProfile.also {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } else writeInt(0)
        }

        // The list is non-null, so no flag: just the size, then each entry; an empty list writes a
        // single 0.
        writeInt(availableLanguages.size)
        availableLanguages.forEach { it.writeToParcel(dest, 0) }
        // writeParcelable also records the object's class, which is why readParcelable is given a
        // class loader when reading.
        writeParcelable(autoPayment, flags)

        // also returns its non-null receiver, so the elvis branch runs only when paymentCards is
        // null; two cards write 1, 2, card, card.
        paymentCards?.also {
            writeInt(1)
            writeInt(it.size)
            it.forEach { card -> card.writeToParcel(dest, 0) }
        } ?: writeInt(0)
        accounts?.also {
            writeInt(1)
            writeInt(it.size)
            it.forEach { account -> account.writeToParcel(dest, 0) }
        } ?: writeInt(0)
        // Null writes a single 0; true writes 1, 1; false writes 1, 0.
        isClientPushAllowed?.also { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        Unit
    }

    // True when all account types together hold more than one account
    fun hasAccounts() = accounts.orEmpty().sumBy { account -> account.accounts.orEmpty().count() } > 1

    companion object CREATOR : Parcelable.Creator<SettingsResponse> {

        override fun createFromParcel(parcel: Parcel): SettingsResponse = with(parcel) {
            val user = if (readInt() != 0) User.CREATOR.createFromParcel(this) else null
            val languagesSize = readInt()
            val languages = ArrayList<Language>(languagesSize)
            for (i in 0 until languagesSize) languages.add(Language.CREATOR.createFromParcel(this))
            // The class loader lets readParcelable resolve the Autopayment class written at the
            // matching step.
            val autopayment = readParcelable<Autopayment>(SettingsResponse::class.java.classLoader)
            val cards = if (readInt() != 0) {
                val paymentCardSize = readInt()
                val paymentCards = ArrayList<Card>(paymentCardSize)
                for (i in 0 until paymentCardSize) paymentCards.add(Card.CREATOR.createFromParcel(this))
                paymentCards
            } else null
            val accounts = if (readInt() != 0) {
                val accountsSize = readInt()
                val accountsList = ArrayList<AccountType>(accountsSize)
                for (i in 0 until accountsSize) accountsList.add(AccountType.CREATOR.createFromParcel(this))
                accountsList
            } else null
            // The second int is read only when the flag is nonzero, restoring null, true or false.
            val pushAllowed = if (readInt() != 0) readInt() != 0 else null
            SettingsResponse(user, languages, autopayment, cards, accounts, pushAllowed)
        }

        override fun newArray(size: Int): Array<SettingsResponse?> = arrayOfNulls(size)
    }
}

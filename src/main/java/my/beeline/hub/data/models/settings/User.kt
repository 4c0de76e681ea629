/*
 * User is an immutable profile model that can be parcelled, with fullName built from the two name
 * parts. Nullable Booleans, the actions list and the info map each start with a presence int, so a
 * null value and an empty one stay distinct. writeToParcel and CREATOR must stay in step field by
 * field.
 */
package my.beeline.hub.data.models.settings

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.coredata.models.TelcoAction

data class User(

    val id: Int = 0,

    val firstName: String?,

    val secondName: String?,

    val account: String?,

    val address: String?,

    val email: String?,

    val emailVerified: Boolean?,

    val emailEditable: Boolean?,

    val region: String?,

    val language: String?,

    val timeZone: String?,

    val actions: List<TelcoAction>?,

    val dialogType: String?,

    val identified: Boolean?,

    val info: Map<String, InfoItem>?,

) : Parcelable {

    /**
     * orEmpty turns a missing part into an empty string, so firstName "A" with a null secondName
     * gives "A " and two nulls give " ".
     */
    val fullName: String
        get() = firstName.orEmpty() + " " + secondName.orEmpty()

    override fun describeContents(): Int = 0

    /**
     * Nullable Booleans are written as presence then value, the lists and the map as presence,
     * size and items, as SettingsResponse writes its own fields; CREATOR reads the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        listOf(firstName, secondName, account, address, email).forEach { writeString(it) }
        // also returns its non-null receiver, so the elvis branch writing 0 runs only when the
        // flag is null.
        listOf(emailVerified, emailEditable).forEach { flag -> flag?.also { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0) }
        listOf(region, language, timeZone).forEach { writeString(it) }
        // Each action is written with flags 0, whatever flags the caller passed, and is read back
        // through TelcoAction.CREATOR.
        actions?.also { writeInt(1); writeInt(it.size); it.forEach { action -> action.writeToParcel(dest, 0) } } ?: writeInt(0)
        writeString(dialogType)
        identified?.also { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        info?.also {
            writeInt(1)
            writeInt(it.size)
            it.forEach { (key, item) -> writeString(key); item.writeToParcel(dest, 0) }
        } ?: writeInt(0)
        // The preceding elvis expression does not have type Unit, so this makes with, and so
        // writeToParcel, return Unit.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User = with(parcel) {
                // Reads the presence int and, only when it is nonzero, a second int as the value.
                fun readFlag() = if (readInt() != 0) readInt() != 0 else null
                // Named arguments are evaluated in the order written here, which must match the
                // write order above.
                User(
                    id = readInt(),
                    firstName = readString(),
                    secondName = readString(),
                    account = readString(),
                    address = readString(),
                    email = readString(),
                    emailVerified = readFlag(),
                    emailEditable = readFlag(),
                    region = readString(),
                    language = readString(),
                    timeZone = readString(),
                    actions = if (readInt() != 0) List(readInt()) { TelcoAction.CREATOR.createFromParcel(this) } else null,
                    dialogType = readString(),
                    identified = readFlag(),
                    info = if (readInt() != 0) (0 until readInt()).associate { readString().orEmpty() to InfoItem.CREATOR.createFromParcel(this) } else null,
                )
            }

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}

package my.beeline.hub.ui.auth.pin.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Тип пин-кода(в зависимости от состояния/действий пользователя в приложении)
 */
enum class PinType : Parcelable {
    /**
     * Установка пин-кода впервые(ранее сохраненного пин-кода нет)
     */
    CREATE,

    /**
     * Подтверждение вводимого пин-кода
     */
    CONFIRM,

    /**
     * Проверка вводимого пин-кода
     */
    CHECK,

    /**
     * Установка нового пин-кода(взамен предыдущего)
     */
    NEW,

    /**
     * Проверка пин-кода, на котором будет произведена замена
     */
    OLD;

    override fun describeContents(): Int = 0

    /**
     * Only the constant's name is written, so renaming a constant makes previously written parcels
     * fail in valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PinType> {
        /**
         * Throws if the string is null or matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PinType?>(size)
    }
}

/*
 * Parcelable FAQ model: a localized name, a plain message and an optional list of questions, each
 * with a localized name and content. Nullable objects and the list are each written after a 1/0
 * presence flag, and the list also gets its size. The creator must read fields in exactly the
 * order writeToParcel writes them. Each question is written and read by FaqQuestion's own creator.
 */
package my.beeline.hub.data.models.info

import android.os.Parcel
import android.os.Parcelable

import my.beeline.hub.data.models.LocalizedMessage

data class FaqResponse(
    var name: LocalizedMessage?,
    val message: String?,
    var faqQuestions: ArrayList<FaqQuestion>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order is name flag and body, message, question flag, size, then each question;
     * createFromParcel reads them in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        name.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } else writeInt(0)
        }
        // writeString accepts null and readString returns it, so message needs no presence flag.
        writeString(message)
        faqQuestions.let {
            if (it != null) {
                writeInt(1)
                // Size follows the flag so the reader knows how many records to read; three
                // questions write 1, 3, then three question records.
                writeInt(it.size)
                it.forEach { q -> q.writeToParcel(dest, 0) }
            } else writeInt(0)
        }
        // Unit makes the with block return what writeToParcel must return.
        Unit
    }

    companion object CREATOR : Parcelable.Creator<FaqResponse> {
        override fun createFromParcel(parcel: Parcel): FaqResponse = with(parcel) {
            // Any nonzero flag means a body follows; 0 means null and nothing more is read for
            // that field.
            val name = if (readInt() != 0) LocalizedMessage.CREATOR.createFromParcel(this) else null
            val message = readString()
            val questions = if (readInt() != 0) {
                val readSize = readInt()
                val intArray = ArrayList<FaqQuestion>(readSize)
                // A flag of 1 with size 0 yields an empty list, not null.
                for (i in 0 until readSize) intArray.add(FaqQuestion.CREATOR.createFromParcel(this))
                intArray
            } else null
            FaqResponse(name, message, questions)
        }

        override fun newArray(size: Int): Array<FaqResponse?> = arrayOfNulls(size)
    }

    class FaqQuestion(
        var name: LocalizedMessage?,
        var content: LocalizedMessage?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Both fields use the same 1/0 flag scheme; a question with only content writes 0, then 1
         * and the content body.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            name.let {
                if (it != null) {
                    writeInt(1)
                    it.writeToParcel(dest, 0)
                } else writeInt(0)
            }
            content.let {
                if (it != null) {
                    writeInt(1)
                    it.writeToParcel(dest, 0)
                } else writeInt(0)
            }
            Unit
        }

        companion object CREATOR : Parcelable.Creator<FaqQuestion> {
            /**
             * Arguments are evaluated left to right, so name is read before content, matching the
             * write order.
             */
            override fun createFromParcel(parcel: Parcel): FaqQuestion = with(parcel) {
                FaqQuestion(
                    if (readInt() != 0) LocalizedMessage.CREATOR.createFromParcel(this) else null,
                    if (readInt() != 0) LocalizedMessage.CREATOR.createFromParcel(this) else null
                )
            }

            override fun newArray(size: Int): Array<FaqQuestion?> = arrayOfNulls(size)
        }
    }
}

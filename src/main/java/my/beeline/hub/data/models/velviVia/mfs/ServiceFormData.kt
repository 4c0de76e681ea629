/*
 * Carries one service form's values, its selected operator model, two lists of UI items and an
 * optional key-value map between Android components through a Parcel. writeToParcel writes every
 * value in a fixed order, and Creator.createFromParcel reads them back in exactly that order. Any
 * field that is added, removed or reordered must change both methods together. Nested
 * SelectorModel, UiFields and DynamicDisplayItem values are written by their own writeToParcel and
 * rebuilt through their CREATOR objects, and each list is preceded by its size.
 */
package my.beeline.hub.data.models.velviVia.mfs

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.service.UiFields
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem
import java.util.ArrayList
import java.util.HashMap

data class ServiceFormData(
    var status : Boolean,
    var serviceName: String,
    var serviceId : Long,
    var amount: String,
    var recepientId : String,
    var recepientDisplay : String,
    var commission : String,
    var totalSum : String,
    var currency : String,
    var message : String,
    var date : String,
    var transactionId : String,
    var comment: String,
    var serviceType : String,

    var operatorModel: SelectorModel,

    var uiFields: ArrayList<UiFields>,

    var dynamicFields: ArrayList<DynamicDisplayItem>,

    var fields: HashMap<String, Any?>?
) : Parcelable {
    /**
     * Empty form with serviceId -1, currency preset to "тг", empty lists and a null fields map.
     */
    constructor() : this(false, "", -1,  "", "" ,"" ,"" ,"" ,"тг", "", "", "", "", "",SelectorModel("",""), arrayListOf<UiFields>(), arrayListOf<DynamicDisplayItem>(), null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(serviceName)
        parcel.writeLong(serviceId)
        parcel.writeString(amount)
        parcel.writeString(recepientId)
        parcel.writeString(recepientDisplay)
        parcel.writeString(commission)
        parcel.writeString(totalSum)
        parcel.writeString(currency)
        parcel.writeString(message)
        parcel.writeString(date)
        parcel.writeString(transactionId)
        parcel.writeString(comment)
        parcel.writeString(serviceType)
        // The operator model is written inline with no presence marker, so the reader always
        // expects one here.
        operatorModel.writeToParcel(parcel, flags)
        // The size goes first so the reader knows how many items follow, and an empty list writes
        // just 0.
        parcel.writeInt(uiFields.size)
        for (item in uiFields) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(dynamicFields.size)
        for (item in dynamicFields) {
            item.writeToParcel(parcel, flags)
        }

        // A null map writes only 0, while an empty map writes 1 and then 0, so the reader can tell
        // null and empty apart.
        fields.apply {
            if(fields == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(fields!!.size)
                for ((key, value) in fields!!) {
                    parcel.writeString(key)
                    // writeValue tags each value with its type, and a type that Parcel cannot
                    // write throws at runtime.
                    parcel.writeValue(value)
                }
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServiceFormData> {
        override fun createFromParcel(source: Parcel): ServiceFormData {
            val status = source.readInt() != 0
            // Every string was written from a non-null property, so a parcel read out of order
            // fails here with a NullPointerException.
            val serviceName = source.readString()!!
            val serviceId = source.readLong()
            val amount = source.readString()!!
            val recepientId = source.readString()!!
            val recepientDisplay = source.readString()!!
            val commission = source.readString()!!
            val totalSum = source.readString()!!
            val currency = source.readString()!!
            val message = source.readString()!!
            val date = source.readString()!!
            val transactionId = source.readString()!!
            val comment = source.readString()!!
            val serviceType = source.readString()!!
            val operatorModel = SelectorModel.CREATOR.createFromParcel(source)

            val uiFieldsCount = source.readInt()
            // Capacity is preset to the written count, and each item is rebuilt by its own CREATOR
            // in written order.
            val uiFields = ArrayList<UiFields>(uiFieldsCount).apply {
                repeat(uiFieldsCount) {
                    add(UiFields.CREATOR.createFromParcel(source))
                }
            }

            val dynamicFieldsCount = source.readInt()
            val dynamicFields = ArrayList<DynamicDisplayItem>(dynamicFieldsCount).apply {
                repeat(dynamicFieldsCount) {
                    add(DynamicDisplayItem.CREATOR.createFromParcel(source))
                }
            }

            // Mirrors the presence flag: 0 means the map was null, and 1 means a size and
            // key-value pairs follow.
            val exists = source.readInt()
            val fields = if (exists == 0)
                 null
            else {
                val fieldsCount = source.readInt()
                HashMap<String, Any?>(fieldsCount).apply {
                    repeat(fieldsCount) {
                        // keys are stored as read, a null key included
                        @Suppress("UNCHECKED_CAST")
                        (this as HashMap<String?, Any?>).put(source.readString(), source.readValue(ServiceFormData::class.java.classLoader))
                    }
                }
            }

            return ServiceFormData(status, serviceName, serviceId, amount, recepientId, recepientDisplay, commission, totalSum, currency, message, date, transactionId, comment, serviceType, operatorModel, uiFields, dynamicFields, fields)
        }

        override fun newArray(size: Int): Array<ServiceFormData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceFormData> = Creator()
    }
}

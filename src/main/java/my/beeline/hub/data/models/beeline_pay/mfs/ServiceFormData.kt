/*
 * Mutable Parcelable record for a service payment form, carrying the service, amount, recipient,
 * fees, result status and display fields; every property has a default so an empty instance can be
 * filled in step by step.
 */
package my.beeline.hub.data.models.beeline_pay.mfs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.models.beeline_pay.service.UiFields
import my.beeline.hub.data.models.beeline_pay.service.custom.DynamicDisplayItem

/**
 * Parcelize writes every constructor property; values in fields are RawValue, so each must be a
 * type Parcel can write at runtime.
 */
@Parcelize

data class ServiceFormData(

    var status : Boolean = false,

    var serviceName : String = "",

    var serviceId : Long = -1,

    var amount : String = "",

    var recepientId : String = "",

    var recepientDisplay : String = "",

    var commission : String = "",

    var totalSum : String = "",

    var currency : String = "тг",

    var message : String = "",

    var date : String = "",

    var transactionId : String = "",

    var comment : String ="",

    var serviceType : String = "",

    var operatorModel : SelectorModel = SelectorModel("", ""),

    var uiFields : ArrayList<UiFields> = ArrayList(),


    var dynamicFields: ArrayList<DynamicDisplayItem> = ArrayList(),

    var fields : HashMap<String, @RawValue Any>?=null
):Parcelable

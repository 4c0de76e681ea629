/*
 * Models one field of a payment-service form, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Server-provided properties describe the field: validation limits,
 * regex, mask, allowed values, and nested validations, values and mask configs. The JSON key
 * "title" fills name, and "name" fills nameId. The local-prefixed vars hold on-device state (user
 * input, error text, title, enabled flag) next to the server data.
 */
package my.beeline.hub.data.models.beeline_pay.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property into the Parcel, the local-prefixed vars
 * included, so local state is carried along when the object is parcelled.
 */
@Parcelize
data class UiFields(
   @SerializedName("seqId")
   val seqId: Int? = null,
   @SerializedName("internalName")
   val internalName: String? = null,
   @SerializedName("inputRegex")
   val inputRegex: String? = null,
   @SerializedName("minValue")
   val minValue: Int? = null,
   @SerializedName("maxValue")
   val maxValue: Int? = null,
   @SerializedName("allowedValues")
   val allowedValues: List<String>? = null,
   @SerializedName("minLength")
   val minLength: Int? = null,
   @SerializedName("maxLength")
   val maxLength: Int? = null,
   @SerializedName("title")
   var name: String? = null,
   @SerializedName("hint")
   val hint: String? = null,
   @SerializedName("name")
   val nameId: String? = null,
   @SerializedName("type")
   val type: String? = null,
   @SerializedName("weight")
   val weight: Int? = null,
   @SerializedName("hidden")
   val hidden: Boolean? = false,
   @SerializedName("button")
   val button: Boolean? = null,
   @SerializedName("readonly")
   val readonly: Boolean? = null,
   @SerializedName("mask")
   val mask: String? = null,

   @SerializedName("buttonTitle")
   val buttonTitle: String? = null,

   @SerializedName("unmask")
   val unmask: Boolean? = null,

   @SerializedName("value")
   var value: String? = null,

   @SerializedName("is_need_send")
   val is_need_send: Boolean? = null,

   @SerializedName("validations")
   val validations: List<Validations>? = null,

   @SerializedName("values")
   val values: List<Values>? = null,

   @SerializedName("maskConfigs")
   val maskConfigs: List<MaskConfig>?,

var localUsersInput: String? = null,
var localerrorMessage: String? = null,
var localTitle: String? = null,
var localEnabled: Boolean = true

) : Parcelable {
   companion object {
      /**
       * Defined as a getter, so each access builds a new instance and mutating one (name, value or
       * the local vars) never affects another. The unnamed emptyList() fills validations by
       * position, and maskConfigs gets one entry because it has no default.
       */
      val empty: UiFields
        get() = UiFields(
                  seqId = 1,
                  internalName = "",
                  inputRegex = "",
                  minValue = 0,
                  maxValue = 0,
                  allowedValues = emptyList(),
                  minLength = 0,
                  maxLength = 0,
                  name = "",
                  hint = "hint",
                  nameId = "",
                  type ="",
                  weight = 1,
                  hidden = false,
                  button = false,
                  readonly = true,
                  mask = "",
                  buttonTitle = "Button title",
                  unmask = true,
                  value = "",
                  is_need_send = false,
                  emptyList(),
                  listOf(Values(111L, 1L, "key", "")),
                 listOf(
                   MaskConfig("", "", 1,
                     readOnly = true,
                     toSend = true,
                     required = true)
                 )
            )
   }
}

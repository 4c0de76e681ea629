package my.beeline.hub.data.models.customerInfo

import com.google.gson.annotations.SerializedName as FieldAlias

data class CustomerInfo(
    @FieldAlias("inn")
    var iin: String,
    @FieldAlias("firstName")
    var name: String,
    @FieldAlias("lastBusinnessName")
    var lastName: String,
    @FieldAlias("additionalTitle")
    var middleName: String
)

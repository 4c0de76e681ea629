package my.beeline.hub.data.models.customerInfo

import app.annotations2.FieldAlias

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

package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All parts are nullable and mutable, so an address may be partial.
 */
data class Address(@FieldAlias("flat")   var flat: String?,
                   @FieldAlias("home")   var home: String?,
                   @FieldAlias("street") var street: String?) {

}

package my.beeline.selfservice.entity.changesim

import app.annotations2.FieldAlias

/**
 * All parts are nullable and mutable, so an address may be partial.
 */
data class Address(@FieldAlias("flat")   var flat: String?,
                   @FieldAlias("home")   var home: String?,
                   @FieldAlias("street") var street: String?) {

}

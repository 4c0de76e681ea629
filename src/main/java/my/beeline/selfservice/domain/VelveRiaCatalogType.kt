/*
 * Gson TypeToken subclass whose Type carries TariffConstructorData for reflective decoding.
 */
package my.beeline.selfservice.domain

import com.google.gson.reflect.TypeToken

import my.beeline.selfservice.entity.number.TariffConstructorData

class VelveRiaCatalogType  : TypeToken<TariffConstructorData>()

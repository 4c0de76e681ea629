/*
 * Holds the full generic type of a delivery-type list so Gson can decode it despite erasure.
 */
package my.beeline.selfservice.domain

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.DeliveryType

class DeliveryTypesTypeToken : TypeToken<List<DeliveryType>>()

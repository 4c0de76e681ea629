/*
 * Gson TypeToken subclass capturing List<DeliveryType> for generic deserialization.
 */
package app.selfservice.flow

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.DeliveryType

class DeliveryTypeCollectionToken : TypeToken<List<DeliveryType>>()

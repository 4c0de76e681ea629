/*
 * Gson TypeToken subclass capturing the same List<DeliveryType> generic type.
 */
package app.selfservice.flow

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.DeliveryType

class DeliveryTypeListToken2 : TypeToken<List<DeliveryType>>()

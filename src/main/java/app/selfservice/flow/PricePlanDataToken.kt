/*
 * Gson TypeToken subclass carrying the PricePlanData type for deserialization.
 */
package app.selfservice.flow

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.number.PricePlanData

class PricePlanDataToken : TypeToken<PricePlanData>()

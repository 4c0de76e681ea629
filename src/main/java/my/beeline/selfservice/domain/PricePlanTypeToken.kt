/*
 * Keeps the type of price-plan data for Gson decoding.
 */
package my.beeline.selfservice.domain

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.number.PricePlanData

class PricePlanTypeToken : TypeToken<PricePlanData>()

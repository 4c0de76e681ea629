/*
 * Gson TypeToken subclass whose Type carries DefaultPriceplanItem for reflective decoding.
 */
package my.beeline.selfservice.domain

import com.google.gson.reflect.TypeToken

import my.beeline.selfservice.entity.number.DefaultPriceplanItem

class PostConstructorParamsType  : TypeToken<DefaultPriceplanItem>()

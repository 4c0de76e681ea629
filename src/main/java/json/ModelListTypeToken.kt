package json

import app.model2.Ad
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken captures Ad as a Type, the same as ModelTypeToken.
 */
class ModelListTypeToken : TypeToken<Ad>()

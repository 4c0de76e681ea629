package json

import app.model2.Ad
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken captures Ad as a reusable Type for Gson.
 */
class ModelTypeToken : TypeToken<Ad>()

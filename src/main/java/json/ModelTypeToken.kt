package json

import app.model.AppModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken captures AppModel as a reusable Type for Gson.
 */
class ModelTypeToken : TypeToken<AppModel>()

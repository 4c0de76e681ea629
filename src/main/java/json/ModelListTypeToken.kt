package json

import app.model.AppModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken captures AppModel as a Type, the same as ModelTypeToken.
 */
class ModelListTypeToken : TypeToken<AppModel>()

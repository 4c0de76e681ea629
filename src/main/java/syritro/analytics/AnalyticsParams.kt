package syritro.analytics

import com.google.gson.reflect.TypeToken

// Captures the generic type Map<String, Any> at runtime.
class AnalyticsParams : TypeToken<Map<String, Any>>()

package syritro.analytics

import reflection.TypeCapture

// Captures the generic type Map<String, Any> at runtime.
class AnalyticsParams : TypeCapture<Map<String, Any>>()

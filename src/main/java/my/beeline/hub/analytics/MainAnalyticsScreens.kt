package my.beeline.hub.analytics

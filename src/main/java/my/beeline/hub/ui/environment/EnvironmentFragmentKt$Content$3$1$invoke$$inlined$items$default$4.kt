package my.beeline.hub.ui.environment

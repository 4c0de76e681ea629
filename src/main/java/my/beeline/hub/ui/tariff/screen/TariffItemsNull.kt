package my.beeline.hub.ui.tariff.screen

package app.devicedata

/**
 * The device-data collector that MainViewModel is handed. No caller uses a member of it yet; the
 * constructor that ServicesModule2 calls needs classes not in the build (see README).
 */
class DeviceDataCollector

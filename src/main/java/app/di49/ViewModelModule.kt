/*
 * Registers Koin factories for device-related classes, so every injection creates a fresh instance
 * with its dependencies resolved from the container.
 */
package app.di49

import app.device2.DeviceInfo
import device.DeviceCache
import device.DeviceConfig
import app.device3.DeviceIdProvider
import device.DeviceSettingsProvider
import device.DeviceStateProvider
import device.DeviceStore
import app.device3.FallbackResolver
import org.koin.dsl.module

val viewModelModule = module {
    factory { DeviceIdProvider(get()) }
    factory { DeviceStateProvider() }
    factory { DeviceSettingsProvider(get()) }
    factory { DeviceInfo() }
    // The explicit type arguments resolve each constructor argument by its declared type. Koin
    // throws at injection time if any of these types has no definition.
    factory { FallbackResolver(get<DeviceStore>(), get<DeviceCache>(), get<DeviceConfig>()) }
}

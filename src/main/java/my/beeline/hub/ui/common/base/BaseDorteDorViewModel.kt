package my.beeline.hub.ui.common.base

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService

open class BaseDorteDorViewModel(
    val preferences: Preferences,
    val packageInfoService: PackageInfoService
) : BaseViewModel()

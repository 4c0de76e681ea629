package app.mobileid.di

/**
 * The mobile-ID feature's one shared object: `mobileIdModule` registers it as its only single,
 * and no caller reads a member of it.
 */
class MobileIdStore

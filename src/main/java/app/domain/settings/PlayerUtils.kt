package app.domain.settings

/**
 * The music player's parameter helper: `app.di27.ModelDefinitions` (kind 1) binds a new one, and the
 * music definitions of `app.di36`, `app.di13.ModuleDefinition`, `app.resolve.LazyValueHolderImpl` and
 * `app.camera5.ContextHolder` take it from Koin. No caller reads a member of it.
 */
class PlayerUtils

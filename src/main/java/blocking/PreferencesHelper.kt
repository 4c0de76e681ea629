package blocking

import app.access.BlockRepository

/**
 * Holds the block repository (the account's block type and the unblock call) for the block
 * screen; the mobile-ID module's `DefinitionLambda` builds it from the graph's repository.
 */
class PreferencesHelper(val blockRepository: BlockRepository)

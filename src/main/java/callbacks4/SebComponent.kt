package callbacks4

import app.contract.NumberCatalogContract
import app.seb.invite.InviteContactComponent
import app.seb.root.RootComponent
import app.splash.NoMoneyComponent

/**
 * The child factories of the seb root flow, handed to `DefaultSebRootComponent` as one
 * dependency (bound in `AppModules.SebComponentsDefinition`).
 */
class SebComponent(
    val usersFactory: RootComponent.Factory,
    val contactsFactory: NumberCatalogContract.Factory,
    val addUserFactory: InviteContactComponent.Factory,
    val noMoneyComponent: NoMoneyComponent.Factory,
)

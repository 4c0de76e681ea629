/*
 * Builds UserRegisterComponentImpl by passing every argument of create straight to the
 * constructor. The factory keeps no state of its own, so one instance can be reused for any number
 * of components.
 */
package my.beeline.hub.identification.selfservice.register

import com.arkivanov.decompose.ComponentContext
import my.beeline.selfservice.data.IdData

class UserRegisterComponentFactoryImpl() : UserRegisterComponent.Factory {
    override fun create(
        action: String,
        componentContext: ComponentContext,
        onBackClicked: Function0<Unit>,
        onFinishProcessClicked: Function0<Unit>,
        onSubscribeClicked: Function0<Unit>,
        onPrivacyUrlClicked: Function0<Unit>,
        onClicked: Function1<IdData, Unit>,
        onNextPage: Function1<IdData, Unit>,
        isSmartSim: Boolean
    ): UserRegisterComponentImpl {
        // The interface names the callbacks onXClicked, while the constructor names them onXClick.
        // The named arguments keep each callback matched to its own slot even though the two lists
        // differ.
        return UserRegisterComponentImpl(
            action = action,
            componentContext = componentContext,
            onBackClick = onBackClicked,
            onFinishProcessClick = onFinishProcessClicked,
            onSubscribeClick = onSubscribeClicked,
            onPrivacyUrlClick = onPrivacyUrlClicked,
            onClick = onClicked,
            onNextPage = onNextPage,
            isSmartSim = isSmartSim
        )
    }

}

/*
 * Implements ComponentFactory by building a DefaultForceUpdateComponent for each context and
 * arguments, handing every component the one UpdateArgs given to the factory.
 */
package forceupdate

import app.productdetails.ComponentFactory
import app.productdetails.DetailsArgs
import com.arkivanov.decompose.ComponentContext

class DefaultForceUpdateComponentFactory(
    private val forceUpdateDependencies: UpdateViewModel.UpdateArgs,
) : ComponentFactory {

    override fun create(
        componentContext: ComponentContext,
        args: DetailsArgs
    ) =
        DefaultForceUpdateComponent(
            componentContext,
            forceUpdateDependencies,
            args
        )
}

/*
 * Supplies Koin with six repositories, each built lazily as a singleton. Each nested definition
 * class is a two-argument function of (scope, parameters) that builds one repository, taking every
 * constructor argument from the Koin scope with get(); the parameter's type decides which binding
 * is looked up. dorteDorModule registers each class with single, so Koin calls invoke once, on the
 * first request for that concrete type, and gives the same object to every later caller. Lookups
 * happen only when invoke runs, so the order of the single calls does not matter.
 */
package app.di33

import kotlin.jvm.internal.Lambda
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.SimplyRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepositoryImpl
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/** Dortedor (payments) data-module. */
object DorteDorDataModule {

    // ---------------------------------------------------------------------
    //  B eP a y R e p o s i t o r y
    // ---------------------------------------------------------------------
    class DorteDorRepositoryDefinition(arity: Int) : Lambda<DorteDorRepositoryImpl>(arity), Function2<Scope, ParametersHolder, DorteDorRepositoryImpl> {
        /**
         * Five dependencies are resolved by position. Each get() infers its type from the matching
         * constructor parameter, and Koin throws if the scope has no binding for that type.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): DorteDorRepositoryImpl {
            return DorteDorRepositoryImpl(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    }


    // ---------------------------------------------------------------------
    //  H a p p y S t a r C a t e g o r y R e p o s i t o r y
    // ---------------------------------------------------------------------
    class TelneRoCategoryDefinition(arity: Int) :
        Lambda<TelneRoCategoryRepositoryImpl>(arity),
        Function2<Scope, ParametersHolder, TelneRoCategoryRepositoryImpl> {

        override fun invoke(scope: Scope, parameters: ParametersHolder): TelneRoCategoryRepositoryImpl {
            return TelneRoCategoryRepositoryImpl(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    }

    class TelneRoTicketsDefinition(arity: Int) :
        Lambda<TelneRoTicketsRepositoryImpl>(arity),
        Function2<Scope, ParametersHolder, TelneRoTicketsRepositoryImpl> {

        /**
         * Same shape as the category definition: four arguments, each chosen by the type of its
         * constructor parameter.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): TelneRoTicketsRepositoryImpl {
            return TelneRoTicketsRepositoryImpl(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    }

    // ---------------------------------------------------------------------
    //  S I M P L Y   R E P O S I T O R Y
    // ---------------------------------------------------------------------
    class SimplyRepositoryDefinition(arity: Int) : Lambda<SimplyRepositoryImpl>(arity), Function2<Scope, ParametersHolder, SimplyRepositoryImpl> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): SimplyRepositoryImpl {
            // Only the api argument is named; its declared type alone selects the binding.
            return SimplyRepositoryImpl(api = scope.get())
        }
    }

    class TolemRepositoryDefinition(arity: Int) :
        Lambda<TolemRepositoryImpl>(arity),
        Function2<Scope, ParametersHolder, TolemRepositoryImpl> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): TolemRepositoryImpl {
            // The trailing comma after the third get() is legal in Kotlin argument lists and adds
            // no fourth argument.
            return TolemRepositoryImpl(
                scope.get(),
                scope.get(),
                scope.get(),
            )
        }
    }

    class InnoforceRepositoryDefinition(arity: Int) :
        Lambda<InnoforceRepositoryImpl>(arity),
        Function2<Scope, ParametersHolder, InnoforceRepositoryImpl> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): InnoforceRepositoryImpl {
            return InnoforceRepositoryImpl(
                scope.get(),
                scope.get(),
                scope.get(),
            )
        }
    }


    /**
     * Each Lambda gets arity 2 to match the Function2 signature of (Scope, ParametersHolder). Each
     * single is keyed by the Impl class its definition returns, so these definitions do not answer
     * a lookup made by any other type.
     */
    val dorteDorModule = module {
        // createdAtStart = false delays construction until the first get. A missing dependency
        // therefore shows up at that lookup rather than when Koin starts.
        single(createdAtStart = false, definition = DorteDorRepositoryDefinition(2))

        single(createdAtStart = false, definition = TelneRoCategoryDefinition(2))

        single(createdAtStart = false, definition = TelneRoTicketsDefinition(2))

        single(createdAtStart = false, definition = SimplyRepositoryDefinition(2))

        single(createdAtStart = false, definition = TolemRepositoryDefinition(2))

        single(createdAtStart = false, definition = InnoforceRepositoryDefinition(2))
    }
}

/*
 * Builds dependency-injection definitions through one function object whose integer id selects
 * what to create, mostly resolving constructor arguments from a Koin Scope passed as the first
 * argument. The branches produce a click listener, a Room database and its cache DAO, use cases,
 * view models, a Retrofit API and a Moshi converter factory for polymorphic section DTOs. One
 * branch is a boolean fold step instead of a definition.
 */
package di2

import accountrow.AccountRowClickListener
import app.callbacks8.CallbackProvider
import app.device.ServiceBrand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.featureflags.KeyResolver
import birthdate.BirthDateLambda
import provider2.TypeProvider
import provider2.UnknownTypeProvider
import retrofit2.Retrofit
import android.content.Context
import androidx.room.Room
import app.schedule.WeldeTecApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import mnp.message.ProcessStatusUseCase
import my.beeline.hub.data.games.GamesRepositoryImpl
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import my.beeline.hub.feature.superpower.data.dto.section.HeaderDto
import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponent
import my.beeline.hub.feature.superpower.data.dto.section.Unknown
import my.beeline.hub.feature.superpower.data.dto.section.LabelBigPictureDto
import my.beeline.hub.feature.superpower.data.dto.section.LabelIconLeftDto
import my.beeline.hub.feature.superpower.data.dto.section.LabelSmallIconsDto
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseSquareDto
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseVerticalDto
import my.beeline.hub.feature.superpower.data.dto.section.TitleSquareDto
import my.beeline.hub.telcosdui.data.dto.AccordeonsSectionDto
import my.beeline.hub.telcosdui.data.dto.DescriptionSectionDto
import my.beeline.hub.telcosdui.data.dto.ImageHeaderDto
import my.beeline.hub.telcosdui.data.dto.ListIconsTextVerticalDto
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.Migrations
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactViewModel

/**
 * The id picks which definition is built; p1 is the Scope in most branches, while branch
 * 3 takes a fold accumulator and an element.
 */
class DefinitionsFactory(val id: Int) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts its own arguments, so the wrong argument kind for an id fails with
     * ClassCastException. get(null, null) resolves the type inferred from the constructor
     * parameter, with no qualifier and no parameters.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids 0 to 10 select a definition. Every other id, including negative ones, returns the
        // cache DAO of the DataBase registered under the selfServiceDB qualifier.
        return when(id) {
            0 -> {
                val scope = p1 as Scope
                // The definition is the value returned by build(), not the AddAccountClickListener
                // object itself.
                AddAccountClickListener(scope.get<ServiceBrand>(null,null), scope.get<KeyResolver>(null,null)).build()
            }
            1 -> Room.databaseBuilder((p1 as Scope).get<Context>(null,null).applicationContext, DataBase::class.java,"selfServices.db").run {
                    // When no registered migration chain covers the installed schema version, Room
                    // drops and recreates the tables instead of throwing, so stored data is lost.
                    fallbackToDestructiveMigration()
                    // Room chains the registered migrations by their start and end versions to
                    // reach the target version. An upgrade with no complete chain takes the
                    // destructive path above.
                    addMigrations(Migrations.MIGRATION_7_13, Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16, Migrations.MIGRATION_16_17)
                    build()
                }
            2 -> {
                val scope = p1 as Scope
                ProcessStatusUseCase(scope.get(null,null), scope.get(null,null))
            }
            3 -> {
                // Works as a fold step, and once the accumulator is true it stays true. Folding
                // from false over [a, b], where only b is a BirthDateLambda, gives false and then
                // true. Both casts run first, so an element that is not an Action throws even when
                // acc is true.
                val acc = p1 as Boolean
                val element = p2 as AccountRowClickListener.Action
                acc || element is BirthDateLambda
            }
            4 -> CallbackProvider((p1 as Scope).get(null,null))
            5 -> {
                val scope = p1 as Scope
                UnreadMessagesCountSource(scope.get(null,null), scope.get(null,null))
            }
            6 -> {
                // Each factory reads the "type" field of a JSON object expected as its base type
                // and picks the subtype registered for that label. For example,
                // {"type":"TITLE_SQUARES"} read as ServerSectionComponent becomes a
                // TitleSquareDto, while read as TypeProvider it becomes the telco TitleSquareDto.
                val superpowerFactory = PolymorphicJsonAdapterFactory.of(ServerSectionComponent::class.java, "type")
                    .withSubtype(HeaderDto::class.java, "HEADER")
                    .withSubtype(LabelIconLeftDto::class.java, "LABEL_ICON_LEFT")
                    .withSubtype(ShowcaseSquareDto::class.java, "SHOWCASE_SQUARE")
                    .withSubtype(LabelSmallIconsDto::class.java, "LABEL_SMALL_ICONS")
                    .withSubtype(ShowcaseVerticalDto::class.java, "SHOWCASE_VERTICAL")
                    .withSubtype(LabelBigPictureDto::class.java, "LABEL_BIG_PICTURE")
                    .withSubtype(TitleSquareDto::class.java, "TITLE_SQUARES")
                    // unregistered labels go to Unknown instead of failing
                    .withDefaultValue(Unknown)
                // Labels are scoped per factory, so "HEADER" and the other shared names can map
                // to the telco DTOs here without clashing with the superpower ones.
                val telcoFactory = PolymorphicJsonAdapterFactory.of(TypeProvider::class.java, "type")
                    .withSubtype(ImageHeaderDto::class.java, "IMAGE_HEADER")
                    .withSubtype(DescriptionSectionDto::class.java, "DESCRIPTION_SECTION")
                    .withSubtype(ListIconsTextVerticalDto::class.java, "LIST_ICON_TEXT_VERTICAL")
                    .withSubtype(AccordeonsSectionDto::class.java, "ACCORDEON_SECTION")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.HeaderDto::class.java, "HEADER")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.LabelIconLeftDto::class.java, "LABEL_ICON_LEFT")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.ShowcaseSquareDto::class.java, "SHOWCASE_SQUARE")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.LabelSmallIconsDto::class.java, "LABEL_SMALL_ICONS")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.ShowcaseVerticalDto::class.java, "SHOWCASE_VERTICAL")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.LabelBigPictureDto::class.java, "LABEL_BIG_PICTURE")
                    .withSubtype(my.beeline.hub.telcosdui.data.dto.TitleSquareDto::class.java, "TITLE_SQUARES")
                    .withDefaultValue(UnknownTypeProvider.INSTANCE)
                // The two registry factories come first, in this order; the Kotlin reflection
                // factory is added last, after both.
                val moshi = Moshi.Builder()
                    .add(superpowerFactory)
                    .add(telcoFactory)
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                // Moshi asks its factories in registration order, so the polymorphic factories
                // claim ServerSectionComponent and TypeProvider before the reflection factory can.
                // The reflection factory then builds adapters for the concrete DTO classes. The
                // returned converter lets Retrofit convert bodies with this Moshi instance.
                MoshiConverterFactory.create(moshi)
            }
            7 -> GamesRepositoryImpl((p1 as Scope).get(null,null))
            // Only a Retrofit registered under this qualifier matches. create returns a generated
            // implementation of the WeldeTecApi interface.
            8 -> (p1 as Scope).get<Retrofit>(named("retrofit_with_kotlinx_serialization_and_api_result"), null).create(WeldeTecApi::class.java)
            // Unlike the other branches, p2 must be a ParametersHolder here. The first argument
            // comes from the parameters supplied at injection time, and the second is resolved
            // from the scope.
            9 -> MNPUserContactViewModel((p2 as ParametersHolder).get(), (p1 as Scope).get(null,null))
            10 -> {
                val scope = p1 as Scope
                MNPNumberInputViewModel(scope.get(null,null), scope.get(null,null))
            }
            else -> (p1 as Scope).get<DataBase>(named("selfServiceDB"),null).cacheDao()
        }
    }
}

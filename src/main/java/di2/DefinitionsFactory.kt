package di2

import accountrow.AccountRowClickListener
import app.callbacks8.CallbackProvider
import app.device.ServiceBrand
import app.di.params.DefinitionParams
import app.di.qualifier.named
import app.di.scope.DefinitionScope
import app.featureflags.KeyResolver
import app.sync2.SyncMarker
import birthdate.BirthDateLambda
import provider2.TypeProvider
import provider2.UnknownTypeProvider
import http.ServiceFactory
import android.content.Context
import androidx.room.Room
import screens.ChangePasswordScreens
import provider.ChangePasswordScreensProvider
import registry.TypeRegistryAdapter
import registry.TypeRegistryBuilder
import app.schedule.WeldeTecApi
import java.util.ArrayList
import java.util.Collections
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
 * The id picks which definition is built; p1 is the DefinitionScope in most branches, while branch
 * 3 takes a fold accumulator and an element.
 */
class DefinitionsFactory(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(id) {
            0 -> {
                val scope = p1 as DefinitionScope
                AddAccountClickListener(scope.get<ServiceBrand>(null,null), scope.get<KeyResolver>(null,null)).build()
            }
            1 -> Room.databaseBuilder((p1 as DefinitionScope).get<Context>(null,null).applicationContext, DataBase::class.java,"selfServices.db").run {
                    c()
                    // The migrations chain from version 7 to 17; a database older than 7 has no
                    // path listed here.
                    addMigrations(Migrations.MIGRATION_7_13, Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16, Migrations.MIGRATION_16_17)
                    build()
                }
            2 -> {
                val scope = p1 as DefinitionScope
                ProcessStatusUseCase(scope.get(null,null), scope.get(null,null))
            }
            3 -> {
                val acc = p1 as Boolean
                val element = p2 as AccountRowClickListener.Action
                // Becomes true once any action is a BirthDateLambda, for use as a fold over
                // actions.
                acc || element is BirthDateLambda
            }
            4 -> CallbackProvider((p1 as DefinitionScope).get(null,null))
            5 -> UnreadMessagesCountSource()
            6 -> {
                val builder = ChangePasswordScreens.Builder()
                // With the empty list as base, the uniqueness checks never throw and each label
                // and type list starts with just its first entry.
                val list = Collections.EMPTY_LIST
                if (list.contains("HEADER")) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                val headerLabels = ArrayList<Any?>(list)
                headerLabels.add("HEADER")
                val headerTypes = ArrayList<Any?>(list)
                headerTypes.add(HeaderDto::class.java)
                val superpowerRegistry = TypeRegistryBuilder(ServerSectionComponent::class.java, headerLabels, headerTypes, null)
                    .register(LabelIconLeftDto::class.java, "LABEL_ICON_LEFT")
                    .register(ShowcaseSquareDto::class.java, "SHOWCASE_SQUARE")
                    .register(LabelSmallIconsDto::class.java, "LABEL_SMALL_ICONS")
                    .register(ShowcaseVerticalDto::class.java, "SHOWCASE_VERTICAL")
                    .register(LabelBigPictureDto::class.java, "LABEL_BIG_PICTURE")
                    .register(TitleSquareDto::class.java, "TITLE_SQUARES")
                // same registry, with a fallback for unregistered labels
                val superpowerAdapter = TypeRegistryAdapter(superpowerRegistry, Unknown)
                // Rebuilt from the registry's own labels and types, but with the adapter, so
                // unregistered labels go to Unknown instead of failing.
                val superpowerFactory = TypeRegistryBuilder(superpowerRegistry.baseType, superpowerRegistry.labels, superpowerRegistry.types, superpowerAdapter)
                val items = builder.items
                // insertPosition is advanced after each insert so the telco factory lands right
                // after the superpower one, ahead of items added later.
                items.add(builder.insertPosition++, superpowerFactory)
                if (list.contains("IMAGE_HEADER")) {
                    throw IllegalArgumentException("Labels must be unique.")
                }
                val imageHeaderLabels = ArrayList<Any?>(list)
                imageHeaderLabels.add("IMAGE_HEADER")
                val imageHeaderTypes = ArrayList<Any?>(list)
                imageHeaderTypes.add(ImageHeaderDto::class.java)
                // Labels are scoped per registry, so "HEADER" and the other shared names can map
                // to the telco DTOs here without clashing with the superpower ones.
                val telcoRegistry = TypeRegistryBuilder(TypeProvider::class.java, imageHeaderLabels, imageHeaderTypes, null)
                    .register(DescriptionSectionDto::class.java, "DESCRIPTION_SECTION")
                    .register(ListIconsTextVerticalDto::class.java, "LIST_ICON_TEXT_VERTICAL")
                    .register(AccordeonsSectionDto::class.java, "ACCORDEON_SECTION")
                    .register(my.beeline.hub.telcosdui.data.dto.HeaderDto::class.java, "HEADER")
                    .register(my.beeline.hub.telcosdui.data.dto.LabelIconLeftDto::class.java, "LABEL_ICON_LEFT")
                    .register(my.beeline.hub.telcosdui.data.dto.ShowcaseSquareDto::class.java, "SHOWCASE_SQUARE")
                    .register(my.beeline.hub.telcosdui.data.dto.LabelSmallIconsDto::class.java, "LABEL_SMALL_ICONS")
                    .register(my.beeline.hub.telcosdui.data.dto.ShowcaseVerticalDto::class.java, "SHOWCASE_VERTICAL")
                    .register(my.beeline.hub.telcosdui.data.dto.LabelBigPictureDto::class.java, "LABEL_BIG_PICTURE")
                    .register(my.beeline.hub.telcosdui.data.dto.TitleSquareDto::class.java, "TITLE_SQUARES")
                // Unknown telco labels fall back to UnknownTypeProvider.
                val telcoAdapter = TypeRegistryAdapter(telcoRegistry, UnknownTypeProvider)
                val telcoFactory = TypeRegistryBuilder(telcoRegistry.baseType, telcoRegistry.labels, telcoRegistry.types, telcoAdapter)
                items.add(builder.insertPosition++, telcoFactory)
                // Appended at the end rather than at insertPosition, so it comes after both
                // registry factories.
                items.add(SyncMarker())
                val screens = ChangePasswordScreens(builder)
                ChangePasswordScreensProvider(screens)
            }
            7 -> GamesRepositoryImpl((p1 as DefinitionScope).get(null,null))
            // Needs the service factory registered under this qualifier, not the default one.
            8 -> (p1 as DefinitionScope).get<ServiceFactory>(named("retrofit_with_kotlinx_serialization_and_api_result"), null).create(WeldeTecApi::class.java)
            // The first definition parameter must be supplied when the view model is requested.
            9 -> MNPUserContactViewModel((p2 as DefinitionParams).get(), (p1 as DefinitionScope).get(null,null))
            10 -> {
                val scope = p1 as DefinitionScope
                MNPNumberInputViewModel(scope.get(null,null), scope.get(null,null))
            }
            else -> (p1 as DefinitionScope).get<DataBase>(named("selfServiceDB"),null).cacheDao()
        }
    }
}

/*
 * Captures three objects and, when invoked with a Composer, renders one of five composables picked
 * by $r8$classId: a news item, a catalog error block, FMC home-internet content, rating content,
 * or a notification-category list. Each branch casts f$0, f$1 and f$2 to the types its composable
 * expects, unboxes and ignores the Integer argument, and passes updateChangedFlags(1). The two
 * constructors fill the fields differently, so the branch id and the field layout must stay in
 * step.
 */
package app.news.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import showcase.shop.component.ChatBotLauncher;

import services.catalog.ui.CatalogLayoutContentErrorKt;

import app.fmc.constructor.FmcConstructorViewModel;
import app.fmc.constructor.FmcPricePlanConstructorScreenKt;
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeInternetItem;

import app.news3.NewsItem;

import app.rating2.RatingDialogComponent;

import app.notifications.category.NotificationCategoryContentKt;
import my.beeline.hub.feature.messenger.ui.notificationlist.component.NotificationCategoryState;

import feature.rating.ui.RatingContentKt;

import localization.Translator;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DispatchLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    /**
     * Always selects branch 1 and stores the Modifier in f$2 and the callback in f$1, matching the
     * casts there; the trailing int is not stored.
     */
    public /* synthetic */ DispatchLambda(ChatBotLauncher.State launcher, Modifier modifier, Function0 function0, int i) {
        this.$r8$classId = 1;
        this.f$0 = launcher;
        this.f$2 = modifier;
        this.f$1 = function0;
    }

    /**
     * General form: the last int is the branch id and the three objects go to f$0, f$1 and f$2 in
     * order; the fourth argument is ignored.
     */
    public /* synthetic */ DispatchLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch uses the constant 1 rather than a captured value, so no caller's
                // change flags are carried over.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = (Function0) this.f$1;
                Modifier modifier2 = (Modifier) this.f$2;
                // Case 0 needs f$0 to be the NewsItem, f$1 its click action and f$2 the Modifier.
                NewsItemKt.NewsItem((NewsItem) this.f$0, function0, modifier2, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier2_2 = (Modifier) this.f$2;
                Function0 function0_2 = (Function0) this.f$1;
                CatalogLayoutContentErrorKt.CatalogLayoutContentError((ChatBotLauncher.State) this.f$0, modifier2_2, function0_2, composer2, changedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Translator translator = (Translator) this.f$0;
                HomeInternetItem homeInternetItem = (HomeInternetItem) this.f$1;
                // Case 2 is the only branch without a Modifier; f$2 here is the
                // FmcConstructorViewModel.
                FmcPricePlanConstructorScreenKt.homeInternetContent(translator, homeInternetItem, (FmcConstructorViewModel) this.f$2, composer3, changedFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0_3 = (Function0) this.f$1;
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.f$2;
                RatingContentKt.RatingContent((RatingDialogComponent) this.f$0, function0_3, modifierCompanion, composer4, changedFlags);
                return Unit.INSTANCE;
            // Any id above 3 lands here, casting f$0 to NotificationCategoryState and f$2 to
            // Modifier.Companion.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationCategoryState notificationCategoryState = (NotificationCategoryState) this.f$0;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                NotificationCategoryContentKt.NotificationCategoryContent(notificationCategoryState, (Function0) this.f$1, (Modifier.Companion) this.f$2, composer5, changedFlags);
                return Unit.INSTANCE;
        }
    }
}

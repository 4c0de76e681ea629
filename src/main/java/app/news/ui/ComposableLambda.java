/*
 * Holds one captured object and, when invoked with a Composer and an Integer, renders one of three
 * composables chosen by $r8$classId: the news shimmer layout for 0, the users app bar for 1, and
 * the favourite-service shimmer item for any other value. The incoming Integer is unboxed but
 * ignored, and each call passes updateChangedFlags(1) as its change flags.
 */
package app.news.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.seb.root.RootComponent;

import app.users.UsersScreenKt;

import elroVex.ui.FavoriteServiceItemKt;

import my.beeline.hub.ui.showcase.feature.news.ui.NewsLayoutKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final /* synthetic */ class ComposableLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * The first int argument is not stored; only i2 decides the branch, and f$0 must match the
     * type cast in that branch or invoke throws ClassCastException.
     */
    public /* synthetic */ ComposableLambda(int i, int i2, Object obj) {
        this.$r8$classId = i2;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NewsLayoutKt.NewsShimmerLayout((Modifier.Companion) this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                UsersScreenKt.appBarLayout((RootComponent) this.f$0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FavoriteServiceItemKt.TopActionShimmerItem((Modifier) this.f$0, composer3, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays one of three composables with the same captured change flags: branch 0 renders
 * NewsLayout from NewsData, a click callback and a Modifier; branch 1 renders the messenger root
 * content with a ContentRenderer; any other $r8$classId renders the compact shop contract block
 * from two strings. f$2 is always the Modifier, while f$1 and f$3 change type by branch.
 */
package app.news.ui;

import messenger.root.MessengerRootKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import messenger.root2.DefaultMessengerComponent;

import navigation.ContentRenderer;

import tariff.component.ShopContractBlockKt;

import app.news3.NewsData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final /* synthetic */ class RenderLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Modifier f$2;
    public final /* synthetic */ Object f$3;

    /**
     * Fixed to branch 0: NewsData goes to f$1 and the callback to f$3, matching the casts in that
     * case.
     */
    public /* synthetic */ RenderLambda(NewsData newsData, Function1 function1, Modifier modifier2, int i) {
        this.$r8$classId = 0;
        this.f$1 = newsData;
        this.f$3 = function1;
        this.f$2 = modifier2;
        this.f$0 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch sets the lowest bit of the captured flags, e.g. f$0 = 4 becomes 5
                // before updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1);
                Function1 function1 = (Function1) this.f$3;
                Modifier modifier2 = this.f$2;
                NewsLayoutKt.NewsLayout((NewsData) this.f$1, function1, modifier2, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1);
                MessengerRootKt.messengerRootContent((DefaultMessengerComponent) this.f$1, this.f$2, (ContentRenderer) this.f$3, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1);
                Modifier modifier23 = this.f$2;
                // compactContent takes the flags and composer first and the two strings last, so
                // f$1 and f$3 must both be Strings here.
                ShopContractBlockKt.compactContent(changedFlags3, composer3, modifier23, (String) this.f$1, (String) this.f$3);
                return Unit.INSTANCE;
        }
    }

    /**
     * General form: i is the captured flags and i2 the branch id.
     */
    public /* synthetic */ RenderLambda(int i, int i2, Modifier modifier2, Object obj, Object obj2) {
        this.$r8$classId = i2;
        this.f$1 = obj;
        this.f$2 = modifier2;
        this.f$3 = obj2;
        this.f$0 = i;
    }
}

/*
 * Runs one of three actions, chosen by index. 0 does nothing and returns Unit. 1 returns the
 * AlneviaRadioListWidgetComposableRenderer singleton. Any other value loads the lottery rules and
 * lottery config Koin modules into the global context and returns Unit.
 */
package adduser;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.widget.render.AlneviaRadioListWidgetComposableRenderer;

import kotlin.collections.CollectionsKt;

import org.koin.core.context.GlobalContext;

import org.koin.core.module.Module;

import game.lottery.GameLotteryModule;

import java.util.List;

public final class ScreenInvokeLambda implements Function0 {
    public final int index;

    public ScreenInvokeLambda(int index) { this.index = index;}

    @Override
    public final Object invoke() {
        switch (index){
            case 0:
                return Unit.INSTANCE;
            case 1:
                return AlneviaRadioListWidgetComposableRenderer.INSTANCE;
            default:
                // Built fresh on each call, so every invocation of the default branch loads both
                // modules again.
                List currentModulesList = CollectionsKt.listOf(new Module[]{
                        GameLotteryModule.INSTANCE.getLotteryRules(),
                        GameLotteryModule.INSTANCE.getLotteryConfig()
                });
                GlobalContext koinContext = GlobalContext.INSTANCE;
                // Locking on GlobalContext serialises this load with other code that locks the
                // same object. loadModules runs with allowOverride true, so existing definitions
                // under the same keys are replaced, and with createEagerInstances false.
                synchronized(koinContext){
                    koinContext.get().loadModules(currentModulesList, true, false);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Acts as a click action. On each invocation it asks the provider for its repository, has that
 * repository create an Intent for the captured Context, and hands the Intent to the
 * IntentLauncher. A fresh Intent is built on every call, and none is kept between calls.
 */
package app.screens2;

import android.content.Context;
import android.content.Intent;

import app.di30.RepositoryProvider;

import launcher.IntentLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchIntentAction implements Function0 {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ IntentLauncher $launcher;
    public final RepositoryProvider intentFactory;

    public LaunchIntentAction(RepositoryProvider repositoryProvider, Context context, IntentLauncher intentLauncher) {
        this.$context = context;
        this.$launcher = intentLauncher;
        this.intentFactory = repositoryProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Intent intent = this.intentFactory.provideRepository().createIntent(this.$context);
        this.$launcher.launch(intent);
        return Unit.INSTANCE;
    }
}

/*
 * Builds the language chooser component for a component context, and hands it a callback that
 * receives each LanguageState it reports.
 */
package language;

import com.arkivanov.decompose.ComponentContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import onboarding.languagechooser.DefaultLanguageChooserComponent;

public interface LanguageStateFactory {
    DefaultLanguageChooserComponent createState(ComponentContext componentContext, Function1<? super LanguageState, Unit> switchedHandler);
}

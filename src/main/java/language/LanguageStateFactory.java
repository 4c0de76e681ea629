package language;

import app.di.modules.SwitchedHandler;

import com.arkivanov.decompose.ComponentContext;

import onboarding.languagechooser.DefaultLanguageChooserComponent;

public interface LanguageStateFactory {
    /**
     * Builds the language chooser component bound to the given context and handler.
     */
    DefaultLanguageChooserComponent createState(ComponentContext componentContext, SwitchedHandler switchedHandler);
}

/*
 * Restart block for RatingCategoryContentKt.RatingCategoryContent. It captures a survey state, a
 * RatingDialogComponent, a ContentStyle and a companion modifier. On each invoke it forwards those
 * four in that order with the current Composer and flags from updateChangedFlags(1), ignoring the
 * changed value it receives.
 */
package rating.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.rating2.RatingDialogComponent;

import kotlin.Unit;

import foundation.ContentStyle;

import rating.SurveyDialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionLambda implements Function2 {
    public final SurveyDialog.SurveyState state;
    public final RatingDialogComponent handler;
    public final ContentStyle style;
    public final Modifier.Companion modifier;

    /**
     * Arguments are kept by position regardless of their names: minMax is the state, key the
     * handler, i the style and code the modifier.
     */
    public ActionLambda(SurveyDialog.SurveyState minMax, RatingDialogComponent key, ContentStyle i, Modifier.Companion code, int api) {
        this.state = minMax;
        this.handler = key;
        this.style = i;
        this.modifier = code;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        // The call throws unless the second argument is a non-null Integer.
        Composer currentComposer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SurveyDialog.SurveyState errorContent = this.state;
        RatingDialogComponent errorContent2 = this.handler;
        ContentStyle error = this.style;
        Modifier.Companion textStyle = this.modifier;
        RatingCategoryContentKt.RatingCategoryContent(errorContent, errorContent2, error, textStyle, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}

package velveria.detail.component;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.di.function.Function1;

import app.di.function.Function2;

import my.beeline.hub.data.models.offers.PriorityService;

import state.ListState;

import app.tariff.FreeSocialMediaModel;

/**
 * Deferred call to InternetBlock.internetBlock, holding the list state, click handler and optional
 * social media and priority service data.
 */
public final class ItemBlock implements Function2 {

    public final String title;
    public final ListState listState;
    public final Function1 onClick;
    public final Modifier.Companion modifier;
    public final FreeSocialMediaModel freeSocialMedia;
    public final PriorityService priorityService;

    public ItemBlock(String title, ListState listState, Function1 onClick, Modifier.Companion modifier, FreeSocialMediaModel freeSocialMedia, PriorityService priorityService, int changed) {
        this.title = title;
        this.listState = listState;
        this.onClick = onClick;
        this.modifier = modifier;
        this.freeSocialMedia = freeSocialMedia;
        this.priorityService = priorityService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flag seed 385 matches the other wrappers that render through a modifier-plus-extra-data
        // signature.
        int iT = RecomposeScopeImplKt.updateChangedFlags(385);
        String str = this.title;
        FreeSocialMediaModel freeSocialMediaModel = this.freeSocialMedia;
        PriorityService priorityService = this.priorityService;
        // Only the composer argument of invoke is used.
        InternetBlock.internetBlock(str, listState, this.onClick, modifier, freeSocialMediaModel, priorityService, composer, iT);
        return Unit.INSTANCE;
    }

}

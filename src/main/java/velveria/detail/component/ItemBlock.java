/*
 * Wraps one InternetBlockComponent call as a Function2 that Compose can run again during
 * recomposition. Every invoke passes the same captured title, state list, handler, modifier,
 * social media model and priority service. The constructor's changed value is dropped, and the
 * flags always derive from the fixed value 385.
 */
package velveria.detail.component;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import my.beeline.hub.data.models.offers.PriorityService;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.tariff.FreeSocialMediaModel;

/**
 * Deferred call to InternetBlockComponent, holding the list state, click handler and optional
 * social media and priority service data.
 */
public final class ItemBlock implements Function2 {

    public final String title;
    public final SnapshotStateList listState;
    public final Function1 onClick;
    public final Modifier.Companion modifier;
    public final FreeSocialMediaModel freeSocialMedia;
    public final PriorityService priorityService;

    /**
     * freeSocialMedia and priorityService are stored exactly as given, including null.
     */
    public ItemBlock(String title, SnapshotStateList listState, Function1 onClick, Modifier.Companion modifier, FreeSocialMediaModel freeSocialMedia, PriorityService priorityService, int changed) {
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
        // Recomputed on each call from a constant; the second invoke argument is never read.
        int iT = RecomposeScopeImplKt.updateChangedFlags(385);
        String str = this.title;
        FreeSocialMediaModel freeSocialMediaModel = this.freeSocialMedia;
        PriorityService priorityService = this.priorityService;
        InternetBlockComponentKt.InternetBlockComponent(str, listState, this.onClick, modifier, freeSocialMediaModel, priorityService, composer, iT, 0);
        return Unit.INSTANCE;
    }

}

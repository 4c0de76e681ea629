/*
 * Describes a block repository that exposes its block type and a suspending unblock call that
 * yields a Boolean.
 */
package app.access;

import kotlin.coroutines.Continuation;
import my.beeline.android.syritro.features.block.model.SyriTroBlockType;

public interface BlockRepository {
    SyriTroBlockType getDataSource();

    Object unblock(String str, Continuation<? super Boolean> continuation);
}

package app.access;

import account.AccountEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Source of account events plus a suspending call that unblocks by a string argument.
 */
public interface BlockRepository {
    AccountEvent getDataSource();

    Object unblock(String str, ContinuationImpl continuation);
}

/*
 * Implements ServiceLogger: each create call wraps the given string in a new
 * BalanceTransferScreen.
 */
package factory;

import my.beeline.hub.navigation.BalanceTransferScreen;
import logging.ServiceLogger;

public final class StringEntityFactory implements ServiceLogger {
    @Override // logging.ServiceLogger
    public final BalanceTransferScreen create(String str) {
        return new BalanceTransferScreen(str);
    }
}

/*
 * Factory contract whose only method, create, supplies an ElectronicQueueScreen.
 */
package app.forte.factory;

import app.navigation3.ElectronicQueueScreen;

public interface ProviderFactory {
    ElectronicQueueScreen create();
}

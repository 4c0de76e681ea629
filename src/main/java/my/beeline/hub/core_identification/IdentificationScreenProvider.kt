package my.beeline.hub.core_identification

import my.beeline.hub.navigation.Screen

/**
 * Supplies the entry screen for the document-then-face identification flow.
 */
interface IdentificationScreenProvider {
    /**
     * Новый сценарий идентификации (документ -> лицо).
     * */
    fun getNewIdentificationScreen(): Screen
}

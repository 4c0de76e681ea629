/*
 * User actions for the contact-change flow: save, leave, and each edit of the contact text.
 */
package my.beeline.hub.ui.weldetec.changecontact

interface ChangeContactInfoController {

    fun onSaveChanges()

    fun onBackPressed()

    fun onContactUpdate(newValue: String)
}

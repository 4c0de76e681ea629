/*
 * Captures the generic type List<Contact> for Gson deserialization.
 */
package app.xmpp

import com.zalderio.flycommons.models.Contact
import com.google.gson.reflect.TypeToken

class ContactList : TypeToken<List<Contact>>()

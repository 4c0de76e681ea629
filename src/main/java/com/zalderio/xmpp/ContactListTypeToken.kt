package com.zalderio.xmpp

import com.zalderio.flycommons.models.Contact
import com.google.gson.reflect.TypeToken

/** TypeToken for a list of contacts.
 */
 class ContactListTypeToken :  TypeToken<List<Contact>>()

package accounts

/** An account to add by its login number (spaces dropped) and the name given to it. */
data class AddAccountRequest(val phone: String, val name: String)

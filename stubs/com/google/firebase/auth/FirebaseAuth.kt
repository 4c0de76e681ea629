// Stand-in for Firebase Authentication (firebase-auth is not served; a sign-in service, not
// rebuilt): no user is ever signed in, so there is no remote account to delete.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseAuth private constructor() {

    val currentUser: FirebaseUser?
        get() = null

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

abstract class FirebaseUser {
    abstract fun delete(): Task<Void>
}

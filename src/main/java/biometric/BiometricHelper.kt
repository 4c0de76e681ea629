/*
 * Resolves a SheetViewModel for a fragment and declares the plain data types a biometric prompt
 * flow passes around. getViewModel picks the hosting activity or the parent fragment as owner,
 * builds a provider from that owner's store, factory and creation extras, and fetches the model
 * under a key built from the class name. CryptoObject carries one crypto primitive,
 * AuthenticationResult pairs it with an authentication type, and AuthenticationCallback offers
 * empty hooks to override.
 */
package biometric

import android.security.identity.IdentityCredential
import android.security.identity.PresentationSession
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import a3.e_2
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac

object BiometricHelper {

    @JvmStatic
    fun getViewModel(fragment: Fragment, withActivity: Boolean): SheetViewModel {
        // With withActivity true the activity is tried first; if it is null, or withActivity is
        // false, the parent fragment is used instead.
        val owner = if (withActivity) fragment.activity else null
        val parentFragment = if (owner == null) fragment.parentFragment else null
        val finalOwner: HasDefaultViewModelProviderFactory? = owner ?: parentFragment
        val finalVmStoreOwner: ViewModelStoreOwner? = owner ?: parentFragment
        // Fails with IllegalStateException when neither an activity nor a parent fragment is
        // available; finalVmStoreOwner holds the same object, so the !! below cannot throw once
        // this check passes.
        checkNotNull(finalOwner) { "view model not found" }
        val store: ViewModelStore = finalVmStoreOwner!!.viewModelStore
        val provider = e_2(store, finalOwner.defaultViewModelProviderFactory, finalOwner.defaultViewModelCreationExtras)
        val modelClass = SheetViewModel::class
        val qualifiedName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key is the default-key prefix followed by the qualified class name, for example
        // androidx.lifecycle.ViewModelProvider.DefaultKey:biometric.SheetViewModel.
        return provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
    }

    class AuthenticationResult(
        val cryptoObject: CryptoObject?,
        val authenticationType: Int)

    abstract class AuthenticationCallback {
        open fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {}
        open fun onAuthenticationSucceeded(result: AuthenticationResult?) {}
    }

    /**
     * Each constructor sets exactly one of the five fields and leaves the other four null; passing
     * null leaves all five null.
     */
    class CryptoObject {
        val signature: Signature?
        val cipher: Cipher?
        val mac: Mac?
        val identityCredential: IdentityCredential?
        val presentationSession: PresentationSession?

        constructor(signature: Signature?) {
            this.signature = signature
            cipher = null
            mac = null
            identityCredential = null
            presentationSession = null
        }

        constructor(cipher: Cipher?) {
            signature = null
            this.cipher = cipher
            mac = null
            identityCredential = null
            presentationSession = null
        }

        constructor(mac: Mac?) {
            signature = null
            cipher = null
            this.mac = mac
            identityCredential = null
            presentationSession = null
        }

        constructor(identityCredential: IdentityCredential?) {
            signature = null
            cipher = null
            mac = null
            this.identityCredential = identityCredential
            presentationSession = null
        }

        constructor(presentationSession: PresentationSession?) {
            signature = null
            cipher = null
            mac = null
            identityCredential = null
            this.presentationSession = presentationSession
        }
    }

    class PromptText(
        val title: CharSequence?,
        val subtitle: CharSequence?,
        val description: CharSequence?
    )
}

/*
 * Holds two untyped fields whose meaning depends on how the object is used. Through
 * CryptoServiceProperties they are returned as the service name and the params. upload instead
 * treats delegateId as a SebService and priority as an AccountInfo2, then deletes the member whose
 * phone comes from the uri.
 */
package app.barcode.codec

import android.net.Uri
import app.account.AccountInfo2
import app.upload.OrderUploader
import my.beeline.hub.sebdata.dto.SebCreateDeleteMemberRequestDto
import org.bouncycastle.crypto.CryptoServiceProperties
import org.bouncycastle.crypto.CryptoServicePurpose
import seb.SebService

class DeleteMemberHandler() : CryptoServiceProperties, OrderUploader {

    @JvmField
    var delegateId: Any? = null

    @JvmField
    var priority: Any? = null

    constructor(delegateId: String?, priority: Any?) : this() {
        this.delegateId = delegateId
        this.priority = priority
        // Rejects a CryptoServicePurpose passed as priority; because the constructor throws, no
        // instance is returned.
        if (priority is CryptoServicePurpose) {
            throw IllegalArgumentException("params should not be CryptoServicePurpose")
        }
    }

    override fun getServiceName(): String? = delegateId as String?

    override fun bitsOfSecurity(): Int = 0

    override fun getPurpose(): CryptoServicePurpose = CryptoServicePurpose.ANY

    override fun getParams(): Any? = priority

    override suspend fun upload(uri: Uri): Any? {
        // The !! throws NullPointerException when the uri has no extraAccount query parameter;
        // otherwise its value becomes the phone in the request body.
        val phone = uri.getQueryParameter("extraAccount")!!
        val account = priority as AccountInfo2
        return (delegateId as SebService).deleteMember(
            mainAccount = account.mainAccount,
            subAccount = account.subAccount,
            body = SebCreateDeleteMemberRequestDto(
                phone = phone
            ),
        )
    }
}

package com.zalderio.flycommons.models

/**
 * Represents a contact's data.
 */
data class ContactV2(
    val jid:String?,
    val name:String?,
    val firstName:String?,
    val nickName:String?,
    val status:String?,
    val image:String?,
    val mobileNumber:String?,
    val email:String?,
    val isActiveType:String?,
    val groupType:String?,
    val imagePrivacyFlag:String?,
    val statusPrivacyFlag:String?,
    val lastSeenPrivacyFlag:String?,
    val mobileNumberPrivacyFlag:String?,
    val createdAt:String?,
    val groupLatitude:String?,
    val groupLongitude:String?,
    val groupCategory:String?,
    val subscription:String?,
    val sponsorGroup:String?,
    val isAdminBlocked:String?,
    val isSyncNeeded:Boolean = false,
    val colourCode:Int = 0,
    val isChatUser:Int = 0
)

/*
 * Holds fixed string identifiers for group creation, participant addition and group-info updates.
 */
package com.talvotra

object DatabaseConstants {
    @JvmStatic
    val CREATE_GROUP: String = "com.zalderio.create.group"

    @JvmStatic
    val GROUP_ADD_PARTICIPANT: String = "com.zalderio.group.add.participants"

    @JvmStatic
    val CREATE_GROUP_INFO_UPDATE: String = "com.zalderio.create.group.info.update"


}

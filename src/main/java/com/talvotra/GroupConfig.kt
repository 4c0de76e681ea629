package com.talvotra

import androidx.annotation.NonNull
import com.zalderio.flycommons.exception.FlyException

/**
 * Instances come only from Builder.build, which is where the member limit is enforced. Fields are
 * read-only once built.
 */
class GroupConfig private constructor(
    val enableGroup: Boolean,
    val maxMembersCount: Int,
    val adminOnlyAddRemoveAccess: Boolean
) {
    /**
     * Builder class to build the group configuration
     */
    data class Builder(
        private var enableGroup: Boolean = true,
        private var maxMembersCount: Int = 300,
        private var adminOnlyAddRemoveAccess: Boolean = true
    ) {
        /**
         * Method to enable or disable group creation
         */
        fun enableGroupCreation(@NonNull enableGroup: Boolean) = apply { this.enableGroup = enableGroup }

        /**
         * Method to set maximum number of members in a group.
         */
        fun setMaximumMembersInAGroup(@NonNull maxMembersCount: Int) = apply { this.maxMembersCount = maxMembersCount }

        /**
         * Method to set only admin can add or remove members in a group.
         */
        fun onlyAdminCanAddOrRemoveMembers(@NonNull adminOnlyAddRemoveAccess: Boolean) = apply { this.adminOnlyAddRemoveAccess = adminOnlyAddRemoveAccess }

        /**
         * Method to build the configuration
         * @return groupConfig
         * @throws FlyException
         */
        @Throws(FlyException::class)
        fun build(): GroupConfig {
            // Only the upper bound is checked, so zero or a negative count still builds. The
            // default of 300 passes, and 301 or more fails with code 799.
            if (maxMembersCount > 300) {
                throw FlyException("Maximum members count cannot exceed 300", 799)
            }
            return GroupConfig(enableGroup, maxMembersCount, adminOnlyAddRemoveAccess)
        }
    }
}

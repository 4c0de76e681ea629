/*
 * Open base for profile errors, forwarding an optional message and cause to
 * HitterException.Internal.
 */
package kz.brivarix.hitter_domain.use_case.profile.exception

import kz.brivarix.hitter_domain.HitterException

open class ProfileException : HitterException.Internal {

    constructor() : super(null, null)

    constructor(
        message: String?,
        cause: Throwable?
    ) : super(message, cause)
}

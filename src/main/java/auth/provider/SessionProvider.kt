package auth.provider

/**
 * The session side of the create-PIN dependencies (`app.container.RepositoryBundle.session`).
 * The bundle only keeps it; no caller in the tree reads a member of it.
 */
interface SessionProvider

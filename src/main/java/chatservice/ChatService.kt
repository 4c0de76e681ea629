package chatservice

/**
 * The chat service the support chat's message list asks Koin for; the list holds it and calls none of it.
 */
interface ChatService

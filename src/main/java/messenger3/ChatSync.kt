package messenger3

/**
 * The messenger's chat synchronisation, as the notification list's dependencies
 * (`notificationlist.NotificationListComponent`, which takes it and keeps nothing of it) and the
 * messenger module of `app.di5.ModuleDispatcher` (a factory definition of this type) name it. No
 * caller invokes a member of it, so it holds none.
 */
class ChatSync

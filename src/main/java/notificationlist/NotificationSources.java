/*
 * Groups NotificationRepositories and NotificationDependencies in one final holder, so
 * NotificationListComponent takes both as one argument.
 */
package notificationlist;

public final  class NotificationSources {

    public final NotificationRepositories repositories;
    public final NotificationDependencies dependencies;
    public NotificationSources(NotificationRepositories repositories,
                        NotificationDependencies dependencies){
        this.repositories = repositories;
        this.dependencies = dependencies;

    }
}

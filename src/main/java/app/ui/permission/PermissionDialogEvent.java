/*
 * Closed set of ten data-free permission dialog events, each a nested final subclass with one
 * shared instance created when that subclass is first loaded.
 */
package app.ui.permission;

/**
 * Subclasses carry no fields, so an event is known only by its class; their implicit public
 * constructors still allow new instances, so comparing by reference to instance holds only while
 * callers use the shared fields.
 */
public abstract class PermissionDialogEvent {
    public static final class EventA extends PermissionDialogEvent {
        public static final EventA instance = new EventA();
    }

    public static final class EventB extends PermissionDialogEvent {
        public static final EventB instance = new EventB();
    }

    public static final class EventC extends PermissionDialogEvent {
        public static final EventC instance = new EventC();
    }

    public static final class EventD extends PermissionDialogEvent {
        public static final EventD instance = new EventD();
    }

    public static final class EventE extends PermissionDialogEvent {
        public static final EventE instance = new EventE();
    }

    public static final class EventF extends PermissionDialogEvent {
        public static final EventF instance = new EventF();
    }

    public static final class EventG extends PermissionDialogEvent {
        public static final EventG instance = new EventG();
    }

    public static final class EventH extends PermissionDialogEvent {
        public static final EventH instance = new EventH();
    }

    public static final class EventI extends PermissionDialogEvent {
        public static final EventI instance = new EventI();
    }

    public static final class EventJ extends PermissionDialogEvent {
        public static final EventJ instance = new EventJ();
    }
}

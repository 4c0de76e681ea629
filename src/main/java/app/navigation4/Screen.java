/*
 * Declares Screen subclasses as plain types with no state. Home, Profile2 and Settings2 each
 * expose one shared instance, while Loading and Error must be created with new. Navigation is a
 * separate abstract class, not a Screen, and its Root singleton is read by each of the three
 * static blocks before they build their own instance.
 */
package app.navigation4;

public abstract class Screen {

    /**
     * With no equals override, separate Loading objects are never equal to each other.
     */
    public static final class Loading extends Screen {}

    public static abstract class Navigation {

        public static final class Root extends Screen.Navigation {
            public static final Screen.Navigation.Root instance = new Screen.Navigation.Root();
        }

    }

    public static final class Error extends Screen {}
    public static final class Home extends Screen {
        public static final Screen.Home instance;

        static {
            // reading Root makes sure it is initialized first
            Screen.Navigation.Root root = Screen.Navigation.Root.instance;
            instance = new Screen.Home();
        }
    }
    public static final class Profile2 extends Screen {
        public static final Screen.Profile2 instance;
        static {
            // reading Root makes sure it is initialized first
            Screen.Navigation.Root root = Screen.Navigation.Root.instance;
            instance = new Screen.Profile2();
        }
    }


    public static final class Settings2 extends Screen {
        public static final Screen.Settings2 instance;

        static {
            // reading Root makes sure it is initialized first
            Screen.Navigation.Root root = Screen.Navigation.Root.instance;
            instance = new Settings2();
        }

    }
}

/*
 * Models search section kinds as nested subclasses of one abstract base, each carrying a string
 * value and a ready-made static instance. Callers can tell kinds apart by type or by reading
 * value. Each shared instance's value matches its class name, except Playlist2, whose value is
 * "Playlist". Constructors are public, so further instances with any string can be made. Because
 * equals is not overridden, two instances with the same value are distinct objects.
 */
package app.model.search;

public abstract class SearchSection {
    /**
     * Set once in the constructor; it may be null, because the constructor stores its argument as
     * given.
     */
    public final String value;

    public SearchSection(String str) {
       this.value = str;
    }

    /**
     * Every subclass follows this pattern: a final class, one public constructor forwarding to the
     * base, and one static instance named after the class.
     */
    public static final class Album extends SearchSection {
        public static final Album ALBUM = new Album("Album");

        public Album(String str) {
            super(str);
        }
    }

    public static final class Artist extends SearchSection {
        public static final Artist ARTIST = new Artist("Artist");

        public Artist(String str) {
            super(str);
        }
    }

    public static final class Block extends SearchSection {
        public static final Block BLOCK = new Block("Block");

        public Block(String str) {
            super(str);
        }
    }

    public static final class ByGenre extends SearchSection {
        public static final ByGenre BY_GENRE = new ByGenre("ByGenre");

        public ByGenre(String str) {
            super(str);
        }
    }

    public static final class Compilation extends SearchSection {
        public static final Compilation COMPILATION = new Compilation("Compilation");

        public Compilation(String str) {
            super(str);
        }
    }

    public static final class Discovery extends SearchSection {
        public static final Discovery DISCOVERY = new Discovery("Discovery");

        public Discovery(String str) {
            super(str);
        }
    }

    public static final class InStyle extends SearchSection {
        public static final InStyle IN_STYLE = new InStyle("InStyle");

        public InStyle(String str) {
            super(str);
        }
    }

    /**
     * InStyleA and InStyleB differ from InStyle only in their type and their value string.
     */
    public static final class InStyleA extends SearchSection {
        public static final InStyleA IN_STYLE_A = new InStyleA("InStyleA");

        public InStyleA(String str) {
            super(str);
        }
    }

    public static final class InStyleB extends SearchSection {
        public static final InStyleB IN_STYLE_B = new InStyleB("InStyleB");

        public InStyleB(String str) {
            super(str);
        }
    }

    public static final class InfiniteListening extends SearchSection {
        public static final InfiniteListening INFINITE_LISTENING = new InfiniteListening("InfiniteListening");

        public InfiniteListening(String str) {
            super(str);
        }
    }

    public static final class Liked extends SearchSection {
        public static final Liked LIKED = new Liked("Liked");

        public Liked(String str) {
            super(str);
        }
    }

    public static final class NewReleaseAlbum extends SearchSection {
        public static final NewReleaseAlbum NEW_RELEASE_ALBUM = new NewReleaseAlbum("NewReleaseAlbum");

        public NewReleaseAlbum(String str) {
            super(str);
        }
    }

    public static final class NewReleaseTrack extends SearchSection {
        public static final NewReleaseTrack NEW_RELEASE_TRACK = new NewReleaseTrack("NewReleaseTrack");

        public NewReleaseTrack(String str) {
            super(str);
        }
    }

    /**
     * The class name ends in 2, but the shared instance's value is "Playlist", so code that
     * matches on value must use that string.
     */
    public static final class Playlist2 extends SearchSection {
        public static final Playlist2 PLAYLIST = new Playlist2("Playlist");

        public Playlist2(String str) {
            super(str);
        }
    }

    public static final class Popular extends SearchSection {
        public static final Popular POPULAR = new Popular("Popular");

        public Popular(String str) {
            super(str);
        }
    }

    /**
     * SEARCH holds "Search" and, like the other shared instances, is created when its nested class
     * is initialized.
     */
    public static final class Search extends SearchSection {
        public static final Search SEARCH = new Search("Search");

        public Search(String str) {
            super(str);
        }
    }
}

package my.beeline.data.settings;

public final class R {

    private R() {
    }
}

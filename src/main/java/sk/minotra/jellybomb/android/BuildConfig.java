package sk.minotra.jellybomb.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

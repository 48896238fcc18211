package app.media;

/**
 * Media settings shared by the gallery actions.
 */
public final class MediaSettings {
    public static int mode;
}

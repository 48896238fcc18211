/*
 * Empty marker type with no state whose instances can be serialized.
 */
package app.wallpaper;

import java.io.Serializable;

public class SerializableWallpaper implements Serializable {
}

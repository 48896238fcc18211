package app.media;

/**
 * One file of the select grid, with its selection mark.
 */
public class Media {
    public String path;
    public boolean selected;

    public Media(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}

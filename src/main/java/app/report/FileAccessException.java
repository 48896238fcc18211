package app.report;

/**
 * A file of the gallery could not be changed.
 */
public class FileAccessException extends Exception {
    public FileAccessException(String message) {
        super(message);
    }
}

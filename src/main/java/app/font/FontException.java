package app.font;

/**
 * A text that its font could not show.
 */
public class FontException extends RuntimeException {
    public FontException(String message) {
        super(message);
    }
}

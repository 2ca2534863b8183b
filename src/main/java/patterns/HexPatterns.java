package patterns;

import java.util.regex.Pattern;

public final class HexPatterns {
    /** '#' followed by eight hex digits: #AARRGGBB. */
    public static final Pattern COLOR_8_HEX_WITH_HASHTAG_PATTERN = Pattern.compile("^#[0-9A-Fa-f]{8}$");

    private HexPatterns() {
    }
}

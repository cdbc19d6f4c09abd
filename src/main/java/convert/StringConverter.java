package convert;

import java.nio.charset.StandardCharsets;

/**
 * Reads an answer body as text; `delegate` is its charset.
 */
public final class StringConverter {
    public final Object delegate = StandardCharsets.UTF_8;
}

/*
 * Checks two CoreUtils helpers: collapsing a multi-line query document to a single line, and
 * refusing a null result with a fixed message.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CoreUtilsTest {
    @Test
    public void queryDocumentsAreCollapsedToOneLine() {
        // Each newline with its indentation becomes one space.
        assertEquals("query A { b { c } }", CoreUtils.collapseWhitespace("query A {\n  b {\n    c\n  }\n}"));
    }

    @Test
    public void providedNullIsRefused() {
        CoreUtils.checkNonNullResult("value");
        try {
            CoreUtils.checkNonNullResult(null);
            fail("null must be refused");
        } catch (NullPointerException expected) {
            // The exception's message is compared in full, word for word.
            assertEquals("Cannot return null from a non-@Nullable @Provides method", expected.getMessage());
        }
    }
}

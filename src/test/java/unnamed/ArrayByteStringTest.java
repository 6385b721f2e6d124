/*
 * Checks that substring(1, 4) of the ASCII bytes of "hello" keeps indexes 1 to 3, giving "ell" of
 * size 3 that starts with 'e'. It also checks that equality compares contents: the result equals a
 * new "ell" but not "hel".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class ArrayByteStringTest {
    private static ArrayByteString bytes(String text) {
        return new ArrayByteString(text.getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void substringHoldsTheBytesBetweenBeginAndEnd() {
        ByteString middle = bytes("hello").substring(1, 4);
        assertEquals(3, middle.size());
        assertEquals('e', middle.byteAt(0));
        assertEquals(bytes("ell"), middle);
        assertNotEquals(bytes("hel"), middle);
    }
}

/*
 * Pins StringUtil.md5 to the standard lower-case hex MD5 digests of two known inputs, and checks
 * that getRandomNumber gives six decimal digits each time.
 */
package com.example.kirin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class StringUtilTest {

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.md5("abc"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtil.md5("123456"));
    }

    @Test
    public void randomNumberIsSixDigitsAndVaries() {
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            String nonce = StringUtil.getRandomNumber();
            assertTrue(nonce, nonce.matches("\\d{6}"));
            seen.add(nonce);
        }
        // Twenty draws must not all be the same value.
        assertTrue(seen.size() > 1);
    }
}

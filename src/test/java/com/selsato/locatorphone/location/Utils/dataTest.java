/*
 * Pins down data.nombrepais. It reads the calling code after "+" or "00" and prefers the longest
 * known code, so "+1 242" gives Bahamas over United States. It returns the second argument when
 * there is no prefix or no country has the code.
 */
package com.selsato.locatorphone.location.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class dataTest {

    @Test
    public void nombrepaisTakesTheLongestCallingCodeAfterPlusOrDoubleZero() {
        assertEquals("Spain", data.nombrepais("+34 612345678", "France"));
        assertEquals("United Kingdom", data.nombrepais("0044 7700900123", "Spain"));
        assertEquals("United States", data.nombrepais("+1 2125550123", "Spain"));
        assertEquals("Bahamas", data.nombrepais("+1 242 3220000", "Spain"));
        assertEquals("Jersey", data.nombrepais("+44 1534 440000", "Spain"));
        // no prefix, or a code that no country has: the default
        assertEquals("Spain", data.nombrepais("612345678", "Spain"));
        assertEquals("Spain", data.nombrepais("+999 12345678", "Spain"));
    }
}

/*
 * Checks that a.a(key) counts up a numeric value kept in the class's static map "a" and stamps a
 * matching Time entry, while a value set through a.a(key, value) that is not a number is left as
 * it is.
 */
package com.cmic.sso.sdk.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CounterTest {
    private final Map<String, String> values = ReflectionHelpers.getStaticField(a.class, "a");

    @Test
    public void countsUpAndLeavesNonNumericValues() {
        a.a("count");
        assertEquals("1", values.get("count"));
        a.a("count");
        assertEquals("2", values.get("count"));
        // An absent value counts from 1; each increment also writes countTime.
        assertNotNull(values.get("countTime"));
        a.a("word", "abc");
        a.a("word");
        assertEquals("abc", values.get("word"));
        // A non-numeric value is neither changed nor stamped.
        assertNull(values.get("wordTime"));
    }
}

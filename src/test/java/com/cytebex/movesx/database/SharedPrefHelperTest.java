/*
 * Checks what SharedPrefHelper's getters give for a key that was never written. It then writes
 * lists, a set and a long, reads them back, and reads them again after emptying one and removing
 * another.
 */
package com.cytebex.movesx.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytebex.movesx.AppTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** Rules of SharedPrefHelper: what each getter gives for a missing key, and lists kept as JSON. */
public class SharedPrefHelperTest extends AppTest {

    private final SharedPrefHelper prefs = new SharedPrefHelperFactory().getInstance();

    @Test
    public void missingKeysGiveTheDefaults() {
        assertFalse(prefs.hasKey("k"));
        assertFalse(prefs.getBoolean("k"));
        assertTrue(prefs.getBoolean("k", true));
        // A missing int reads as -1, not 0, so a stored -1 and a missing key read the same.
        assertEquals(-1, prefs.getInt("k"));
        assertEquals(7, prefs.getInt("k", 7));
        assertEquals(-1L, prefs.getLong("k"));
        assertNull(prefs.getString("k"));
        assertEquals("d", prefs.getString("k", "d"));
        // Missing collections come back empty rather than null.
        assertTrue(prefs.getStringList("k").isEmpty());
        assertTrue(prefs.getIntegerList("k").isEmpty());
        assertTrue(prefs.getStringSet("k").isEmpty());
    }

    @Test
    public void listsAndSetsComeBackAsPutAndRemoveRestoresDefaults() {
        // Duplicates and their order are kept.
        prefs.put("strings", Arrays.asList("b", "a", "b"));
        prefs.putIntList("ints", Arrays.asList(3, 1, 20));
        prefs.put("set", new HashSet<>(Arrays.asList("x", "y")));
        prefs.put("long", 5L);

        assertEquals(Arrays.asList("b", "a", "b"), prefs.getStringList("strings"));
        List<Integer> ints = prefs.getIntegerList("ints");
        assertEquals(Arrays.asList(3, 1, 20), ints);
        // 3 + 1 + 20 = 24 unboxes each element as an Integer, which would fail if the stored JSON
        // were read back as another number type.
        assertEquals(24, ints.get(0) + ints.get(1) + ints.get(2));
        assertEquals(new HashSet<>(Arrays.asList("x", "y")), prefs.getStringSet("set"));
        assertEquals(5L, prefs.getLong("long"));

        // An empty list can be written and reads back empty.
        prefs.putIntList("ints", new ArrayList<Integer>());
        assertTrue(prefs.getIntegerList("ints").isEmpty());
        // Once a key is removed, hasKey is false and the getter falls back to its default.
        prefs.remove("strings");
        assertFalse(prefs.hasKey("strings"));
        assertTrue(prefs.getStringList("strings").isEmpty());
    }
}

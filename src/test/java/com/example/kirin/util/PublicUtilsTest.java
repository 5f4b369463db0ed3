/*
 * Tests two PublicUtils helpers. getMaxNameFromList picks the most frequent entry by whole-string
 * match, and emptyIfNull maps null to "" and returns other text as is.
 */
package com.example.kirin.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PublicUtilsTest {

    @Test
    public void mostFrequentNameCountsWholeNamesOnly() {
        // "米其林" is part of "米其林轮胎" but appears once on its own.
        assertEquals("米其林轮胎", PublicUtils.getMaxNameFromList(Arrays.asList("米其林", "米其林轮胎", "米其林轮胎")));
    }

    @Test
    public void emptyIfNullGivesEmptyTextForNull() {
        assertEquals("", PublicUtils.emptyIfNull(null));
        assertEquals("a", PublicUtils.emptyIfNull("a"));
    }
}

/*
 * Checks compoundDuration: 90061 s is one of each unit, zero units are left out except a lone "0
 * sec", and a negative gives an empty string.
 */
package com.quarira.fortnitestats.result

import org.junit.Assert.assertEquals
import org.junit.Test

class StatsListTest {

    @Test
    fun compoundDurationSpellsOutDaysHoursMinutesAndSeconds() {
        assertEquals("1 d 1 hr 1 min 1 sec", compoundDuration(90061))
        assertEquals("1 hr", compoundDuration(3600))
        assertEquals("0 sec", compoundDuration(0))
        assertEquals("", compoundDuration(-1))
    }
}

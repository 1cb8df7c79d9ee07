/*
 * Pins ToolUtils' phone check, phone masking and minute–second formatting, and TimeToolUtils'
 * count of whole days, using values close to each boundary.
 */
package com.torvalio.gas.textSpeech.utils;

import com.torvalio.gas.textSpeech.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone and time rules the login, recording and player screens rest on. */
public class ToolRulesTest extends AppTest {

    @Test
    public void phoneCheckAndMask() {
        assertTrue(ToolUtils.isPhone("19912345678"));
        // Each rejected input is passed as the assertion message, so a failure names the input
        // that passed.
        for (String bad : new String[]{null, "", "12812345678", "1381234567", "138123456789", "1381234567x"}) {
            assertFalse(bad, ToolUtils.isPhone(bad));
        }
        // In an eight-character number the fourth character becomes '*', while a seven-character
        // one comes back unchanged.
        assertEquals("123*5678", ToolUtils.getJiamiPhone("12345678"));
        assertEquals("1234567", ToolUtils.getJiamiPhone("1234567"));
    }

    @Test
    public void timeFormatsAndDayCount() {
        assertEquals("00:00", ToolUtils.formatIntToTimeStr(0));
        assertEquals("03:05", ToolUtils.formatIntToTimeStr(185));
        // 3600 seconds gives "60:00": minutes are not folded into hours.
        assertEquals("60:00", ToolUtils.formatLongToTimeStr(3600));
        assertEquals("00:00", ToolUtils.formatLongToTimeStr(-5));
        // MusicActivity splits on the full-width colon and keeps part 0: the whole "mm:ss".
        assertEquals("59:59", ToolUtils.formatLongToTimeStr(3599).split("：")[0]);

        long day = 24L * 60 * 60 * 1000, now = System.currentTimeMillis();
        // One minute past 23 days counts 23 and one minute short counts 22, so only whole elapsed
        // days count; a time in the future gives 0.
        assertEquals(23, TimeToolUtils.returnDayCount(now - 23 * day - 60_000));
        assertEquals(22, TimeToolUtils.returnDayCount(now - 23 * day + 60_000));
        assertEquals(0, TimeToolUtils.returnDayCount(now + day));
    }
}

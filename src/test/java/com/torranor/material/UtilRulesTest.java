/*
 * Checks the static helpers for money arithmetic, click throttling, phone and password validation
 * and request signing against fixed expected values. Robolectric runs the tests so that the click
 * filter's waiting window can be moved forward on the main looper. The tests share no setup.
 */
package com.torranor.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torranor.material.network.bean.HttpParams;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.NumberUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the core utilities that the cart, order and login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void moneyArithmeticIsExactAndRounded() {
        // A delta of 0 demands exact results, where plain double addition of 0.1 and 0.2 gives
        // 0.30000000000000004.
        assertEquals(0.3, NumberUtils.addDoubles(0.1, 0.2), 0);
        assertEquals(0.1, NumberUtils.subtractDoubles(0.3, 0.2), 0);
        assertEquals(3.3, NumberUtils.multiplyDoubleInt(1.1, 3), 0);
        assertEquals("12.35", NumberUtils.formatDoubleDefault(12.345));
        assertEquals("0.00", NumberUtils.formatDoubleOrZero(Double.NaN));
        assertEquals("12.5", NumberUtils.formatTrimmed("12.50"));
        // 1080 / 750 is exactly 1.44, so the integer division must not truncate. Division by zero
        // is expected to yield 0 rather than throw or give Infinity.
        assertEquals(1.44, NumberUtils.divideInts(1080, 750), 0);
        assertEquals(0, NumberUtils.divideInts(5, 0), 0);
        // Text that is not a number parses to 0 instead of throwing. A decimal point is expected
        // to fail isNumeric.
        assertEquals(0, NumberUtils.parseIntSafe("x1"));
        assertFalse(NumberUtils.isNumeric("1.5"));
    }

    @Test
    public void aRepeatedClickIsDroppedUntilTheWindowPasses() {
        assertTrue(ClickFilter.isClickAllowed(1));
        // An immediate second click with id 1 is dropped, but id 2 still passes.
        assertFalse(ClickFilter.isClickAllowed(1));
        assertTrue(ClickFilter.isClickAllowed(2));
        // Advancing the looper clock by 600 ms opens the window again, so the window must be
        // shorter than that.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertTrue(ClickFilter.isClickAllowed(1));
    }

    @Test
    public void phoneAndPasswordChecks() {
        // Eleven digits starting with 1 pass. A leading 2 or only ten digits fail. A password
        // needs at least six characters, and a space counts as a special character.
        assertFalse(AppUtils.isInvalidPhone("13800138000"));
        assertTrue(AppUtils.isInvalidPhone("23800138000"));
        assertTrue(AppUtils.isInvalidPhone("1380013800"));
        assertTrue(AppUtils.isInvalidPassword("12345"));
        assertFalse(AppUtils.isInvalidPassword("123456"));
        assertTrue(AppUtils.hasSpecialChars("ab c"));
    }

    @Test
    public void theSignatureCoversTheSortedParamsAndTheTime() {
        HttpParams params = new HttpParams();
        params.put("phone", "13800138000");
        params.put("amount", 5);
        // md5("amount=5&phone=13800138000&validateTime=20260101120000")
        String sign = AppUtils.generateSign(params, "20260101120000");
        assertEquals("53d9c350a7ce205674dc58b21d0c501d", sign);
        // The signature changes when the time moves by one second, and when put replaces the value
        // of an existing key.
        assertFalse(sign.equals(AppUtils.generateSign(params, "20260101120001")));
        params.put("amount", 6);
        assertFalse(sign.equals(AppUtils.generateSign(params, "20260101120000")));
    }
}

/*
 * Checks HandleData's static helpers by calling them directly and comparing exact output. They
 * cover number statistics and their text, random lists with their bounds, uniqueness and order,
 * list and string conversions, and the "vip" credit counter stored through
 * NumberRandomApplication. The expected strings fix the text format down to its separators and
 * decimal places.
 */
package com.raltenia.ycnumberrandom.Handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltenia.ycnumberrandom.NumberRandomApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** HandleData's statistics, random lists, text forms and credit counter. */
@RunWith(RobolectricTestRunner.class)
public class HandleDataTest {

    @Test
    public void statisticsOfAList() {
        List<Integer> numbers = new ArrayList<>(Arrays.asList(3, 1, 1, 2));
        // For 3, 1, 1, 2 the sum is 7, the maximum 3, the minimum 1, the mean 7 / 4 = 1.75 and the
        // most frequent value 1, with one full-width-colon line per figure.
        assertEquals("数量是：4\n随机数总和是：7\n最大值是：3\n最小值是：1\n平均数是：1.75\n众数是：1\n单数是：2\n"
                + "频率前3的数：1  2  3\n频率后3的数：1  2  3", HandleData.statisics_result(numbers));
        // The passed list is left sorted ascending afterwards, so the helper changes its argument.
        assertEquals(Arrays.asList(1, 1, 2, 3), numbers);

        String many = HandleData.statisics(new ArrayList<>(Arrays.asList(1, 1, 1, 2, 2, 3, 4, 5, 6, 7)));
        // With ten values, the head and tail lists grow to six entries each instead of three.
        assertTrue(many, many.endsWith("频率前6的数：1  2  3  4  5  6\n频率后6的数：2  3  4  5  6  7"));
        // These five values sum to 4996463745, beyond the int range, so the total must be kept in
        // a wider type. The mean 4996463745 / 5 = 999292749 still prints with two decimals.
        assertTrue(HandleData.statisics(new ArrayList<>(Arrays.asList(999000000, 1000000000, 999500000, 999999999, 997963746)))
                .startsWith("随机数总和是：4996463745\n最大值是：1000000000\n最小值是：997963746\n平均数是：999292749.00\n"));
        // For negative input, -12 - 10 - 11 - 12 = -45 and the mean is -11.25; -12 is the mode
        // because it appears twice.
        assertTrue(HandleData.statisics_result(new ArrayList<>(Arrays.asList(-12, -10, -11, -12))).startsWith("数量是：4\n随机数总和是：-45\n最大值是：-10\n最小值是：-12\n平均数是：-11.25\n众数是：-12"));
    }

    @Test
    public void randomListsKeepTheirRangeUniquenessAndSort() {
        // Two hundred draws from -3 to 3 come back sorted ascending with both bounds present, so
        // the range is inclusive at each end.
        List<Integer> repeats = HandleData.Randoms(-3, 3, 200, 1);
        assertEquals(200, repeats.size());
        assertEquals(-3, (int) repeats.get(0));
        assertEquals(3, (int) repeats.get(199));
        // With mode 2 and a count equal to the size of the range, the six distinct values come
        // back in descending order.
        assertEquals(Arrays.asList(6, 5, 4, 3, 2, 1), HandleData.nRandoms(1, 6, 6, 2));

        List<String> twoDigits = IntStream.rangeClosed(10, 99).mapToObj(String::valueOf).collect(Collectors.toList());
        // Ninety distinct two-digit strings use up 10..99, so the expected result is every one of
        // them in ascending order.
        assertEquals(twoDigits, HandleData.nRandoms_(2, 90, 1));
        for (String digit : HandleData.Randoms_(1, 100, 0)) {
            // Each single-digit string lies in 1..9, never 0.
            assertTrue(digit.matches("[1-9]"));
        }
    }

    @Test
    public void textForms() {
        List<String> numbers = IntStream.range(100, 110).mapToObj(String::valueOf).collect(Collectors.toList());
        // Ten entries are cut to the first four, joined by ", " and followed by ",…".
        assertEquals("100, 101, 102, 103,…", HandleData.conversion(numbers));
        assertEquals("1, 2", HandleData.conversion(Arrays.asList("1", "2")));
        assertEquals("1、 2", HandleData.handle_listtostring(Arrays.asList("1", "2"), "、"));
        // Spaces are removed before parsing, so " 1 2" reads as 12.
        assertEquals(12, (int) HandleData.StringToInt(" 1 2"));
        assertEquals(Arrays.asList("a", "b"), HandleData.StringToList01("[a, b]"));
        assertEquals("3.14", HandleData.keepTwoDecimals(3.14159));
    }

    @Test
    public void creditsGoBelowZeroAndBack() {
        // With no credit stored, subtracting one returns -1. Adding 3 then leaves 2, so the
        // counter may go below zero.
        assertEquals(-1, HandleData.subtract("vip"));
        HandleData.add("vip", 3);
        assertEquals(2, NumberRandomApplication.getInstance().getIntegerData("vip"));
    }
}

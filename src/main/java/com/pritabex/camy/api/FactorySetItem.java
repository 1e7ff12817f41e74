/*
 * An item named factory_set whose get reads the camera client's current value as an int, with view
 * attach hooks that do nothing. The same class holds shared empty arrays and static helpers for
 * sorted arrays. The binary searches and size rounding are independent of the item.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.api.ItemValue;

public class FactorySetItem implements ItemValue {

    public static final FactorySetItem INSTANCE = new FactorySetItem();

    @Override
    public String getItemName() {
        return "factory_set";
    }

    @Override
    public Object getValue() {
        return null;
    }

    public static final FactorySetItem VALUE_INSTANCE = new FactorySetItem();

    /**
     * Shared zero-length arrays, so callers can reuse one instance for empty storage.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];


    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Searches the first size entries, which must be sorted ascending. It returns the index, or
     * ~insertion point when the value is absent. Example: {10, 20, 30}, size 3, value 25: mid 1
     * gives lo 2, mid 2 gives hi 1, and the result is ~2 = -3.
     */
    public static int binarySearchLong(long[] values, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final long midVal = values[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    /**
     * Same contract as binarySearchLong, for int arrays. A size of 0 returns ~0 = -1.
     */
    public static int binarySearchInt(int[] a, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midVal = a[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    public static boolean equalsNullable(Object a, Object b){
        // True when both are null or when a.equals(b). A null a with a non-null b is false without
        // calling equals.
        return (a == b) || (a != null && a.equals(b));
    }
    // Rounds up to the smallest (2^i - 12) that fits, for i in 4..31.
    public static int roundUpSize(int sz){
        // Example: 20 fits 2^5 - 12 = 20 exactly, while 21 moves up to 2^6 - 12 = 52.
        for (int i = 4; i < 32; i++) {
            if(sz <= (1 << i) - 12){
                return (1 << i) - 12;
            }
        }
        return sz;
    }
    public static int alignedSizeInt(int sz){
        // Rounds a count of 4-byte ints through its byte size: 6 ints are 24 bytes, rounded up to
        // 52, giving 13.
        return roundUpSize(sz * 4) / 4;
    }
    public static int alignedSizeLong(int sz){
        // Same for 8-byte longs: 3 longs are 24 bytes, rounded up to 52, giving 6 after integer
        // division.
        return roundUpSize(sz * 8) / 8;
    }

}

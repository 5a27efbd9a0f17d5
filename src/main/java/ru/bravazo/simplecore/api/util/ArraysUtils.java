package ru.bravazo.simplecore.api.util;

public class ArraysUtils
{
    /**
     * Fills consecutive values starting at startValue, e.g. length 3 and start 5 give {5, 6, 7}. A
     * negative length throws NegativeArraySizeException.
     */
    public static int[] createIntArray(int length, int startValue)
    {
        int[] result = new int[length];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = startValue++;
        }
        return result;
    }

    public static Object getOrLast(Object[] objects, int index)
    {
        if (objects == null || objects.length == 0)
        {
            throw new IllegalArgumentException("Array is null or empty");
        }

        // An index past the end is clamped to the last element, e.g. index 9 on a 3-element array
        // returns element 2. A negative index is not clamped.
        return objects[index >= objects.length? objects.length - 1 : index];
    }

    public static boolean inBounds(int value, int[] array)
    {
        if (array.length == 0)
        {
            return false;
        }
        // Treats the first and last elements as the bounds, so {2, 9, 5} accepts 7.
        return value >= array[0] && value <= array[array.length - 1];
    }

    public static boolean checkRange(int index, Object[] array)
    {
        if (array.length == 0 || (index < 0))
        {
            return false;
        }

        return index < array.length;
    }

    /**
     * Calculates total length of arrays
     * Note: Doesn't check arrays for null-pointers, may throw NPE
     * @param arrays Object[] arrays
     * @return Total length of arrays
     */
    public static int arraysLength(Object[] ... arrays)
    {
        int out = 0;
        for (Object[] array : arrays)
        {
            out += array.length;
        }

        return out;
    }

    /**
     * Calculates total length of arrays
     * Note: Doesn't check arrays for null-pointers, may throw NPE
     * @param arrays int[] arrays
     * @return Total length of arrays
     */
    public static int arraysLength(int[] ... arrays)
    {
        int out = 0;
        for (int[] array : arrays)
        {
            out += array.length;
        }

        return out;
    }
}

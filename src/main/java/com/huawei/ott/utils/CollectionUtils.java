/*
 * Converts between lists and separator-joined strings for the middleware's comma-separated id
 * fields, and offers null-tolerant lookup and mapping helpers. The two interfaces let callers say
 * how an item becomes a name or a new item.
 */
package com.huawei.ott.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers of the middleware client: id lists are sent comma-separated.
 */
public final class CollectionUtils {

    /** Gives the id (name) of an item for listToString. */
    public interface NameGetor<T> {
        String getName(T item);
    }

    /** Maps one item to another for transform. */
    public interface ITransform<F, T> {
        T transform(F item);
    }

    private CollectionUtils() {
    }

    public static String listToString(List<String> list) {
        return listToStringByChar(list, ",");
    }

    /**
     * A null list gives null. Each item is turned into a name with the getor, and a null name is
     * appended as the text null.
     */
    public static <T> String listToString(List<T> list, NameGetor<T> getor) {
        if (list == null) {
            return null;
        }
        List<String> names = new ArrayList<String>();
        for (T item : list) {
            names.add(getor.getName(item));
        }
        return listToString(names);
    }

    /**
     * For example, ["1","2","3"] with "," gives "1,2,3", and an empty list gives an empty string.
     * A null list gives null, not an empty string.
     */
    public static String listToStringByChar(List<String> list, String separator) {
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static List<String> stringToListBySplit(String value, String separator) {
        List<String> list = new ArrayList<String>();
        // Null or empty input gives a new empty list, never null.
        if (value == null || value.isEmpty()) {
            return list;
        }
        // Pattern.quote makes the separator literal, so "." splits on dots and not on any
        // character. Empty pieces are dropped; for example, "a,,b," gives [a, b].
        for (String item : value.split(java.util.regex.Pattern.quote(separator))) {
            if (!item.isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    public static boolean isStringExistsInList(List<String> list, String value) {
        // A null list counts as not containing the value.
        return list != null && list.contains(value);
    }

    /**
     * A null collection gives an empty list. Otherwise the results follow the collection's
     * iteration order, one per item.
     */
    public static <F, T> List<T> transform(Collection<F> list, ITransform<F, T> transform) {
        List<T> result = new ArrayList<T>();
        if (list != null) {
            for (F item : list) {
                result.add(transform.transform(item));
            }
        }
        return result;
    }
}

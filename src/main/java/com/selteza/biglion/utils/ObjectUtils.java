/*
 * Gives one emptiness test across the common container kinds, so callers need not check the type
 * or null first.
 */
package com.selteza.biglion.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * Null, an empty CharSequence, Collection, Map or array count as empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        // Any other non-array object counts as non-empty; reflection reads the length of primitive
        // arrays as well.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }
}

// Stand-in for media3's Util (not served): the binary searches the app calls.
package androidx.media3.common.util;

public final class Util {
    private Util() {
    }

    /** Index of the last element below value (or equal, when inclusive); -1 if none (0 when stayInBounds). */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (array[i] < value || inclusive && array[i] == value) index = i;
            else break;
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** Index of the first element above value (or equal, when inclusive); array.length if none (last index when stayInBounds). */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = array.length;
        for (int i = 0; i < array.length; i++) {
            if (array[i] > value || inclusive && array[i] == value) {
                index = i;
                break;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }
}

/*
 * Boxes the values of an int array that is passed in as an Object into a new ArrayList.
 */
package app.player;

import java.util.ArrayList;
import java.util.List;

public class IntArrayConverter {

  public static List<Integer> toIntList(Object array) {
    int[] integers;
    try {
      // A non-int[] argument throws ClassCastException, which is printed and leaves an empty list;
      // null casts without error and also gives an empty list; {4, 7} becomes [4, 7].
      integers = (int[]) array;
    } catch (Exception e) {
      e.printStackTrace();
      integers = null;
    }
    ArrayList<Integer> intList = new ArrayList<>();
    if (integers != null) {
      for (int i = 0; i < integers.length; i++) {
        intList.add(integers[i]);
      }
    }
    return intList;
  }
}

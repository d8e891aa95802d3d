/*
 * Converts each primitive type to its wrapper object for code that must hand back an Object.
 * Boolean and Byte use autoboxing, so they come from the wrappers' cached instances. The other six
 * call the wrapper constructor and produce a new object each time, so identity comparisons on
 * their results do not match equal values.
 */
package coroutines.internal;

import kotlin.SinceKotlin;

import ob.a0_2;

import org.jetbrains.annotations.NotNull;

public final class PrimitiveBoxingKt {
   @a0_2
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Boolean boxBoolean(boolean value) {
      return value;
   }

   @a0_2
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Byte boxByte(byte value) {
      return value;
   }

   @a0_2
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Character boxChar(char value) {
      return new Character(value);
   }

   @a0_2
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Double boxDouble(double value) {
      return new Double(value);
   }

   @a0_2
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Float boxFloat(float value) {
      return new Float(value);
   }

   @a0_2
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Integer boxInt(int value) {
      return new Integer(value);
   }

   @a0_2
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Long boxLong(long value) {
      return new Long(value);
   }

   @a0_2
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Short boxShort(short value) {
      return new Short(value);
   }
}

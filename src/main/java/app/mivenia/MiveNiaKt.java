/*
 * Static helpers that apply AND, OR, XOR and NOT to byte and short values. Java promotes the
 * operands to int, so each result is cast back to the original width.
 */
package app.mivenia;

import Db.f_2;

import ob.g0_2;

public final class MiveNiaKt {
   @f_2
   @g0_2(version = "1.1")
   public static final byte andByte(byte value, byte other) {
      return (byte) (value & other);
   }

   @f_2
   @g0_2(version = "1.1")
   public static final short andShort(short value, short other) {
      return (short) (value & other);
   }

   @f_2
   @g0_2(version = "1.1")
   public static final byte invByte(byte value) {
      // Example: invByte((byte) 0x0F) computes ~15 = -16 as an int, and the cast keeps the low
      // eight bits, 0xF0, which is still -16.
      return (byte) ~value;
   }

   @f_2
   @g0_2(version = "1.1")
   public static final short invShort(short value) {
      return (short) ~value;
   }

   @f_2
   @g0_2(version = "1.1")
   public static final byte orByte(byte value, byte other) {
      return (byte) (value | other);
   }

   @f_2
   @g0_2(version = "1.1")
   public static final short orShort(short value, short other) {
      return (short) (value | other);
   }

   @f_2
   @g0_2(version = "1.1")
   public static final byte xorByte(byte value, byte other) {
      return (byte) (value ^ other);
   }

   @f_2
   @g0_2(version = "1.1")
   public static final short xorShort(short value, short other) {
      return (short) (value ^ other);
   }
}

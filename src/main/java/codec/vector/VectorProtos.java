/*
 * Nano protocol-buffer message with three optional floats (fields 1 to 3) and a repeated float
 * list (field 4), encoded and decoded through the nano runtime's coded streams. Setters, clear
 * methods and the decoder keep presenceBits in step with the optional fields.
 * computeSerializedSize and writeTo read the same bits, so only set fields are sized and written.
 * Decoding merges into the current object: optional fields are overwritten, while repeated floats
 * are appended to whatever values already holds.
 */
package codec.vector;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface VectorProtos {

    public static final class VectorMessage extends MessageNano implements Cloneable {

        /**
         * Repeated field 4; reset points it at the shared empty array, and a null or empty array
         * means nothing is sized or written.
         */
        public float[] values;
        public float valueX;
        public float valueY;
        public float valueZ;
        /**
         * Bit 1 marks valueX as set, bit 2 valueY and bit 4 valueZ; a float at 0.0 with its bit
         * clear is not serialized, but one set to 0.0 through its setter is.
         */
        public int presenceBits;

        /**
         * Volatile so a thread that reads it as non-null also sees the finished array built under
         * the lock.
         */
        public static volatile VectorMessage[] emptyCache;

        public VectorMessage() {
            reset();
        }

        public static VectorMessage[] getEmptyArray()
        {
            // Double-checked: the unlocked test skips locking once the array exists, and the test
            // inside the lock stops two racing threads from each creating one.
            if (emptyCache == null)
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (emptyCache == null)
                        emptyCache = new VectorMessage[0];
                }

            return emptyCache;
        }

        /**
         * Starts from a freshly reset message, so the result holds only what the stream supplies
         * before its end or an end-group tag.
         */
        public static VectorMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            VectorMessage msg = new VectorMessage();
            msg.mergeFromStream(input);
            return msg;
        }
        public static VectorMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            VectorMessage msg = new VectorMessage();
            // The nano runtime wraps the bytes in a coded input and calls mergeFrom, which
            // forwards to mergeFromStream.
            MessageNano.mergeFrom(msg, data, 0, data.length);
            return msg;
        }

        /**
         * Setters record presence along with the value, so writeTo emits the field even for 0.0;
         * each returns this for chaining.
         */
        public VectorMessage setValueX(float value) {
            this.valueX = value;
            presenceBits |= 1;
            return this;
        }
        public VectorMessage setValueY(float value) {
            this.valueY = value;
            presenceBits |= 2;
            return this;
        }

        public VectorMessage setValueZ(float value) {
            this.valueZ = value;
            presenceBits |= 4;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = 0;

            // Each set float costs one tag byte plus four data bytes, so X, Y and Z all set add 15
            // bytes.
            if ((presenceBits & 1) != 0) size += CodedOutputByteBufferNano.computeFloatSize(1, valueX);
            if ((presenceBits & 2) != 0) size += CodedOutputByteBufferNano.computeFloatSize(2, valueY);
            if ((presenceBits & 4) != 0) size += CodedOutputByteBufferNano.computeFloatSize(3, valueZ);
            if (values != null && values.length > 0) {
                // Four bytes per float: with 3 values dataLen is 12, and the total added is 12 + 1
                // + 1 = 14.
                int dataLen = values.length * 4;
                // one tag byte, the length prefix and the packed floats
                return size + dataLen + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataLen);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFromStream(input);
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 1) != 0) output.writeFloat(1, valueX);
            if ((presenceBits & 2) != 0) output.writeFloat(2, valueY);
            if ((presenceBits & 4) != 0) output.writeFloat(3, valueZ);
            if (values != null && values.length > 0) {
                int dataLen = values.length * 4;
                // Field 4 with wire type 2 (length-delimited) gives tag 34, a single varint byte,
                // matching the one tag byte counted in computeSerializedSize.
                int tag = (4 << 3) | 2;
                output.writeRawVarint32(tag);
                // The length prefix counts bytes, not values; the loop then writes each float as 4
                // raw bytes with no per-element tag.
                output.writeRawVarint32(dataLen);
                for (int i = 0; i < values.length; i++) {
                    output.writeFloatNoTag(values[i]);
                }
            }
        }

        public VectorMessage reset() {
            // Clearing the bits together with the values leaves every optional field unset, so
            // writeTo emits nothing until a setter or decode runs.
            presenceBits = 0;
            valueX = 0.0f;
            valueY = 0.0f;
            valueZ = 0.0f;
            values = WireFormatNano.EMPTY_FLOAT_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Clear methods zero the value and drop its presence bit, so the field is no longer sized
         * or written.
         */
        public VectorMessage clearValueX() {
            valueX = 0.0f;
            presenceBits &= ~1;
            return this;
        }
        public VectorMessage clearValueY() {
            valueY = 0.0f;
            presenceBits &= ~2;
            return this;
        }
        public VectorMessage clearValueZ() {
            valueZ = 0.0f;
            presenceBits &= ~4;
            return this;
        }

        @Override
        public VectorMessage clone() {
            VectorMessage copy;
            try {
                // The class implements Cloneable, so the catch below exists only to satisfy the
                // checked exception.
                copy = (VectorMessage) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
            // super.clone copies fields shallowly, so a non-empty array is copied here to keep the
            // copy's values independent; an empty array has nothing to change and stays shared.
            if (values != null && values.length > 0)
                copy.values = (float[]) values.clone();

            return copy;
        }

        public float getValueX() {
            return valueX;
        }

        public float getValueY() {
            return valueY;
        }

        public float getValueZ() {
            return valueZ;
        }

        /**
         * Presence comes from the bits, which tells a set 0.0 apart from an unset field where the
         * getter alone cannot.
         */
        public boolean hasValueX() {
            return (presenceBits & 1) != 0;
        }

        public boolean hasValueY() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasValueZ() {
            return (presenceBits & 4) != 0;
        }


        /**
         * Dispatches on the full tag value, the field number shifted left 3 bits with the wire
         * type in the low 3 bits; tag 0 means end of input.
         */
        public VectorMessage mergeFromStream(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == ((1 << 3) | 5)) {
                    // Tag 13 is field 1 with wire type 5 (fixed 32-bit); Y and Z arrive as tags 21
                    // and 29, and a repeated tag overwrites the earlier value.
                    valueX = input.readFloat();
                    presenceBits |= 1;
                } else if (tag == ((2 << 3) | 5)) {
                    valueY = input.readFloat();
                    presenceBits |= 2;
                } else if (tag == ((3 << 3) | 5)) {
                    valueZ = input.readFloat();
                    presenceBits |= 4;
                } else if (tag == ((4 << 3) | 2)) {
                    // packed repeated floats
                    int length = input.readRawVarint32();
                    // Caps reading at this field's bytes so the float reads cannot run into the
                    // next field; popLimit restores the outer limit afterwards.
                    int oldLimit = input.pushLimit(length);
                    // At four bytes per float, a length of 12 gives 3 values.
                    int count = length / 4;
                    // The first pass reads all count floats and then rewinds to startPos, so a
                    // short field throws before the array is allocated; the second loop reads the
                    // same bytes into place.
                    int startPos = input.getPosition();
                    for (int n = 0; n < count; n++) {
                        input.readFloat();
                    }
                    input.rewindToPosition(startPos);
                    // Appends rather than replaces: the existing values are copied first, so 2
                    // existing plus 3 new values give an array of 5.
                    int i = values == null ? 0 : values.length;
                    float[] arr = new float[i + count];
                    if (i != 0) System.arraycopy(values, 0, arr, 0, i);
                    while (i < arr.length) {
                        arr[i++] = input.readFloat();
                    }
                    values = arr;
                    input.popLimit(oldLimit);
                } else if (tag == ((4 << 3) | 5)) {
                    // unpacked repeated floats, one tag per value
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
                    // count is the number of consecutive entries carrying this tag, including the
                    // one whose tag was just read.
                    int i = values == null ? 0 : values.length;
                    float[] arr = new float[i + count];
                    if (i != 0) System.arraycopy(values, 0, arr, 0, i);
                    // Stops one short of the end: each pass reads a float and then consumes the
                    // next entry's tag, while the last float is read after the loop without a tag
                    // read, leaving the following tag for the outer readTag.
                    for (int end = arr.length - 1; i < end; i++) {
                        arr[i] = input.readFloat();
                        input.readTag();
                    }
                    arr[i] = input.readFloat();
                    values = arr;
                } else if (!input.skipField(tag)) {
                    // skipField returns false on an end-group tag, which ends decoding of this
                    // message; other unknown fields are skipped and dropped.
                    break;
                }
            }
            return this;
        }
    }
}

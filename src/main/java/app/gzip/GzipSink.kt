package app.gzip

import java.io.IOException
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlin.math.min

class GzipSink(
  sink: Sink
) : Sink {

  val bufferedSink: RealBufferedSink = RealBufferedSink(sink).apply {
    // Write the gzip header directly into the buffer.
    buffer.k2(0x1f8b) // ID1, ID2
    buffer.o1(8) // CM = Deflate
    buffer.o1(0) // FLG
    buffer.R1(0) // MTIME
    buffer.o1(0) // XFL
    buffer.o1(0) // OS
  }

  @JvmName("-deprecated_deflater")
  @Deprecated(
    "moved to val",
    replaceWith = ReplaceWith(expression = "deflater"),
    level = DeprecationLevel.ERROR
  )
  fun deprecatedDeflater(): Deflater = deflater

  @get:JvmName("deflater")
  val deflater: Deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)

  val deflaterSink = DeflaterSink(bufferedSink, deflater)

  var closed = false
  val crc: CRC32 = CRC32()

  override fun write(source: Buffer, byteCount: Long) {
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }
    if (byteCount == 0L) return

    updateCrc(source, byteCount)
    deflaterSink.write(source, byteCount)
  }

  @Throws(IOException::class)
  override fun flush() {
    deflaterSink.flush()
  }

  override fun timeout(): Timeout = bufferedSink.sink.timeout()

  @Throws(IOException::class)
  override fun close() {
    if (closed) return

    // This method delegates to the DeflaterSink for finishing the deflate process
    // but this object is responsible for finishing the sequence of Gzip segments.
    var thrown: Throwable? = null
    try {
      deflaterSink.finishDeflate()
      writeFooter()
    } catch (t: Throwable) {
      thrown = t
    }

    try {
      deflater.end()
    } catch (t: Throwable) {
      if (thrown == null) thrown = t
    }

    try {
      bufferedSink.close()
    } catch (t: Throwable) {
      if (thrown == null) thrown = t
    }

    closed = true

    if (thrown != null) throw thrown
  }

  // Gzip trailer: CRC32 of the uncompressed data, then its size.
  @Throws(IOException::class)
  fun writeFooter() {
    bufferedSink.m1(crc.value.toInt())
    bufferedSink.m1(deflater.bytesRead.toInt())
  }

  fun updateCrc(buffer: Buffer, byteCount: Long) {
    var byteCount = byteCount
    var head = buffer.head
    while (byteCount > 0) {
      val segmentLength = min(byteCount, (head!!.limit - head.pos).toLong()).toInt()
      crc.update(head.data, head.pos, segmentLength)
      byteCount -= segmentLength.toLong()
      head = head.next
    }
  }

}

// Stand-in for the shop's image servers: every image URL the local shop server gets answers with a
// plain solid PNG made here (no image files are stored or fetched).
package server.stub

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

object PlaceholderPng {

    /** A solid square PNG whose colour follows the path, so different images look different. */
    fun forPath(path: String, size: Int = 64): ByteArray {
        val hash = path.hashCode()
        // Mid-range channels keep the colour from turning black or white.
        val r = 64 + (hash and 0x7F)
        val g = 64 + ((hash shr 8) and 0x7F)
        val b = 64 + ((hash shr 16) and 0x7F)
        return solid(size, size, r, g, b)
    }

    fun solid(width: Int, height: Int, r: Int, g: Int, b: Int): ByteArray {
        // Each row: filter byte 0, then RGB triples.
        val raw = ByteArray(height * (1 + width * 3))
        var i = 0
        repeat(height) {
            raw[i++] = 0
            repeat(width) {
                raw[i++] = r.toByte(); raw[i++] = g.toByte(); raw[i++] = b.toByte()
            }
        }
        val deflater = Deflater()
        deflater.setInput(raw)
        deflater.finish()
        val compressed = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer))
        }
        deflater.end()

        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().also {
            DataOutputStream(it).apply {
                writeInt(width); writeInt(height)
                writeByte(8)  // bit depth
                writeByte(2)  // colour type: RGB
                writeByte(0); writeByte(0); writeByte(0) // compression, filter, interlace
            }
        }.toByteArray()
        chunk(out, "IHDR", header)
        chunk(out, "IDAT", compressed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val stream = DataOutputStream(out)
        stream.writeInt(data.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        stream.write(typeBytes)
        stream.write(data)
        val crc = CRC32()
        crc.update(typeBytes)
        crc.update(data)
        stream.writeInt(crc.value.toInt())
    }
}

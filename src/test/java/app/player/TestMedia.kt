/*
 * Builds MP4 files from nested boxes in memory. box prefixes its parts with a size and a
 * four-character type, bytes captures DataOutputStream writes, and trak assembles one track around
 * a sample entry. write produces an ftyp box and a moov box holding the movie header, one video
 * track and one sound track per language; no other boxes are written.
 */
package app.player

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

/** Writes the header of an MP4 file: a video track of the codec, size and length asked, and an AAC track per language (packed ISO 639). */
object TestMedia {
    /**
     * The size counts the 4-byte length and the 4-byte type, so a 12-byte body gives 20.
     * writeBytes keeps only the low byte of each char, so type must be four ASCII characters.
     */
    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { a, b -> a + b }
        return bytes { writeInt(body.size + 8); writeBytes(type); write(body) }
    }

    private fun bytes(block: DataOutputStream.() -> Unit): ByteArray =
        ByteArrayOutputStream().also { DataOutputStream(it).block() }.toByteArray()

    /**
     * stts holds one run of samples, each delta ticks long, so the track lasts samples*delta
     * ticks, matching the duration written in mdhd.
     */
    private fun trak(handler: String, timescale: Int, samples: Int, delta: Int, width: Int, height: Int, entry: ByteArray, language: Int = 0x15c7) = box("trak",
        box("tkhd", bytes { writeInt(7); repeat(5) { writeInt(0) }; write(ByteArray(52)); writeInt(width shl 16); writeInt(height shl 16) }),
        box("mdia",
            box("mdhd", bytes { repeat(3) { writeInt(0) }; writeInt(timescale); writeInt(samples * delta); writeShort(language); writeShort(0) }),
            box("hdlr", bytes { writeInt(0); writeInt(0); writeBytes(handler); write(ByteArray(13)) }),
            box("minf", box("stbl",
                box("stsd", bytes { writeInt(0); writeInt(1) }, entry),
                box("stts", bytes { writeInt(0); writeInt(1); writeInt(samples); writeInt(delta) })))))

    fun write(file: File, codec: String = "avc1", seconds: Int = 2, fps: Int = 10, width: Int = 320, height: Int = 180,
              languages: List<Int> = listOf(0x15c7)): File {
        // codec becomes the sample entry's type, so a name such as "zzzz" yields a track no
        // decoder knows.
        val video = box(codec, bytes {
            write(ByteArray(6)); writeShort(1); write(ByteArray(16)); writeShort(width); writeShort(height)
            writeInt(0x480000); writeInt(0x480000); writeInt(0); writeShort(1); write(ByteArray(32)); writeShort(0x18); writeShort(-1)
        }, box("avcC", bytes { writeByte(1); writeByte(100); writeByte(0); writeByte(31); writeByte(0xff); writeByte(0xe0) }))
        val audio = box("mp4a", bytes { write(ByteArray(6)); writeShort(1); write(ByteArray(8)); writeShort(2); writeShort(16); writeInt(0); writeInt(44100 shl 16) })
        // mvhd uses 1000 ticks per second, so a 3-second file declares 3000.
        file.writeBytes(box("ftyp", bytes { writeBytes("isom"); writeInt(0x200); writeBytes("isomavc1") }) + box("moov",
            box("mvhd", bytes { repeat(3) { writeInt(0) }; writeInt(1000); writeInt(seconds * 1000); write(ByteArray(80)) }),
            trak("vide", fps * 100, seconds * fps, 100, width, height, video),
            *languages.map { trak("soun", 44100, seconds * 43, 1024, 0, 0, audio, it) }.toTypedArray()))
        return file
    }
}

/*
 * Static helpers for byte formatting, range checks and comparison, plus one that tags a Koin bean
 * definition through its properties map. None of them keep state.
 */
package app.util.bytes

object ByteUtils {
    @JvmStatic
    fun Byte.byteToHex(): String {
        val result = CharArray(2)
        // The high nibble is emitted first, then the low one; each value 0..15 indexes HEX_DIGIT_CHARS,
        // so 0x3C uses indices 3 then 12.
        result[0] = HexDigits.HEX_DIGIT_CHARS[(this.toInt() shr 4) and 0xf]
        result[1] = HexDigits.HEX_DIGIT_CHARS[this.toInt() and 0xf]
        return String(result)
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // The OR is negative if either value is negative. Comparing size - offset avoids overflow
        // in offset + byteCount. For example, size 10, offset 8 and byteCount 3 gives 2 < 3, so it
        // throws.
        if (offset.or(byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    @JvmStatic
    fun ByteArray.rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int,
    ): Boolean {
        // There is no bounds check, and a byteCount of 0 returns true.
        for (i in 0 until byteCount) {
            if (this[i + offset] != other[i + otherOffset]) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun org.koin.core.definition.BeanDefinition<*>.markViewModel() {
        properties["isViewModel"] = true
    }

}

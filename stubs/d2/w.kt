// Stub of the key event channel's character combiner: joins a dead key with the key after it.
package d2

import android.view.KeyCharacterMap

class w {
    // The accent of the dead key pressed last, 0 when none is held.
    private var accent = 0

    // A code point with the COMBINING_ACCENT bit is a dead key: its accent is held (joined with one
    // already held) and given back. The next code point is combined with the held accent when the
    // two make one character, and the accent is dropped either way.
    fun a(codePoint: Int): Char {
        if (codePoint and KeyCharacterMap.COMBINING_ACCENT != 0) {
            val plain = codePoint and KeyCharacterMap.COMBINING_ACCENT_MASK
            accent = if (accent != 0) KeyCharacterMap.getDeadChar(accent, plain) else plain
            return plain.toChar()
        }
        var character = codePoint.toChar()
        if (accent != 0) {
            val combined = KeyCharacterMap.getDeadChar(accent, codePoint)
            if (combined > 0) character = combined.toChar()
            accent = 0
        }
        return character
    }
}

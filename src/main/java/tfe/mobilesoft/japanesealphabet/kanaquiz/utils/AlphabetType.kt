/*
 * Pairs the two alphabet types with the integer codes 0 and 1.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import androidx.annotation.Keep

@Keep
enum class AlphabetType(val value: Int) {
    HIRAGANA(0),
    KATAKANA(1)
}

/*
 * Lists three prompt-to-answer pairings, coded 0 to 2, such as romaji to alphabet.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import androidx.annotation.Keep

@Keep
enum class FreakingType(val value: Int) {
    TYPE_1_SOUND_JP_TO_JP_ALPHABET(0),
    TYPE_2_JP_ALPHABET_TO_ROMAJI(1),
    TYPE_3_ROMAJI_TO_JP_ALPHABET(2)
}

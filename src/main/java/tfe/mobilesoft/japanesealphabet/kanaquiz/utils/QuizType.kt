/*
 * Three quiz modes whose Int values 0 to 2 are what SessionManager saves, defaulting to the first.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import androidx.annotation.Keep

@Keep
enum class QuizType(val value: Int) {
    TYPE_1_SOUND_JP_TO_JP_ALPHABET(0),
    TYPE_2_JP_ALPHABET_TO_ROMAJI(1),
    TYPE_3_ROMAJI_TO_JP_ALPHABET(2)
}

/*
 * Lists three alphabet levels, each tied to an integer code from 0 to 2.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

enum class AlphabetLevel(val value: Int) {
    ALPHABET_LEVEL_1_BASIC(0),
    ALPHABET_LEVEL_2_DAKOUN(1),
    ALPHABET_LEVEL_3_YOON(2)
}

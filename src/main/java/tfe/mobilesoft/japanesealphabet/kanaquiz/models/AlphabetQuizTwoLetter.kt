/*
 * Models one multiple-choice kana question whose four answer options are Int values, and lets it
 * travel through an Android Parcel. On construction, init picks the question value and calls
 * random3ButtonRemain for three distractors, drawn from a letter pool chosen by quiz type,
 * alphabet type and level. It then appends the correct value and shuffles, so allAnswers ends with
 * four entries in random order. Parceling stores the five constructor values, the answered flag
 * and the question value, but not allAnswers, which init draws again when the object is read back.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Collections
import java.util.LinkedList

import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.QuizType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraYoon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataYoon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayRomajiBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayRomajiDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayRomajiYoon

data class AlphabetQuizTwoLetter(
    val letterRomaji: Int,
    val letterJapanese: Int,
    val typeLetter: Int,
    val levelLetter: Int,
    val quizType: Int
) : Parcelable {
    /**
     * Starts false and changes only through callers or the parcel constructor. It travels in the
     * parcel, but equals, hashCode and toString ignore it.
     */
    var isAnswerIsTrueOrFalse: Boolean = false
    /**
     * Stays empty when quizType matches neither branch in init; otherwise it holds four values
     * with the correct one at a random position.
     */
    var allAnswers: MutableList<Int> = ArrayList()
    /**
     * Shown as the question: letterJapanese for the Japanese-to-romaji case, letterRomaji for
     * romaji-to-Japanese, and 0 when neither branch runs.
     */
    var questionByLetter: Int = 0

    init {
        if (quizType == QuizType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value) {
            // show letter japan -> read romaji 4 button
            this.questionByLetter = letterJapanese
            // The returned list is a three-element view over a LinkedList, so the add below grows
            // both the backing list and the view to four.
            this.allAnswers = random3ButtonRemain(letterRomaji, typeLetter, levelLetter, quizType)
            allAnswers.add(letterRomaji)
        } else if (quizType == QuizType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value) {
            // show letter romaji -> find alphabet japan
            this.questionByLetter = letterRomaji
            this.allAnswers = random3ButtonRemain(letterJapanese, typeLetter, levelLetter, quizType)
            allAnswers.add(letterJapanese)
        }
        // Because of this shuffle, two instances built from the same values can place the correct
        // answer at different indexes.
        Collections.shuffle(allAnswers)
    }

    /**
     * The reads must follow the order used by writeToParcel. Calling the primary constructor
     * reruns init, so allAnswers is drawn afresh and can differ from the sender's options;
     * questionByLetter is then overwritten with the stored value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        isAnswerIsTrueOrFalse = parcel.readByte().toInt() != 0
        questionByLetter = parcel.readInt()
    }

    /**
     * Builds a pool from quizType, typeLetter and levelLetter and drops rowWasRemoved from it. It
     * returns the first three entries after a shuffle. For the Japanese-to-romaji case the pool
     * depends only on levelLetter. subList(0, 3) needs at least three entries left after removal,
     * so a combination that matches no branch leaves the pool empty and throws
     * IndexOutOfBoundsException.
     */
    private fun random3ButtonRemain(
        rowWasRemoved: Int,
        typeLetter: Int,
        levelLetter: Int,
        quizType: Int
    ): MutableList<Int> {
        val listRandom: MutableList<Int> = LinkedList()
        if (quizType == FreakingType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value) {
            if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value) {
                listRandom.addAll(arrayRomajiBasic)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value) {
                listRandom.addAll(arrayRomajiDakuon)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_3_YOON.value) {
                listRandom.addAll(arrayRomajiYoon)
            }
        } else if (quizType == FreakingType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value) {
            if (typeLetter == AlphabetType.HIRAGANA.value) {
                if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value) {
                    listRandom.addAll(arrayHiraBasic)
                } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value) {
                    listRandom.addAll(arrayHiraDakuon)
                } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_3_YOON.value) {
                    listRandom.addAll(arrayHiraYoon)
                }
            } else if (typeLetter == AlphabetType.KATAKANA.value) {
                if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value) {
                    listRandom.addAll(arrayKataBasic)
                } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value) {
                    listRandom.addAll(arrayKataDakuon)
                } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_3_YOON.value) {
                    listRandom.addAll(arrayKataYoon)
                }
            }
        }

        // Remove vị trí đã có ở ô chọn 1. Ví dụ bấm a => remove a
        listRandom.remove(rowWasRemoved)
        // The remove above works by value, not by index, and drops only the first match. Shuffling
        // before taking the first three makes the distractors random.
        Collections.shuffle(listRandom)
        return listRandom.subList(0, 3)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(letterRomaji)
        dest.writeInt(letterJapanese)
        dest.writeInt(typeLetter)
        dest.writeInt(levelLetter)
        dest.writeInt(quizType)
        // The Boolean is stored as one byte, 1 or 0, and the parcel constructor turns it back into
        // true for any nonzero byte.
        dest.writeByte(if (isAnswerIsTrueOrFalse) 1.toByte() else 0)
        dest.writeInt(questionByLetter)
    }

    /**
     * Only the five constructor values count, so questions that differ in shuffled answers or in
     * the answered flag still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlphabetQuizTwoLetter) return false
        return letterRomaji == other.letterRomaji && letterJapanese == other.letterJapanese && typeLetter == other.typeLetter && levelLetter == other.levelLetter && quizType == other.quizType
    }

    override fun hashCode(): Int {
        // Example: letterRomaji 1 with the other four values 0 steps through 1, 31, 961, 29791 and
        // 923521; large inputs wrap on Int overflow.
        var result = letterRomaji
        result = 31 * result + letterJapanese
        result = 31 * result + typeLetter
        result = 31 * result + levelLetter
        result = 31 * result + quizType
        return result
    }

    override fun toString(): String {
        return "AlphabetQuizTwoLetter(letterRomaji=$letterRomaji, letterJapanese=$letterJapanese, typeLetter=$typeLetter, levelLetter=$levelLetter, quizType=$quizType)"
    }

    /**
     * The Android framework calls this creator to rebuild single instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AlphabetQuizTwoLetter> {
        override fun createFromParcel(parcel: Parcel): AlphabetQuizTwoLetter {
            return AlphabetQuizTwoLetter(parcel)
        }

        override fun newArray(size: Int): Array<AlphabetQuizTwoLetter?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Quiz item for a true-or-false round. Each instance pairs a letter's romaji, Japanese letter and
 * sound with a shown answer. A coin flip at construction picks that answer: either the correct
 * Japanese letter, or a different letter drawn from the list for the same type and level.
 * freakingIsTrueOrFalse records which case was chosen, while isAnswerIsTrueOrFalse is left for
 * callers to set. The Parcel constructor first runs the primary constructor, random draw included,
 * then overwrites the three mutable fields with the saved values.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.models

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedList
import java.util.Random

import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraYoon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataYoon

data class AlphabetFreakingOneSound(
    val letterRomaji: Int,
    val letterJapanese: Int,
    val sound: Int,
    val typeLetter: Int,
    val levelLetter: Int
) : Parcelable {


    /**
     * True when answer holds letterJapanese, and false when it holds a wrong letter.
     */
    var freakingIsTrueOrFalse = false

    var answer = 0

    /**
     * This class only sets it when restoring from a Parcel; it starts as false.
     */
    var isAnswerIsTrueOrFalse = false

    init {
        // true là click vào letterJapanese
        //false là click vào random
        this.answer = if (randomTrueOrFalse()) {
            //if =true
            freakingIsTrueOrFalse = true
            this.letterJapanese // đây là giá trị đúng xảy ra khi random true
        } else {
            //if !=true
            freakingIsTrueOrFalse = false
            // lấy ngẫu nhiên một ký tự sai: bỏ this.letterJapanese khỏi mảng rồi xáo trộn
            random3ButtonRemain(this.letterJapanese, typeLetter, levelLetter)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
        ,
        parcel.readInt()
    ) {
        // The reads must mirror writeToParcel: five ints, two bytes, then answer. They replace the
        // values the init block has just randomised.
        this.isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
        this.freakingIsTrueOrFalse = parcel.readByte() != 0.toByte()
        this.answer = parcel.readInt()
    }


    /**
     * Picks the pool for the given type and level, drops the correct letter, shuffles, and returns
     * the first element. If type or level matches no known value, the list stays empty and
     * indexing it throws IndexOutOfBoundsException.
     */
    private fun random3ButtonRemain(letterWasRemoved: Int, typeLetter: Int, levelLetter: Int): Int {   //return 1 item of list after filter
        val mListItem = LinkedList<Int>()

        if (typeLetter == AlphabetType.HIRAGANA.value) {
            if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value) {
                mListItem.addAll(arrayHiraBasic)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value) {
                mListItem.addAll(arrayHiraDakuon)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_3_YOON.value) {
                mListItem.addAll(arrayHiraYoon)
            }
        } else if (typeLetter == AlphabetType.KATAKANA.value) {
            if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value) {
                mListItem.addAll(arrayKataBasic)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value) {
                mListItem.addAll(arrayKataDakuon)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_3_YOON.value) {
                mListItem.addAll(arrayKataYoon)
            }
        }

        // This removes the first element equal to the value, not the element at that index. For
        // example, pool [a, b, c] with letterJapanese b becomes [a, c]. If the value is absent,
        // nothing is removed.
        mListItem.remove(letterWasRemoved)
        mListItem.shuffle()
        return mListItem[0]
    }

    private fun randomTrueOrFalse(): Boolean {
        val random = Random()
        return random.nextBoolean()  //nếu trả lời thật là true, trả lời dối là false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(letterRomaji)
        parcel.writeInt(letterJapanese)
        parcel.writeInt(sound)
        parcel.writeInt(typeLetter)
        parcel.writeInt(levelLetter)
        // Each boolean is written as a single byte, 1 or 0, which the Parcel constructor turns
        // back into a boolean with != 0.
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
        parcel.writeByte(if (freakingIsTrueOrFalse) 1 else 0)
        parcel.writeInt(answer)
    }

    companion object CREATOR : Parcelable.Creator<AlphabetFreakingOneSound> {
        override fun createFromParcel(parcel: Parcel): AlphabetFreakingOneSound {
            return AlphabetFreakingOneSound(parcel)
        }

        override fun newArray(size: Int): Array<AlphabetFreakingOneSound?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Builds one multiple-choice item for a sound. It holds the correct Japanese letter plus three
 * wrong letters from the same hiragana or katakana pool, in random order. init calls
 * random3ButtonRemain for the wrong letters, appends the correct one and shuffles. Only the five
 * constructor values and isAnswerIsTrueOrFalse are parcelled, so an item rebuilt from a parcel
 * gets a freshly drawn allAnswers.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.models

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.LinkedList
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraYoon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataYoon

data class AlphabetQuizOneSound(
    val letterRomaji: Int,
    val letterJapanese: Int,
    val sound: Int,
    val typeLetter: Int,
    val levelLetter: Int
) : Parcelable {

    /**
     * Replaced in init by a subList view over the drawn pool, which holds four letters once init
     * ends.
     */
    var allAnswers: MutableList<Int> = ArrayList()
    var isAnswerIsTrueOrFalse = false


    /**
     * Runs init through the primary constructor, so allAnswers is drawn anew, not restored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
    }

    init {
        // Three random wrong letters plus the correct one, in random order
        allAnswers = random3ButtonRemain(letterJapanese, typeLetter, levelLetter)
        // Adding through the subList view inserts into the backing pool at index 3 and grows the
        // view to four entries.
        allAnswers.add(letterJapanese)
        allAnswers.shuffle()
    }

    /**
     * Selects the pool by typeLetter and levelLetter, drops the correct letter, shuffles, and
     * keeps the first three. The pool needs at least three entries after removal; otherwise
     * subList throws IndexOutOfBoundsException.
     */
    private fun random3ButtonRemain(
        rowWasRemoved: Int,
        typeLetter: Int,
        levelLetter: Int
    ): MutableList<Int> {
        // The lazy delegate creates the list on first use just below, so it acts as a plain local
        // list.
        val arrayList by lazy { LinkedList<Int>() }

        if (typeLetter == AlphabetType.HIRAGANA.value) {
            if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value) {
                arrayList.addAll(arrayHiraBasic)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value) {
                arrayList.addAll(arrayHiraDakuon)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_3_YOON.value) {
                arrayList.addAll(arrayHiraYoon)
            }
        } else if (typeLetter == AlphabetType.KATAKANA.value) {
            if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value) {
                arrayList.addAll(arrayKataBasic)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value) {
                arrayList.addAll(arrayKataDakuon)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_3_YOON.value) {
                arrayList.addAll(arrayKataYoon)
            }
        }

        // Removes by element, not index, so the correct letter is not among the three drawn unless
        // the pool lists it twice.
        arrayList.remove(rowWasRemoved)
        arrayList.shuffle()
        return arrayList.subList(0, 3)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only constructor values, so items whose answer order differs are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlphabetQuizOneSound) return false

        if (letterRomaji != other.letterRomaji) return false
        if (letterJapanese != other.letterJapanese) return false
        if (sound != other.sound) return false
        if (typeLetter != other.typeLetter) return false
        if (levelLetter != other.levelLetter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = letterRomaji
        result = 31 * result + letterJapanese
        result = 31 * result + sound
        result = 31 * result + typeLetter
        result = 31 * result + levelLetter
        return result
    }

    /**
     * Must match the Parcel constructor's read order. allAnswers is not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(letterRomaji)
        parcel.writeInt(letterJapanese)
        parcel.writeInt(sound)
        parcel.writeInt(typeLetter)
        parcel.writeInt(levelLetter)
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AlphabetQuizOneSound> {
        override fun createFromParcel(parcel: Parcel): AlphabetQuizOneSound {
            return AlphabetQuizOneSound(parcel)
        }

        override fun newArray(size: Int): Array<AlphabetQuizOneSound?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "AlphabetQuizOneSound(letterRomaji=$letterRomaji, letterJapanese=$letterJapanese, sound=$sound, typeLetter=$typeLetter, levelLetter=$levelLetter)"
    }


}

/*
 * Builds one true-or-false quiz item. It pairs a question letter with a shown answer, which is
 * either the letter's real counterpart or a wrong letter drawn at random from the same pool. The
 * init block flips a coin and fills question, answer and freakingIsTrueOrFalse, and calls
 * random3ButtonRemain for the wrong case. freakingType decides which side is asked. writeToParcel
 * and the Parcel constructor must keep the same field order so the drawn state survives a parcel
 * round trip.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.models

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedList
import java.util.Random
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraYoon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataYoon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayRomajiBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayRomajiDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayRomajiYoon

/**
 * Only these five values take part in equals, hashCode and toString. Two items for the same letter
 * compare equal even when one shows a wrong answer.
 */
data class AlphabetFreakingTwoLetter(
    val letterRomaji: Int,
    val letterJapanese: Int,
    val typeLetter: Int,
    val levelLetter: Int,
    val freakingType: Int
) : Parcelable {

    /**
     * Starts as the Japanese letter. init sets it again for both known freaking types, and the
     * Parcel constructor then overwrites it with the stored value.
     */
    var question = letterJapanese
    /**
     * True when answer is the real counterpart of question, false when it is a drawn wrong letter.
     */
    var freakingIsTrueOrFalse = false
    /**
     * Stays 0 if the false branch meets a freakingType matching neither known type.
     */
    var answer = 0
    var isAnswerIsTrueOrFalse = false


    /**
     * Delegating to the primary constructor runs init, so a fresh random draw happens first. The
     * body then replaces that draw with the stored values, read in exactly the order writeToParcel
     * wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
        freakingIsTrueOrFalse = parcel.readByte() != 0.toByte()
        answer = parcel.readInt()
        question = parcel.readInt()
    }

    init {
        // Randomly decide whether the shown answer is the correct one or a wrong letter
        if (randomTrueOrFalse()) {
            freakingIsTrueOrFalse = true
            answer = letterRomaji
            // For a correct pair, TYPE_2 asks the Japanese letter and shows its romaji, and TYPE_3
            // does the reverse. Any other type keeps question as letterJapanese with answer
            // letterRomaji.
            if (freakingType == FreakingType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value) {
                question = letterJapanese
                answer = letterRomaji
            } else if (freakingType == FreakingType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value) {
                question = letterRomaji
                answer = letterJapanese
            }
        } else {
            freakingIsTrueOrFalse = false
            if (freakingType == FreakingType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value) {
                question = letterJapanese
                answer = random3ButtonRemain(letterRomaji, typeLetter, levelLetter, freakingType)
            } else if (freakingType == FreakingType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value) {
                question = letterRomaji
                answer = random3ButtonRemain(letterJapanese, typeLetter, levelLetter, freakingType)
            }

        }
    }

    /**
     * Builds the pool for the shown side. For TYPE_2 it takes romaji arrays chosen by level alone;
     * for TYPE_3 it takes hiragana or katakana arrays chosen by typeLetter and level. If no type
     * or level matches, the pool is empty and arrayList[0] throws IndexOutOfBoundsException.
     */
    private fun random3ButtonRemain(
        rowWasRemoved: Int,
        typeLetter: Int,
        levelLetter: Int,
        freakingType: Int
    ): Int {
        val arrayList = LinkedList<Int>()


        if (freakingType == FreakingType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value) {
            if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value) {
                arrayList.addAll(arrayRomajiBasic)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value) {
                arrayList.addAll(arrayRomajiDakuon)
            } else if (levelLetter == AlphabetLevel.ALPHABET_LEVEL_3_YOON.value) {
                arrayList.addAll(arrayRomajiYoon)
            }
        } else if (freakingType == FreakingType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value) {
            if (typeLetter == AlphabetType.HIRAGANA.value) {
                when {
                    levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value ->
                        arrayList.addAll(arrayHiraBasic)
                    levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value ->
                        arrayList.addAll(arrayHiraDakuon)
                    levelLetter == AlphabetLevel.ALPHABET_LEVEL_3_YOON.value ->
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
        }

        // remove takes the element, not an index, so the first occurrence of the correct letter is
        // dropped. After the shuffle, index 0 is a random wrong letter.
        arrayList.remove(rowWasRemoved)
        arrayList.shuffle()
        return arrayList[0]
    }

    private fun randomTrueOrFalse(): Boolean {
        // A new Random on each call gives every item an even chance of showing the correct answer.
        return Random().nextBoolean()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlphabetFreakingTwoLetter) return false

        if (letterRomaji != other.letterRomaji) return false
        if (letterJapanese != other.letterJapanese) return false
        if (typeLetter != other.typeLetter) return false
        if (levelLetter != other.levelLetter) return false
        if (freakingType != other.freakingType) return false

        return true
    }

    /**
     * Mixes the same five fields as equals, using multiplier 31. For example, values 1,2,3,4,5
     * give 33, 1026, 31810 and finally 986115.
     */
    override fun hashCode(): Int {
        var result = letterRomaji
        result = 31 * result + letterJapanese
        result = 31 * result + typeLetter
        result = 31 * result + levelLetter
        result = 31 * result + freakingType
        return result
    }

    /**
     * Writes the five constructor values, then both flags as byte 1 or 0, then answer and
     * question. The Parcel constructor reads in this order, so any change here must be mirrored
     * there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(letterRomaji)
        parcel.writeInt(letterJapanese)
        parcel.writeInt(typeLetter)
        parcel.writeInt(levelLetter)
        parcel.writeInt(freakingType)
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
        parcel.writeByte(if (freakingIsTrueOrFalse) 1 else 0)
        parcel.writeInt(answer)
        parcel.writeInt(question)
    }

    companion object CREATOR : Parcelable.Creator<AlphabetFreakingTwoLetter> {
        override fun createFromParcel(parcel: Parcel): AlphabetFreakingTwoLetter {
            return AlphabetFreakingTwoLetter(parcel)
        }

        override fun newArray(size: Int): Array<AlphabetFreakingTwoLetter?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "AlphabetFreakingTwoLetter(letterRomaji=$letterRomaji, letterJapanese=$letterJapanese, typeLetter=$typeLetter, levelLetter=$levelLetter, freakingType=$freakingType)"
    }


}

/*
 * Immutable record of four Int values for one chart letter. It is written to and read from a
 * Parcel in the fixed order nameJapan, nameRomaji, resIdGuideImage, resIdSound, and both
 * directions must keep that order.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.models

import android.os.Parcel
import android.os.Parcelable

data class LetterChart(val nameJapan: Int, val nameRomaji: Int, val resIdGuideImage: Int, val resIdSound: Int) :
    Parcelable {
    /**
     * Reads follow the order writeToParcel uses; swapping two reads would silently exchange those
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nameJapan)
        dest.writeInt(nameRomaji)
        dest.writeInt(resIdGuideImage)
        dest.writeInt(resIdSound)
    }

    /**
     * Compares all four values, the same ones hashCode combines with the multiplier 31. For
     * example, (1, 0, 0, 0) hashes to 1, 31, 961 and finally 29791.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LetterChart) return false
        return nameJapan == other.nameJapan && nameRomaji == other.nameRomaji && resIdGuideImage == other.resIdGuideImage && resIdSound == other.resIdSound
    }

    override fun hashCode(): Int {
        var result = nameJapan
        result = 31 * result + nameRomaji
        result = 31 * result + resIdGuideImage
        result = 31 * result + resIdSound
        return result
    }

    override fun toString(): String {
        return "LetterChart(nameJapan=$nameJapan, nameRomaji=$nameRomaji, resIdGuideImage=$resIdGuideImage, resIdSound=$resIdSound)"
    }

    /**
     * Creator used by the Android framework to rebuild LetterChart instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LetterChart> {
        override fun createFromParcel(parcel: Parcel): LetterChart {
            return LetterChart(parcel)
        }

        override fun newArray(size: Int): Array<LetterChart?> {
            return arrayOfNulls(size)
        }
    }
}

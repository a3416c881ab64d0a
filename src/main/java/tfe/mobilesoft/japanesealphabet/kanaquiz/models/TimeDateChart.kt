/*
 * Holds four Int values and passes them through a Parcel, with the same layout as NumberChart
 * minus numeralEng. It does not override equals, so comparison is by identity.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.models

import android.os.Parcel
import android.os.Parcelable

class TimeDateChart : Parcelable {
    val writtenJp: Int
    val writtenEng: Int
    val romanization: Int
    val sound: Int

    constructor(
        writtenJp: Int,
        writtenEng: Int,
        romanization: Int,
        sound: Int
    ) {
        this.writtenJp = writtenJp
        this.writtenEng = writtenEng
        this.romanization = romanization
        this.sound = sound
    }

    /**
     * Reads follow the write order in writeToParcel: writtenJp, writtenEng, romanization, sound.
     */
    constructor(parcel: Parcel) {
        writtenJp = parcel.readInt()
        writtenEng = parcel.readInt()
        romanization = parcel.readInt()
        sound = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(writtenJp)
        dest.writeInt(writtenEng)
        dest.writeInt(romanization)
        dest.writeInt(sound)
    }

    /**
     * Creator used by the Android framework to rebuild TimeDateChart instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TimeDateChart> {
        override fun createFromParcel(parcel: Parcel): TimeDateChart {
            return TimeDateChart(parcel)
        }

        override fun newArray(size: Int): Array<TimeDateChart?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds five Int values for one number entry and passes them through a Parcel in declaration
 * order. Unlike the data classes beside it, it defines no equals or hashCode, so two instances
 * with equal values are still different objects.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.models

import android.os.Parcel
import android.os.Parcelable

class NumberChart : Parcelable {
    val numeralEng: Int
    val writtenJp: Int
    val writtenEng: Int
    val romanization: Int
    val sound: Int

    constructor(
        numeralEng: Int,
        writtenJp: Int,
        writtenEng: Int,
        romanization: Int,
        sound: Int
    ) {
        this.numeralEng = numeralEng
        this.writtenJp = writtenJp
        this.writtenEng = writtenEng
        this.romanization = romanization
        this.sound = sound
    }

    /**
     * The field reads must match the order writeToParcel writes them; otherwise the values land in
     * the wrong fields without any error.
     */
    constructor(parcel: Parcel) {
        numeralEng = parcel.readInt()
        writtenJp = parcel.readInt()
        writtenEng = parcel.readInt()
        romanization = parcel.readInt()
        sound = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(numeralEng)
        dest.writeInt(writtenJp)
        dest.writeInt(writtenEng)
        dest.writeInt(romanization)
        dest.writeInt(sound)
    }

    /**
     * Creator used by the Android framework to rebuild NumberChart instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NumberChart> {
        override fun createFromParcel(parcel: Parcel): NumberChart {
            return NumberChart(parcel)
        }

        override fun newArray(size: Int): Array<NumberChart?> {
            return arrayOfNulls(size)
        }
    }
}

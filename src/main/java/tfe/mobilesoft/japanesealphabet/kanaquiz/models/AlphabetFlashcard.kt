/*
 * Immutable flashcard holding three int values: romaji letter, Japanese letter and sound. It can
 * be passed through Android Parcels. writeToParcel writes the three ints in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.models

import android.os.Parcel
import android.os.Parcelable

data class AlphabetFlashcard(
    val letterRomaji: Int,
    val letterJapanese: Int,
    val sound: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(letterRomaji)
        parcel.writeInt(letterJapanese)
        parcel.writeInt(sound)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlphabetFlashcard> {
        override fun createFromParcel(parcel: Parcel): AlphabetFlashcard {
            return AlphabetFlashcard(parcel)
        }

        override fun newArray(size: Int): Array<AlphabetFlashcard?> {
            return arrayOfNulls(size)
        }
    }
}

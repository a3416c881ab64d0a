/*
 * Checks rules that the screens rely on, without opening any screen. These are star ratings from a
 * score, question objects that survive a Parcel round trip, answers taken from the right kana set,
 * and a purchase stored and read back by the type converter. throughParcel writes an object,
 * rewinds the parcel and reads it back through the class's CREATOR, the way saved state comes
 * back. The checks on drawn answers run 20 times over freshly built objects.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz

import android.os.Parcel
import android.os.Parcelable
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.PurchaseTypeConverter
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFreakingOneSound
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFreakingTwoLetter
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetQuizTwoLetter
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.QuizType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Utils
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayHiraDakuon
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayRomajiDakuon

/** The rules the screens rest on: stars, questions kept across a parcel, stored purchases. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun starsRoundUpToTheNextHalfAndAnEmptyQuizGivesNone() {
        assertEquals(0f, Utils.countRating(0, 46))
        assertEquals(0.5f, Utils.countRating(4, 46))
        assertEquals(3.5f, Utils.countRating(7, 10))
        assertEquals(4f, Utils.countRating(8, 10))
        assertEquals(5f, Utils.countRating(46, 46))
        // An empty quiz, 0 of 0, must give 0 stars.
        assertEquals(0f, Utils.countRating(0, 0))
    }

    private fun <T : Parcelable> T.throughParcel(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        // Rewinds the parcel before reading; otherwise the read would start where the writing
        // ended.
        parcel.setDataPosition(0)
        // The parcel is read first and recycled afterwards.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun questionsKeepTheirDrawnAnswerAndAnswerFlagThroughAParcel() {
        repeat(20) {
            val oneSound = AlphabetFreakingOneSound(R.string.romaji_ga, R.string.hira_ga, R.raw.ga,
                AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value).apply { isAnswerIsTrueOrFalse = true }
            // freakingIsTrueOrFalse is true exactly when the drawn answer is the question's own
            // kana.
            assertEquals(oneSound.freakingIsTrueOrFalse, oneSound.answer == R.string.hira_ga)
            assertTrue(oneSound.answer in arrayHiraDakuon)
            val restored = oneSound.throughParcel(AlphabetFreakingOneSound.CREATOR)
            // The restored object keeps the drawn answer, its flag and the answered flag; it does
            // not draw a new answer.
            assertEquals(listOf(oneSound.answer, oneSound.freakingIsTrueOrFalse, true),
                listOf(restored.answer, restored.freakingIsTrueOrFalse, restored.isAnswerIsTrueOrFalse))

            val twoLetter = AlphabetFreakingTwoLetter(R.string.romaji_ga, R.string.hira_ga,
                AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, FreakingType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value)
            // For the kana-to-romaji type the question is the kana, and the answer comes from the
            // romaji dakuon set.
            assertEquals(R.string.hira_ga, twoLetter.question)
            assertTrue(twoLetter.answer in arrayRomajiDakuon)
            val restoredTwo = twoLetter.throughParcel(AlphabetFreakingTwoLetter.CREATOR)
            assertEquals(listOf(twoLetter.question, twoLetter.answer, twoLetter.freakingIsTrueOrFalse),
                listOf(restoredTwo.question, restoredTwo.answer, restoredTwo.freakingIsTrueOrFalse))
        }
    }

    @Test
    fun letterQuizOffersTheRightAnswerAndThreeOthersOfItsSet() {
        val quiz = AlphabetQuizTwoLetter(R.string.romaji_ga, R.string.hira_ga,
            AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, QuizType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value)
        assertEquals(R.string.romaji_ga, quiz.questionByLetter)
        // Four distinct answers, including the right kana, all from the hiragana dakuon set.
        assertEquals(4, quiz.allAnswers.toSet().size)
        assertTrue(R.string.hira_ga in quiz.allAnswers)
        assertTrue(arrayHiraDakuon.toList().containsAll(quiz.allAnswers))
        // A new question is not answered, and stays so after the parcel round trip.
        assertFalse(quiz.throughParcel(AlphabetQuizTwoLetter.CREATOR).isAnswerIsTrueOrFalse)
    }

    @Test
    fun aStoredPurchaseReadsBackAsTheSamePurchase() {
        val converter = PurchaseTypeConverter()
        val purchase = Purchase("""{"productId":"premium","purchaseToken":"t","purchaseState":1}""", "sig")
        // The converter turns the purchase into a string and back again.
        val restored = converter.toPurchase(converter.toString(purchase))
        assertEquals(purchase, restored)
        // The sku is read from the productId in the purchase JSON.
        assertEquals("premium", restored.sku)
    }
}

/*
 * Lists three learning modes, each with an integer code from 0 to 2.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import androidx.annotation.Keep

@Keep
enum class LearningType(val value: Int) {
    LEARNING_QUIZ(0),
    LEARNING_FLASHCARD(1),
    LEARNING_FREAKING(2)
}

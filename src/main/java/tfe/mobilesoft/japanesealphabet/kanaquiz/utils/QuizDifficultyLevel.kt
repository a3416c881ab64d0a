/*
 * Three quiz levels with Long values; SessionManager defaults the stored quiz difficulty to the
 * easy one.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import androidx.annotation.Keep

@Keep
enum class QuizDifficultyLevel(val value: Long) {
    LEVEL_EASY(12000),
    LEVEL_MEDIUM(8000),
    LEVEL_MAX(4000)
}

/*
 * Lists three difficulty levels whose Long values halve at each step.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import androidx.annotation.Keep

@Keep
enum class FreakingDifficultyLevel(val value: Long) {
    LEVEL_EASY(8000L),
    LEVEL_MEDIUM(4000L),
    LEVEL_MAX(2000L)
}

/*
 * Wraps one private SharedPreferences file and reads and writes app settings by fixed keys:
 * learning, font, freaking and quiz types, two difficulty values, flashcard shuffle, the rate-app
 * click and a login flag. Each getter falls back to a default when its key is absent, mostly the
 * first constant of the matching enum, or false for the flags. A single editor is created with the
 * instance and reused by every setter. Each setter puts one value and then commits synchronously,
 * so it returns only after the write finishes.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {

    companion object {
        private const val PREF_NAME = "sessionManager"
        private const val IS_LOGIN = "IsLoggedIn"
        private const val LEARNING_TYPE = "LearningType"
        private const val FONT_TYPE = "FontType"
        private const val FREAKING_TYPE = "FreakingType"
        private const val SHUFFLE_FLASHCARD = "ShuffleFlashcard"
        private const val DIFFICULTY_FREAKING = "DifficultyFreaking"
        private const val DIFFICULTY_QUIZ = "DifficultyQuiz"
        private const val IS_CLICK_RATE_APP = "IsClickRateApp"
        private const val QUIZ_TYPE = "QuizType"
    }

    // Shared pref mode
    private var PRIVATE_MODE = Context.MODE_PRIVATE

    /**
     * Every SessionManager built from any Context in the app opens the same file by name, so
     * separate instances see each other's committed values.
     */
    private val pref: SharedPreferences = context.getSharedPreferences(
        PREF_NAME, PRIVATE_MODE
    )

    private val editor: SharedPreferences.Editor = pref.edit()

    /**
     * Runs before any put, so nothing is pending to write at this point.
     */
    init {
        editor.apply()
    }

    fun isClickRateApp() = pref.getBoolean(IS_CLICK_RATE_APP, false)

    /**
     * This returns the stored time in milliseconds. It defaults to the easy level when the key is
     * absent.
     */
    fun getFreakingDifficulty() = pref.getLong(DIFFICULTY_FREAKING, FreakingDifficultyLevel.LEVEL_EASY.value)

    /**
     * This returns the stored type value, and uses the first type as the default.
     */
    fun getFreakingType() = pref.getInt(FREAKING_TYPE, FreakingType.TYPE_1_SOUND_JP_TO_JP_ALPHABET.value)

    fun getLearningType() = pref.getInt(LEARNING_TYPE, LearningType.LEARNING_QUIZ.value)

    fun isLoggedIn() = pref.getBoolean(IS_LOGIN, false)

    /**
     * Defaults to THAI_FONT_TYPE_1, value 0, when no font has been saved.
     */
    fun getFontType() = pref.getInt(FONT_TYPE, ThaiFontType.THAI_FONT_TYPE_1.value)

    fun getQuizDifficulty() = pref.getLong(DIFFICULTY_QUIZ, QuizDifficultyLevel.LEVEL_EASY.value)

    fun getQuizType() = pref.getInt(QUIZ_TYPE, QuizType.TYPE_1_SOUND_JP_TO_JP_ALPHABET.value)

    fun isShuffleFlashcard() =  pref.getBoolean(SHUFFLE_FLASHCARD, false)

    /**
     * commit returns a success Boolean, which this setter discards, as every setter here does.
     */
    fun setClickRateApp(status: Boolean) {
        editor.putBoolean(IS_CLICK_RATE_APP, status)
        editor.commit()
    }

    fun setDifficultyFreaking(status: Long) {
        editor.putLong(DIFFICULTY_FREAKING, status)
        editor.commit()
    }

    fun setDifficultyQuiz(status: Long) {
        editor.putLong(DIFFICULTY_QUIZ, status)
        editor.commit()
    }

    fun setFontType(status: Int) {
        editor.putInt(FONT_TYPE, status)
        editor.commit()
    }

    fun setFreakingType(status: Int) {
        editor.putInt(FREAKING_TYPE, status)
        editor.commit()
    }

    /**
     * With no argument it stores LEARNING_QUIZ, the same value getLearningType returns when the
     * key is missing.
     */
    fun setLearningType(learningType: Int = LearningType.LEARNING_QUIZ.value) {
        editor.putInt(LEARNING_TYPE, learningType)
        editor.commit()
    }

    fun setQuizType(status: Int) {
        editor.putInt(QUIZ_TYPE, status)
        editor.commit()
    }

    fun setShuffleFlashcard(status: Boolean) {
        editor.putBoolean(SHUFFLE_FLASHCARD, status)
        editor.commit()
    }

    /**
    ----- Login session -----
     */
    fun createLoginSession() {
        // Only sets the flag to true. No method in this class writes false, so isLoggedIn stays
        // true once this has run, unless the file is cleared elsewhere.
        editor.putBoolean(IS_LOGIN, true)
        editor.commit()
    }
}

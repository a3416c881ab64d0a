package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.quiz_one_sound

/**
 * Log tag for this file; nothing shown here reads it.
 */
private const val TAG = "QuizTypeOneFrag"

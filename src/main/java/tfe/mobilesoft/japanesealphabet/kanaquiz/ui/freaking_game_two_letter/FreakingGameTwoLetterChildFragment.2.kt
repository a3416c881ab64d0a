package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.freaking_game_two_letter

/**
 * Log tag for this file; nothing shown here reads it.
 */
private const val TAG = "FreakingGameChildFrag"

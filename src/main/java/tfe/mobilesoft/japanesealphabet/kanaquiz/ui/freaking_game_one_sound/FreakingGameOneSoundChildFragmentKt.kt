package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.freaking_game_one_sound

/**
 * Log tag for the child fragment, kept within the 23-character limit Android applies to tags.
 */
private const val TAG = "FreakingGameChildFrag"

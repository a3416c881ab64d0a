package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.freaking_game_one_sound

/**
 * Log tag for the parent game fragment, also within the 23-character tag limit.
 */
private const val TAG = "FreakingGameFrag"

package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.main

/**
 * Log tag for this file; nothing shown here reads it.
 */
private const val TAG = "MainFrag"

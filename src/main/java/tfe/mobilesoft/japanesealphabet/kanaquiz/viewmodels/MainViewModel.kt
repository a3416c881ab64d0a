package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

/**
 * Log tag for the main view model; declared private, so it is visible only in this file.
 */
private const val TAG = "MainViewModel"

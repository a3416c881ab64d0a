package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

/**
 * Log tag for the reference view model; private to this file.
 */
private const val TAG = "ReferenceVM"

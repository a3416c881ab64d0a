package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.reference_chart

/**
 * Log tag for this package's reference chart screens.
 */
private const val TAG = "ReferenceChartFrag"

@file:JvmName("FlashcardViewModelKt")

package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

private const val TAG = "FlashcardVM"

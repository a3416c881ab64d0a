/*
 * Turns a stored font-type integer into a bundled font resource id, applies font resources to text
 * views and buttons, and copies text to the clipboard. Each font helper loads its font once
 * through ResourcesCompat.getFont with the application context, then assigns that one Typeface to
 * every view it is given. The id returned by getFontTypeInFontFolder is the kind of value these
 * helpers take as their font arguments.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import tfe.mobilesoft.japanesealphabet.kanaquiz.R

fun getFontTypeInFontFolder(
    fontTypeSaveSharePre: Int = ThaiFontType.THAI_FONT_TYPE_1.value
): Int {
    // Any value that matches none of the eight ThaiFontType values, such as -1, gets the same font
    // as type 1.
    return when (fontTypeSaveSharePre) {
        ThaiFontType.THAI_FONT_TYPE_1.value -> R.font.noto_sans_jp_medium
        ThaiFontType.THAI_FONT_TYPE_2.value -> R.font.hachi_maru_pop_regular
        ThaiFontType.THAI_FONT_TYPE_3.value -> R.font.kosugi_regular
        ThaiFontType.THAI_FONT_TYPE_4.value -> R.font.mplus_1p_black
        ThaiFontType.THAI_FONT_TYPE_5.value -> R.font.sawarabi_mincho_regular
        ThaiFontType.THAI_FONT_TYPE_6.value -> R.font.snap_p_ekej
        ThaiFontType.THAI_FONT_TYPE_7.value -> R.font.tamuragaki_two_o_one_je
        ThaiFontType.THAI_FONT_TYPE_8.value -> R.font.xiomara_wwlw
        else -> R.font.noto_sans_jp_medium
    }
}

/**
 * The default font parameters come before the required views, so a caller must name the arguments
 * that follow a default it wants to keep.
 */
fun Context.setFontForAnswerAndQuestionFreakingLetter(
    questionFont: Int = R.font.noto_sans_jp_medium,
    textViewQuestionId: TextView,
    answerFont: Int = R.font.noto_sans_jp_medium,
    textViewAnswerId: TextView
) {
    val fontName = ResourcesCompat.getFont(this.applicationContext, answerFont)
    val fontQuestion = ResourcesCompat.getFont(this.applicationContext, questionFont)
    textViewAnswerId.typeface = fontName
    textViewQuestionId.typeface = fontQuestion
}

/**
 * Passing no buttons is allowed; the question view still gets its font.
 */
fun Context.setFontForAnswerAndQuestionQuiz(
    questionFont: Int = R.font.noto_sans_jp_medium,
    textviewQuestionId: TextView,
    answerFont: Int = R.font.noto_sans_jp_medium,
    vararg buttonAnswerIds: AppCompatButton
) {
    val question = ResourcesCompat.getFont(this.applicationContext, questionFont)
    val answer = ResourcesCompat.getFont(this.applicationContext, answerFont)
    textviewQuestionId.typeface = question
    for (id: AppCompatButton in buttonAnswerIds) {
        id.typeface = answer
    }
}

fun Context.setFontForButton(
    font: Int = R.font.noto_sans_jp_medium,
    vararg viewIds: AppCompatButton
) {
    val fontName = ResourcesCompat.getFont(this.applicationContext, font)
    for (id: AppCompatButton in viewIds) {
        id.typeface = fontName
    }
}

/**
 * A call with a single TextView resolves to this overload, not the vararg one below.
 */
fun Context.setFontForTextView(
    font: Int = R.font.noto_sans_jp_medium,
    viewId: TextView
) {
    val fontName = ResourcesCompat.getFont(this.applicationContext, font)
    viewId.typeface = fontName
}

fun Context.setFontForTextView(
    font: Int = R.font.noto_sans_jp_medium,
    vararg viewIds: TextView
) {
    val fontName = ResourcesCompat.getFont(this.applicationContext, font)
    for (id: TextView in viewIds) {
        id.typeface = fontName
    }
}

/**
 * Puts the text on the clipboard, labelled with the text itself.
 */
fun copyTextToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/*
 * Eight font choices with Int values 0 to 7; SessionManager stores the Int and defaults to 0.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import androidx.annotation.Keep

@Keep
enum class ThaiFontType(val value: Int) {
    THAI_FONT_TYPE_1(0),
    THAI_FONT_TYPE_2(1),
    THAI_FONT_TYPE_3(2),
    THAI_FONT_TYPE_4(3),
    THAI_FONT_TYPE_5(4),
    THAI_FONT_TYPE_6(5),
    THAI_FONT_TYPE_7(6),
    THAI_FONT_TYPE_8(7)
}

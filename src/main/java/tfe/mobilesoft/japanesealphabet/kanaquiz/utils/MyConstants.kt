/*
 * Gathers app-wide constants and shared state: delay and limit numbers, two mutable counters for
 * interstitial ads, arrays of Android string resource IDs for romaji, hiragana and katakana, and
 * the quiz type titles. The kana arrays come in three sets, basic, dakuon and yoon, and each
 * romaji set is paired by name with a hiragana set and a katakana set. In the basic and yoon sets
 * the three arrays share length and order, so one index picks the same syllable in each.
 * Everything is top-level, so any code in the package reads these values without an instance.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import tfe.mobilesoft.japanesealphabet.kanaquiz.R

/**
 * Delay values are plain Int with no unit in their type, grouped by where they apply: a wrong
 * answer, quiz clicks, chart clicks, navigation and the purchase button. Utils.delay in this
 * package takes milliseconds as an Int, the same type as these values.
 */
const val DELAY_WHEN_WRONG_ANSWER = 350
const val DELAY_CLICK_QUIZ = 700
const val DELAY_CLICK_CHART = 400
const val DELAY_CLICK_NAVIGATE_NAVIGATION = 200
const val DELAY_CLICK_BUTTON_PURCHASE = 700

/**
 * Evaluates to 180000 (3 times 60000) and is an Int, while lastTimeShowInterstitial below is a
 * Long.
 */
const val INTERSTITIAL_INTERVAL = 3 * 60000
/**
 * Plain Int count limit, tied by name to the rate dialog; unlike the click limit below, it has no
 * matching counter in this file.
 */
const val LIMIT_SHOW_RATE_DIALOG = 14
/**
 * Count limit paired by name with countClickToShowInterstitialAds; the counter starts at 0, so ten
 * increments reach it.
 */
const val LIMIT_CLICK_SHOW_INTERSTITIAL = 10

/**
 * Mutable top-level state shared by every caller in the process. It starts at 0 and nothing here
 * persists it, so each new process starts again from 0. Nothing here synchronizes access either.
 */
var lastTimeShowInterstitial: Long = 0
/**
 * Process-wide click counter starting at 0; this file neither increments nor resets it, so callers
 * own both steps.
 */
var countClickToShowInterstitialAds = 0

/**
 * Holds 46 R.string IDs in gojuon order, from a through the consonant rows to wa, wo and n.
 * arrayHiraBasic and arrayKataBasic list the matching syllables in the same 46 positions, so index
 * 11 is shi in all three.
 */
val arrayRomajiBasic = arrayOf(
    R.string.romaji_a,
    R.string.romaji_i,
    R.string.romaji_u,
    R.string.romaji_e,
    R.string.romaji_o,
    R.string.romaji_ka,
    R.string.romaji_ki,
    R.string.romaji_ku,
    R.string.romaji_ke,
    R.string.romaji_ko,
    R.string.romaji_sa,
    R.string.romaji_shi,
    R.string.romaji_su,
    R.string.romaji_se,
    R.string.romaji_so,
    R.string.romaji_ta,
    R.string.romaji_chi,
    R.string.romaji_tsu,
    R.string.romaji_te,
    R.string.romaji_to,
    R.string.romaji_na,
    R.string.romaji_ni,
    R.string.romaji_nu,
    R.string.romaji_ne,
    R.string.romaji_no,
    R.string.romaji_ha,
    R.string.romaji_hi,
    R.string.romaji_fu,
    R.string.romaji_he,
    R.string.romaji_ho,
    R.string.romaji_ma,
    R.string.romaji_mi,
    R.string.romaji_mu,
    R.string.romaji_me,
    R.string.romaji_mo,
    R.string.romaji_ya,
    R.string.romaji_yu,
    R.string.romaji_yo,
    R.string.romaji_ra,
    R.string.romaji_ri,
    R.string.romaji_ru,
    R.string.romaji_re,
    R.string.romaji_ro,
    R.string.romaji_wa,
    R.string.romaji_wo,
    R.string.romaji_n
)

/**
 * Holds 23 R.string IDs: the voiced g, z, d and b rows and the p row, with the d row listing only
 * da, de and do.
 */
val arrayRomajiDakuon = arrayOf(
    R.string.romaji_ga,
    R.string.romaji_gi,
    R.string.romaji_gu,
    R.string.romaji_ge,
    R.string.romaji_go,
    R.string.romaji_za,
    R.string.romaji_ji,
    R.string.romaji_zu,
    R.string.romaji_ze,
    R.string.romaji_zo,
    R.string.romaji_da,
    R.string.romaji_de,
    R.string.romaji_do,
    R.string.romaji_ba,
    R.string.romaji_bi,
    R.string.romaji_bu,
    R.string.romaji_be,
    R.string.romaji_bo,
    R.string.romaji_pa,
    R.string.romaji_pi,
    R.string.romaji_pu,
    R.string.romaji_pe,
    R.string.romaji_po
)

/**
 * Holds 33 R.string IDs, three per consonant in the order ya, yu, yo across 11 consonant groups.
 * The hiragana and katakana yoon arrays share this length and order, so index 24 is ja in each.
 */
val arrayRomajiYoon = arrayOf(
    R.string.romaji_kya,
    R.string.romaji_kyu,
    R.string.romaji_kyo,
    R.string.romaji_sha,
    R.string.romaji_shu,
    R.string.romaji_sho,
    R.string.romaji_cha,
    R.string.romaji_chu,
    R.string.romaji_cho,
    R.string.romaji_nya,
    R.string.romaji_nyu,
    R.string.romaji_nyo,
    R.string.romaji_hya,
    R.string.romaji_hyu,
    R.string.romaji_hyo,
    R.string.romaji_mya,
    R.string.romaji_myu,
    R.string.romaji_myo,
    R.string.romaji_rya,
    R.string.romaji_ryu,
    R.string.romaji_ryo,
    R.string.romaji_gya,
    R.string.romaji_gyu,
    R.string.romaji_gyo,
    R.string.romaji_ja,
    R.string.romaji_ju,
    R.string.romaji_jo,
    R.string.romaji_bya,
    R.string.romaji_byu,
    R.string.romaji_byo,
    R.string.romaji_pya,
    R.string.romaji_pyu,
    R.string.romaji_pyo
)

/**
 * Hiragana counterpart of arrayRomajiBasic, entry for entry. Inserting or removing a syllable here
 * without doing the same in the romaji and katakana arrays shifts every later index out of step.
 */
val arrayHiraBasic = arrayOf(
    R.string.hira_a,
    R.string.hira_i,
    R.string.hira_u,
    R.string.hira_e,
    R.string.hira_o,
    R.string.hira_ka,
    R.string.hira_ki,
    R.string.hira_ku,
    R.string.hira_ke,
    R.string.hira_ko,
    R.string.hira_sa,
    R.string.hira_shi,
    R.string.hira_su,
    R.string.hira_se,
    R.string.hira_so,
    R.string.hira_ta,
    R.string.hira_chi,
    R.string.hira_tsu,
    R.string.hira_te,
    R.string.hira_to,
    R.string.hira_na,
    R.string.hira_ni,
    R.string.hira_nu,
    R.string.hira_ne,
    R.string.hira_no,
    R.string.hira_ha,
    R.string.hira_hi,
    R.string.hira_fu,
    R.string.hira_he,
    R.string.hira_ho,
    R.string.hira_ma,
    R.string.hira_mi,
    R.string.hira_mu,
    R.string.hira_me,
    R.string.hira_mo,
    R.string.hira_ya,
    R.string.hira_yu,
    R.string.hira_yo,
    R.string.hira_ra,
    R.string.hira_ri,
    R.string.hira_ru,
    R.string.hira_re,
    R.string.hira_ro,
    R.string.hira_wa,
    R.string.hira_wo,
    R.string.hira_n
)

/**
 * Holds 25 R.string IDs, including ji2 and zu2 between da and de; arrayKataDakuon follows the same
 * 25-entry order.
 */
val arrayHiraDakuon = arrayOf(
    R.string.hira_ga,
    R.string.hira_gi,
    R.string.hira_gu,
    R.string.hira_ge,
    R.string.hira_go,
    R.string.hira_za,
    R.string.hira_ji,
    R.string.hira_zu,
    R.string.hira_ze,
    R.string.hira_zo,
    R.string.hira_da,
    R.string.hira_ji2,
    R.string.hira_zu2,
    R.string.hira_de,
    R.string.hira_do,
    R.string.hira_ba,
    R.string.hira_bi,
    R.string.hira_bu,
    R.string.hira_be,
    R.string.hira_bo,
    R.string.hira_pa,
    R.string.hira_pi,
    R.string.hira_pu,
    R.string.hira_pe,
    R.string.hira_po
)

/**
 * Hiragana yoon set in the same 33-position order as arrayRomajiYoon and arrayKataYoon.
 */
val arrayHiraYoon = arrayOf(
    R.string.hira_kya,
    R.string.hira_kyu,
    R.string.hira_kyo,
    R.string.hira_sha,
    R.string.hira_shu,
    R.string.hira_sho,
    R.string.hira_cha,
    R.string.hira_chu,
    R.string.hira_cho,
    R.string.hira_nya,
    R.string.hira_nyu,
    R.string.hira_nyo,
    R.string.hira_hya,
    R.string.hira_hyu,
    R.string.hira_hyo,
    R.string.hira_mya,
    R.string.hira_myu,
    R.string.hira_myo,
    R.string.hira_rya,
    R.string.hira_ryu,
    R.string.hira_ryo,
    R.string.hira_gya,
    R.string.hira_gyu,
    R.string.hira_gyo,
    R.string.hira_ja,
    R.string.hira_ju,
    R.string.hira_jo,
    R.string.hira_bya,
    R.string.hira_byu,
    R.string.hira_byo,
    R.string.hira_pya,
    R.string.hira_pyu,
    R.string.hira_pyo
)

/**
 * Katakana counterpart of arrayRomajiBasic and arrayHiraBasic, with the same 46 positions.
 */
val arrayKataBasic = arrayOf(
    R.string.kata_a,
    R.string.kata_i,
    R.string.kata_u,
    R.string.kata_e,
    R.string.kata_o,
    R.string.kata_ka,
    R.string.kata_ki,
    R.string.kata_ku,
    R.string.kata_ke,
    R.string.kata_ko,
    R.string.kata_sa,
    R.string.kata_shi,
    R.string.kata_su,
    R.string.kata_se,
    R.string.kata_so,
    R.string.kata_ta,
    R.string.kata_chi,
    R.string.kata_tsu,
    R.string.kata_te,
    R.string.kata_to,
    R.string.kata_na,
    R.string.kata_ni,
    R.string.kata_nu,
    R.string.kata_ne,
    R.string.kata_no,
    R.string.kata_ha,
    R.string.kata_hi,
    R.string.kata_fu,
    R.string.kata_he,
    R.string.kata_ho,
    R.string.kata_ma,
    R.string.kata_mi,
    R.string.kata_mu,
    R.string.kata_me,
    R.string.kata_mo,
    R.string.kata_ya,
    R.string.kata_yu,
    R.string.kata_yo,
    R.string.kata_ra,
    R.string.kata_ri,
    R.string.kata_ru,
    R.string.kata_re,
    R.string.kata_ro,
    R.string.kata_wa,
    R.string.kata_wo,
    R.string.kata_n
)

/**
 * Katakana dakuon set with the same 25 entries and order as arrayHiraDakuon, ji2 and zu2 included.
 */
val arrayKataDakuon = arrayOf(
    R.string.kata_ga,
    R.string.kata_gi,
    R.string.kata_gu,
    R.string.kata_ge,
    R.string.kata_go,
    R.string.kata_za,
    R.string.kata_ji,
    R.string.kata_zu,
    R.string.kata_ze,
    R.string.kata_zo,
    R.string.kata_da,
    R.string.kata_ji2,
    R.string.kata_zu2,
    R.string.kata_de,
    R.string.kata_do,
    R.string.kata_ba,
    R.string.kata_bi,
    R.string.kata_bu,
    R.string.kata_be,
    R.string.kata_bo,
    R.string.kata_pa,
    R.string.kata_pi,
    R.string.kata_pu,
    R.string.kata_pe,
    R.string.kata_po
)

/**
 * Katakana yoon set; like the other yoon arrays, it must keep 33 entries in the kya-to-pyo order
 * for indices to line up.
 */
val arrayKataYoon = arrayOf(
    R.string.kata_kya,
    R.string.kata_kyu,
    R.string.kata_kyo,
    R.string.kata_sha,
    R.string.kata_shu,
    R.string.kata_sho,
    R.string.kata_cha,
    R.string.kata_chu,
    R.string.kata_cho,
    R.string.kata_nya,
    R.string.kata_nyu,
    R.string.kata_nyo,
    R.string.kata_hya,
    R.string.kata_hyu,
    R.string.kata_hyo,
    R.string.kata_mya,
    R.string.kata_myu,
    R.string.kata_myo,
    R.string.kata_rya,
    R.string.kata_ryu,
    R.string.kata_ryo,
    R.string.kata_gya,
    R.string.kata_gyu,
    R.string.kata_gyo,
    R.string.kata_ja,
    R.string.kata_ju,
    R.string.kata_jo,
    R.string.kata_bya,
    R.string.kata_byu,
    R.string.kata_byo,
    R.string.kata_pya,
    R.string.kata_pyu,
    R.string.kata_pyo
)

/**
 * Three title string IDs at positions 0, 1 and 2, the same numbers as the value fields of the
 * three QuizType constants.
 */
val arrayTitleQuizType = arrayOf(
    R.string.quiz_type1,
    R.string.quiz_type2,
    R.string.quiz_type3
)

/*
 * Builds the pool of items for a two-letter quiz, where each item pairs a romaji string resource
 * with the matching hiragana or katakana string resource and is tagged with a script value, a
 * level value and the current quiz type. Six booleans fixed at construction choose which groups go
 * in: basic, dakuon and yoon, for each of the two scripts. The class keeps no list of its own.
 * fill() clears the list the view model exposes, appends each chosen group and shuffles it in
 * place, so the result is read from the view model after fill() returns. The quiz type comes from
 * the view model's session manager each time fill() runs, not at construction.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import java.util.Collections

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetQuizTwoLetter
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetType

// Rebuilds the view model's two-letter quiz list from the selected kana groups, then shuffles it.
internal class QuizTwoLetterListFiller(private val viewModel: MainViewModel,
                                       private val checkBoxHiraBasic: Boolean,
                                       private val checkBoxHiraDakuon: Boolean,
                                       private val checkBoxHiraYoon: Boolean,
                                       private val checkBoxKataBasic: Boolean,
                                       private val checkBoxKataDakuon: Boolean,
                                       private val checkBoxKataYoon: Boolean) {


    /**
     * Works in four steps: read the quiz type, clear the target list, append one entry per kana
     * for each checked group, then shuffle. The groups hold 46 basic, 25 dakuon and 33 yoon
     * entries per script, so the list ends with between 0 and 208 entries. For example, hiragana
     * basic plus katakana yoon gives 46 + 33 = 79 entries. The flags cannot change after
     * construction, so calling fill() again on the same instance rebuilds the same set of entries
     * in a new random order.
     */
    fun fill() {
        // The quiz type is read once per call and passed to every entry, so all entries from one
        // fill share the same value. If the session's quiz type changes afterwards, the entries
        // keep the old value until fill() runs again.
        val quizType: Int = viewModel.mSessionManager.getQuizType()
        // Every add and the final shuffle go through this reference. fill() returns nothing, so
        // its whole effect is the change made to the list obtained here from the view model.
        val mListQuizTwoLetter: ArrayList<AlphabetQuizTwoLetter> = viewModel.mListQuizTwoLetter
        // Clearing first makes fill() a rebuild rather than an append. Without it, a second call
        // would stack a new copy of each checked group on top of the old entries, and entries
        // carrying an older quiz type would remain. If every flag is false, the list stays empty
        // from here to the end, and the shuffle below leaves it empty.
        mListQuizTwoLetter.clear()
        // Hiragana basic group: 46 entries, all tagged HIRAGANA and ALPHABET_LEVEL_1_BASIC. Each
        // constructor call takes the romaji resource first and the kana resource second. Both are
        // Int ids from the same generated R.string class, so swapping them would still compile;
        // keep that order when adding lines.
        if (checkBoxHiraBasic) {
            // The last three arguments repeat unchanged on every line of a block. A new line
            // copied from a neighbour keeps the block's script and level, while a mismatched
            // constant would tag the kana as part of another group.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_a, R.string.hira_a, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_i, R.string.hira_i, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_u, R.string.hira_u, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_e, R.string.hira_e, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_o, R.string.hira_o, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            // Line order inside a block only sets positions before the shuffle at the end. A new
            // kana can therefore be inserted anywhere in its block with the same effect on the
            // final list; only the count and the arguments matter.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ka, R.string.hira_ka, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ki, R.string.hira_ki, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ku, R.string.hira_ku, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ke, R.string.hira_ke, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ko, R.string.hira_ko, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_sa, R.string.hira_sa, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_shi, R.string.hira_shi, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_su, R.string.hira_su, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_se, R.string.hira_se, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_so, R.string.hira_so, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            // The romaji resources in this block are not a uniform consonant-plus-vowel pattern
            // (shi, chi, tsu and fu sit among the regular ones). Each line names its own romaji
            // resource explicitly rather than deriving it, so a spelling change is made in the
            // string resources and not here.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ta, R.string.hira_ta, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_chi, R.string.hira_chi, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_tsu, R.string.hira_tsu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_te, R.string.hira_te, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_to, R.string.hira_to, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_na, R.string.hira_na, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ni, R.string.hira_ni, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_nu, R.string.hira_nu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ne, R.string.hira_ne, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_no, R.string.hira_no, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ha, R.string.hira_ha, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_hi, R.string.hira_hi, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_fu, R.string.hira_fu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_he, R.string.hira_he, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ho, R.string.hira_ho, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ma, R.string.hira_ma, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_mi, R.string.hira_mi, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_mu, R.string.hira_mu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_me, R.string.hira_me, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_mo, R.string.hira_mo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            // Only three y entries are listed, and the wa, wo and n lines below are not full rows
            // either. Recount the block when editing instead of assuming rows of five: 46 entries
            // here, not a multiple of five.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ya, R.string.hira_ya, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_yu, R.string.hira_yu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_yo, R.string.hira_yo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ra, R.string.hira_ra, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ri, R.string.hira_ri, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ru, R.string.hira_ru, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_re, R.string.hira_re, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ro, R.string.hira_ro, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_wa, R.string.hira_wa, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_wo, R.string.hira_wo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            // This is the last of the 46 basic hiragana entries. Adding or removing a line changes
            // the group size, and with it every total and pre-shuffle offset quoted in these
            // comments.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_n, R.string.hira_n, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
        }
        // Hiragana dakuon group: 25 entries at the level constant spelled ALPHABET_LEVEL_2_DAKOUN.
        // This flag is checked independently of the basic flag, so voiced kana can be drilled
        // without the plain ones. If hiragana basic is also checked, these entries start at index
        // 46 before the shuffle.
        if (checkBoxHiraDakuon) {
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ga, R.string.hira_ga, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gi, R.string.hira_gi, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gu, R.string.hira_gu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ge, R.string.hira_ge, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_go, R.string.hira_go, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_za, R.string.hira_za, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            // romaji_ji is used here with hira_ji and again five lines below with hira_ji2. Within
            // this one group, a single romaji id is therefore paired with two different kana.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ji, R.string.hira_ji, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_zu, R.string.hira_zu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ze, R.string.hira_ze, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_zo, R.string.hira_zo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_da, R.string.hira_da, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            // This is the second use of romaji_ji in this block, this time paired with hira_ji2. A
            // search of the list by romaji id alone would return two hiragana entries here, so
            // only the kana resource tells these two apart.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ji, R.string.hira_ji2, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            // The same pairing happens for romaji_zu: hira_zu three lines up and hira_zu2 here.
            // With this group checked, the list therefore holds two entries for each of these two
            // romaji ids, even before katakana adds more.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_zu, R.string.hira_zu2, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_de, R.string.hira_de, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_do, R.string.hira_do, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ba, R.string.hira_ba, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_bi, R.string.hira_bi, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_bu, R.string.hira_bu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_be, R.string.hira_be, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_bo, R.string.hira_bo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            // The p row closes the group at the 25th entry. All five p entries carry the same
            // dakuon level as the g, z, d and b rows, so the level does not distinguish the two
            // kinds of mark.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pa, R.string.hira_pa, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pi, R.string.hira_pi, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pu, R.string.hira_pu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pe, R.string.hira_pe, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            // This is the last dakuon entry. With basic and dakuon both checked, the hiragana part
            // of the list holds 46 + 25 = 71 entries before the shuffle.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_po, R.string.hira_po, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
        }
        // Hiragana yoon group: 33 entries tagged ALPHABET_LEVEL_3_YOON, which is eleven rows of
        // three. If both earlier hiragana groups are checked, these entries start at index 71
        // before the shuffle; with only this flag set, the list ends with 33 items.
        if (checkBoxHiraYoon) {
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_kya, R.string.hira_kya, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_kyu, R.string.hira_kyu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_kyo, R.string.hira_kyo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_sha, R.string.hira_sha, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_shu, R.string.hira_shu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_sho, R.string.hira_sho, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_cha, R.string.hira_cha, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_chu, R.string.hira_chu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_cho, R.string.hira_cho, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_nya, R.string.hira_nya, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_nyu, R.string.hira_nyu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_nyo, R.string.hira_nyo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_hya, R.string.hira_hya, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_hyu, R.string.hira_hyu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_hyo, R.string.hira_hyo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_mya, R.string.hira_mya, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_myu, R.string.hira_myu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_myo, R.string.hira_myo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_rya, R.string.hira_rya, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ryu, R.string.hira_ryu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ryo, R.string.hira_ryo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            // gya, gyu and gyo, like the ja, bya and pya rows below, use voiced sounds but are
            // still tagged level 3. In this list the level follows the block a line sits in, not
            // whether the sound is voiced.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gya, R.string.hira_gya, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gyu, R.string.hira_gyu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gyo, R.string.hira_gyo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            // romaji_ja, romaji_ju and romaji_jo occur only here among the hiragana blocks, so
            // unlike ji and zu in the dakuon group, each is paired with a single hiragana kana.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ja, R.string.hira_ja, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ju, R.string.hira_ju, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_jo, R.string.hira_jo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_bya, R.string.hira_bya, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_byu, R.string.hira_byu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_byo, R.string.hira_byo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pya, R.string.hira_pya, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pyu, R.string.hira_pyu, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            // This is the last hiragana entry. With all three hiragana flags set, the list holds
            // 46 + 25 + 33 = 104 entries at this point.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pyo, R.string.hira_pyo, AlphabetType.HIRAGANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
        }
        // Katakana basic group: the same 46 romaji resources in the same order as the hiragana
        // basic group. Only the kana resource and the KATAKANA value differ. With both basic flags
        // checked, each basic romaji id appears twice in the list, and only the script argument
        // and the kana resource separate the two entries.
        if (checkBoxKataBasic) {
            // With all six flags checked, this entry lands at index 104 before the shuffle, after
            // the 104 hiragana entries. The starting index depends only on which hiragana flags
            // are set: 0, 46, 25, 33, 71, 79, 58 or 104.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_a, R.string.kata_a, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_i, R.string.kata_i, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_u, R.string.kata_u, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_e, R.string.kata_e, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_o, R.string.kata_o, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ka, R.string.kata_ka, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ki, R.string.kata_ki, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ku, R.string.kata_ku, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ke, R.string.kata_ke, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ko, R.string.kata_ko, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_sa, R.string.kata_sa, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_shi, R.string.kata_shi, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_su, R.string.kata_su, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_se, R.string.kata_se, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_so, R.string.kata_so, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ta, R.string.kata_ta, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            // chi and tsu use the same romaji resources as the hiragana lines, so a change to
            // those strings alters the prompt or answer text for both scripts at once.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_chi, R.string.kata_chi, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_tsu, R.string.kata_tsu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_te, R.string.kata_te, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_to, R.string.kata_to, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_na, R.string.kata_na, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ni, R.string.kata_ni, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_nu, R.string.kata_nu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ne, R.string.kata_ne, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_no, R.string.kata_no, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ha, R.string.kata_ha, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_hi, R.string.kata_hi, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_fu, R.string.kata_fu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_he, R.string.kata_he, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ho, R.string.kata_ho, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ma, R.string.kata_ma, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_mi, R.string.kata_mi, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_mu, R.string.kata_mu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_me, R.string.kata_me, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_mo, R.string.kata_mo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ya, R.string.kata_ya, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_yu, R.string.kata_yu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_yo, R.string.kata_yo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ra, R.string.kata_ra, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ri, R.string.kata_ri, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ru, R.string.kata_ru, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_re, R.string.kata_re, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ro, R.string.kata_ro, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_wa, R.string.kata_wa, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_wo, R.string.kata_wo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
            // This is the last katakana basic entry. As in the hiragana block, the count is 46, so
            // the two scripts contribute the same number of basic entries whenever both basic
            // flags are checked.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_n, R.string.kata_n, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value, quizType))
        }
        // Katakana dakuon group: 25 entries mirroring the hiragana dakuon block line for line,
        // including the second ji and zu kana. If all flags are checked, it begins at index 150
        // before the shuffle (104 + 46).
        if (checkBoxKataDakuon) {
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ga, R.string.kata_ga, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gi, R.string.kata_gi, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gu, R.string.kata_gu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ge, R.string.kata_ge, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_go, R.string.kata_go, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_za, R.string.kata_za, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            // romaji_ji is paired here with kata_ji and again five lines below with kata_ji2, the
            // same one-to-two pairing as in the hiragana dakuon group.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ji, R.string.kata_ji, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_zu, R.string.kata_zu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ze, R.string.kata_ze, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_zo, R.string.kata_zo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_da, R.string.kata_da, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            // This is the second katakana entry using romaji_ji. With both dakuon flags checked,
            // romaji_ji appears in four entries in total: two hiragana and two katakana.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ji, R.string.kata_ji2, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            // Paired with kata_zu2, this completes the duplicate zu pairing in this script. With
            // both dakuon flags checked, romaji_zu also appears in four entries.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_zu, R.string.kata_zu2, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_de, R.string.kata_de, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_do, R.string.kata_do, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ba, R.string.kata_ba, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_bi, R.string.kata_bi, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_bu, R.string.kata_bu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_be, R.string.kata_be, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_bo, R.string.kata_bo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pa, R.string.kata_pa, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pi, R.string.kata_pi, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pu, R.string.kata_pu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pe, R.string.kata_pe, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
            // This is the last katakana dakuon entry. With only the two dakuon flags set, the list
            // holds 25 + 25 = 50 entries, each romaji id appearing at least twice and ji and zu
            // four times.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_po, R.string.kata_po, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value, quizType))
        }
        // Katakana yoon group: 33 entries at level 3, mirroring the hiragana yoon block. With
        // every flag checked, it starts at index 175 before the shuffle (104 + 46 + 25), and its
        // last entry sits at index 207, giving the 208-entry maximum.
        if (checkBoxKataYoon) {
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_kya, R.string.kata_kya, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_kyu, R.string.kata_kyu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_kyo, R.string.kata_kyo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_sha, R.string.kata_sha, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_shu, R.string.kata_shu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_sho, R.string.kata_sho, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_cha, R.string.kata_cha, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_chu, R.string.kata_chu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_cho, R.string.kata_cho, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_nya, R.string.kata_nya, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_nyu, R.string.kata_nyu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_nyo, R.string.kata_nyo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_hya, R.string.kata_hya, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_hyu, R.string.kata_hyu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_hyo, R.string.kata_hyo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_mya, R.string.kata_mya, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_myu, R.string.kata_myu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_myo, R.string.kata_myo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_rya, R.string.kata_rya, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ryu, R.string.kata_ryu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ryo, R.string.kata_ryo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            // As in hiragana, the voiced combinations gya through pyo stay at level 3 because they
            // sit in the yoon block. Moving one into the dakuon block without changing its
            // constant would leave it tagged level 3 while gated by the dakuon flag.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gya, R.string.kata_gya, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gyu, R.string.kata_gyu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_gyo, R.string.kata_gyo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ja, R.string.kata_ja, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_ju, R.string.kata_ju, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_jo, R.string.kata_jo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_bya, R.string.kata_bya, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_byu, R.string.kata_byu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_byo, R.string.kata_byo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pya, R.string.kata_pya, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pyu, R.string.kata_pyu, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
            // This is the final add. Before the shuffle the list is grouped by script, then by
            // level, in the order of the six if statements above. Nothing below depends on that
            // grouping.
            mListQuizTwoLetter.add(AlphabetQuizTwoLetter(R.string.romaji_pyo, R.string.kata_pyo, AlphabetType.KATAKANA.value, AlphabetLevel.ALPHABET_LEVEL_3_YOON.value, quizType))
        }
        // The shuffle runs once, after every group has been added, so entries from different
        // scripts and levels are interleaved. Shuffling each block separately would keep groups
        // contiguous. The call uses Collections' default random source with no seed, so the order
        // differs between calls and cannot be predicted by tests; a list of zero or one entry is
        // left as it is.
        Collections.shuffle(mListQuizTwoLetter)
    }
}

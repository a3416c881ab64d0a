/*
 * Builds four in-memory reference tables of resource ids: hiragana, katakana, numbers and time
 * expressions. The work runs once, when the ViewModel is created. The init block starts a
 * coroutine in viewModelScope that runs loadDataReferenceChart on the IO dispatcher, and only
 * after that returns does it set mInitDataDone to true. Observers of that event can therefore rely
 * on all four lists being complete. Each list is cleared before entries are appended. The kana
 * lists contain all-zero entries that hold places, so each consonant group starts at a fixed index
 * that code reading by position can rely on.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.LetterChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.NumberChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.TimeDateChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.SingleLiveEvent
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Logger

private const val TAG = "ReferenceVM"

/**
 * loadDataReferenceChart is private and called only from init. The four lists are therefore built
 * once per instance and not rebuilt by anything in this class afterwards.
 */
class ReferenceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds 118 entries once loaded. Indices 0–50 hold the basic groups in fives, and 51–54 are
     * padding. Indices 55–79 hold the voiced groups in fives, and 80–84 are padding. Indices
     * 85–117 hold eleven three-entry groups (11 × 3 = 33). In total: 51 + 4 + 25 + 5 + 33 = 118.
     */
    var mListsHira: ArrayList<LetterChart> = ArrayList()
    /**
     * Built in the same order as mListsHira, with padding at the same indices, so both lists end
     * at 118 entries. At each index both lists use the same romaji string id and sound id. Only
     * the kana string and drawable ids differ.
     */
    var mListsKata: ArrayList<LetterChart> = ArrayList()
    /**
     * Holds 42 entries once loaded. Index n uses the resources whose names end in _n, for n from 0
     * to 41.
     */
    var mListsNumber: ArrayList<NumberChart> = ArrayList()
    /**
     * Holds 19 entries once loaded. Index n uses the time_*_n strings and g00_n sound, for n from
     * 0 to 18.
     */
    var mListsTimeDate: ArrayList<TimeDateChart> = ArrayList()
    /**
     * Only ever set to true, and only after all four lists are filled. It is never reset, so it
     * marks completion and not progress.
     */
    var mInitDataDone = SingleLiveEvent<Boolean>()

    /**
     * viewModelScope dispatches on the main thread. The coroutine suspends at withContext while an
     * IO thread builds the lists, then resumes on main. If the ViewModel is cleared first, the
     * scope is cancelled: withContext then throws on return, and the completion event is never
     * sent.
     */
    init {
        viewModelScope.launch {
            // Suspends until the IO work finishes. This wait is what guarantees the lists are
            // whole before the next line signals completion.
            loadDataReferenceChart()
            // Setting value requires the main thread. It runs there because the coroutine resumed
            // on viewModelScope's dispatcher after withContext.
            mInitDataDone.value = true
        }
    }

    /**
     * Runs entirely on Dispatchers.IO and has no suspension points inside, so once started it
     * builds all four lists in a single pass. The order is hiragana, then katakana, then numbers,
     * then time and date.
     */
    private suspend fun loadDataReferenceChart() = withContext(Dispatchers.IO) {
        // Wall-clock start time in milliseconds, used only for the timing log at the end of the
        // method.
        val tStart = System.currentTimeMillis()

        // Clearing first means a repeat run rebuilds the list to 118 entries instead of appending
        // a second copy after index 117.
        mListsHira.clear()

        //-- a --//
        mListsHira.add(
            LetterChart(
                R.string.hira_a,
                R.string.romaji_a,
                R.drawable.guide_hira_a,
                R.raw.a
            )
        )
        //-- i --//
        mListsHira.add(
            LetterChart(
                R.string.hira_i,
                R.string.romaji_i,
                R.drawable.guide_hira_i,
                R.raw.i
            )
        )
        //-- u --//
        mListsHira.add(
            LetterChart(
                R.string.hira_u,
                R.string.romaji_u,
                R.drawable.guide_hira_u,
                R.raw.u
            )
        )
        //-- e --//
        mListsHira.add(
            LetterChart(
                R.string.hira_e,
                R.string.romaji_e,
                R.drawable.guide_hira_e,
                R.raw.e
            )
        )
        //-- o --//
        mListsHira.add(
            LetterChart(
                R.string.hira_o,
                R.string.romaji_o,
                R.drawable.guide_hira_o,
                R.raw.o
            )
        )

        //-- k --//
        //-- ka --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ka,
                R.string.romaji_ka,
                R.drawable.guide_hira_ka,
                R.raw.ka
            )
        )
        //-- ki --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ki,
                R.string.romaji_ki,
                R.drawable.guide_hira_ki,
                R.raw.ki
            )
        )
        //-- ku --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ku,
                R.string.romaji_ku,
                R.drawable.guide_hira_ku,
                R.raw.ku
            )
        )
        //-- ke --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ke,
                R.string.romaji_ke,
                R.drawable.guide_hira_ke,
                R.raw.ke
            )
        )
        //-- ko --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ko,
                R.string.romaji_ko,
                R.drawable.guide_hira_ko,
                R.raw.ko
            )
        )

        //-- s --//
        //-- sa --//
        mListsHira.add(
            LetterChart(
                R.string.hira_sa,
                R.string.romaji_sa,
                R.drawable.guide_hira_sa,
                R.raw.sa
            )
        )
        //-- shi --//
        mListsHira.add(
            LetterChart(
                R.string.hira_shi,
                R.string.romaji_shi,
                R.drawable.guide_hira_shi,
                R.raw.shi
            )
        )
        //-- su --//
        mListsHira.add(
            LetterChart(
                R.string.hira_su,
                R.string.romaji_su,
                R.drawable.guide_hira_su,
                R.raw.su
            )
        )
        //-- se --//
        mListsHira.add(
            LetterChart(
                R.string.hira_se,
                R.string.romaji_se,
                R.drawable.guide_hira_se,
                R.raw.se
            )
        )
        //-- so --//
        mListsHira.add(
            LetterChart(
                R.string.hira_so,
                R.string.romaji_so,
                R.drawable.guide_hira_so,
                R.raw.so
            )
        )

        //-- t --//
        //-- ta --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ta,
                R.string.romaji_ta,
                R.drawable.guide_hira_ta,
                R.raw.ta
            )
        )
        //-- chi --//
        mListsHira.add(
            LetterChart(
                R.string.hira_chi,
                R.string.romaji_chi,
                R.drawable.guide_hira_chi,
                R.raw.chi
            )
        )
        //-- tsu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_tsu,
                R.string.romaji_tsu,
                R.drawable.guide_hira_tsu,
                R.raw.tsu
            )
        )
        //-- te --//
        mListsHira.add(
            LetterChart(
                R.string.hira_te,
                R.string.romaji_te,
                R.drawable.guide_hira_te,
                R.raw.te
            )
        )
        //-- to --//
        mListsHira.add(
            LetterChart(
                R.string.hira_to,
                R.string.romaji_to,
                R.drawable.guide_hira_to,
                R.raw.to
            )
        )

        //-- n --//
        //-- na --//
        mListsHira.add(
            LetterChart(
                R.string.hira_na,
                R.string.romaji_na,
                R.drawable.guide_hira_na,
                R.raw.na
            )
        )
        //-- ni --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ni,
                R.string.romaji_ni,
                R.drawable.guide_hira_ni,
                R.raw.ni
            )
        )
        //-- nu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_nu,
                R.string.romaji_nu,
                R.drawable.guide_hira_nu,
                R.raw.nu
            )
        )
        //-- ne --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ne,
                R.string.romaji_ne,
                R.drawable.guide_hira_ne,
                R.raw.ne
            )
        )
        //-- no --//
        mListsHira.add(
            LetterChart(
                R.string.hira_no,
                R.string.romaji_no,
                R.drawable.guide_hira_no,
                R.raw.no
            )
        )

        //-- h --//
        //-- ha --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ha,
                R.string.romaji_ha,
                R.drawable.guide_hira_ha,
                R.raw.ha
            )
        )
        //-- hi --//
        mListsHira.add(
            LetterChart(
                R.string.hira_hi,
                R.string.romaji_hi,
                R.drawable.guide_hira_hi,
                R.raw.hi
            )
        )
        //-- fu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_fu,
                R.string.romaji_fu,
                R.drawable.guide_hira_fu,
                R.raw.fu
            )
        )
        //-- he --//
        mListsHira.add(
            LetterChart(
                R.string.hira_he,
                R.string.romaji_he,
                R.drawable.guide_hira_he,
                R.raw.he
            )
        )
        //-- ho --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ho,
                R.string.romaji_ho,
                R.drawable.guide_hira_ho,
                R.raw.ho
            )
        )

        //-- m --//
        //-- ma --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ma,
                R.string.romaji_ma,
                R.drawable.guide_hira_ma,
                R.raw.ma
            )
        )
        //-- mi --//
        mListsHira.add(
            LetterChart(
                R.string.hira_mi,
                R.string.romaji_mi,
                R.drawable.guide_hira_mi,
                R.raw.mi
            )
        )
        //-- mu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_mu,
                R.string.romaji_mu,
                R.drawable.guide_hira_mu,
                R.raw.mu
            )
        )
        //-- me --//
        mListsHira.add(
            LetterChart(
                R.string.hira_me,
                R.string.romaji_me,
                R.drawable.guide_hira_me,
                R.raw.me
            )
        )
        //-- mo --//
        mListsHira.add(
            LetterChart(
                R.string.hira_mo,
                R.string.romaji_mo,
                R.drawable.guide_hira_mo,
                R.raw.mo
            )
        )

        //-- y --//
        //-- ya --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ya,
                R.string.romaji_ya,
                R.drawable.guide_hira_ya,
                R.raw.ya
            )
        )
        //yi
        mListsHira.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        //-- yu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_yu,
                R.string.romaji_yu,
                R.drawable.guide_hira_yu,
                R.raw.yu
            )
        )
        //ye
        mListsHira.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        //-- yo --//
        mListsHira.add(
            LetterChart(
                R.string.hira_yo,
                R.string.romaji_yo,
                R.drawable.guide_hira_yo,
                R.raw.yo
            )
        )

        //-- r --//
        //-- ra --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ra,
                R.string.romaji_ra,
                R.drawable.guide_hira_ra,
                R.raw.ra
            )
        )
        //-- ri --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ri,
                R.string.romaji_ri,
                R.drawable.guide_hira_ri,
                R.raw.ri
            )
        )
        //-- ru --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ru,
                R.string.romaji_ru,
                R.drawable.guide_hira_ru,
                R.raw.ru
            )
        )
        //-- re --//
        mListsHira.add(
            LetterChart(
                R.string.hira_re,
                R.string.romaji_re,
                R.drawable.guide_hira_re,
                R.raw.re
            )
        )
        //-- ro --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ro,
                R.string.romaji_ro,
                R.drawable.guide_hira_ro,
                R.raw.ro
            )
        )

        //-- w --//
        //-- wa --//
        mListsHira.add(
            LetterChart(
                R.string.hira_wa,
                R.string.romaji_wa,
                R.drawable.guide_hira_wa,
                R.raw.wa
            )
        )
        //wi, we
        mListsHira.add(
            LetterChart(
                0,
                0,
                0,
                0
            )
        )
        // Index 47: the second of three all-zero entries after wa (45), which fill 46–48. This
        // puts wo at 49 and n at 50, the last basic position. Android never assigns resource id 0,
        // so loading a string, drawable or sound by these ids fails. Readers must skip entries
        // whose ids are 0.
        mListsHira.add(
            LetterChart(
                0,
                0, 0, 0
            )
        )
        // Index 48, the last padding entry of the w group. Removing any of the three would shift
        // wo, n and every later entry down by one, in this list only, and break the index match
        // with mListsKata.
        mListsHira.add(
            LetterChart(
                0,
                0,
                0,
                0
            )
        )
        //-- wo --//
        mListsHira.add(
            LetterChart(
                R.string.hira_wo,
                R.string.romaji_wo,
                R.drawable.guide_hira_wo,
                R.raw.wo
            )
        )
        //-- n --//
        mListsHira.add(
            LetterChart(
                R.string.hira_n,
                R.string.romaji_n,
                R.drawable.guide_hira_n,
                R.raw.n
            )
        )

        //=======================================================================
        //-- g --//
        //-- ga --//
        mListsHira.add(
            LetterChart(
                0,
                0, 0, 0
            )
        )
        // Index 52. After n at 50, four all-zero entries (51–54) pad the list so the voiced groups
        // start at 55. That is a multiple of five, like the first index of every basic group: 0,
        // 5, 10 and so on up to 45.
        mListsHira.add(
            LetterChart(
                0,
                0,
                0,
                0
            )
        )
        // Index 53, the third of the four padding entries after n.
        mListsHira.add(
            LetterChart(
                0,
                0,
                0,
                0
            )
        )
        // Index 54, the last padding entry; ga follows at 55.
        mListsHira.add(
            LetterChart(
                0,
                0,
                0,
                0
            )
        )
        // Index 55. The voiced groups run in fives with no padding between them: g 55–59, z 60–64,
        // d 65–69, b 70–74, p 75–79. In the d group, indices 66 and 67 reuse the romaji and sound
        // ids of ji (61) and zu (62). A lookup by romaji id or sound id alone therefore matches
        // two entries. The do entry at 69 takes its drawable and sound from resources named
        // guide_hira_d_o and domp3, not from names built the same way as its neighbours'.
        mListsHira.add(
            LetterChart(
                R.string.hira_ga,
                R.string.romaji_ga,
                R.drawable.guide_hira_ga,
                R.raw.ga
            )
        )
        //-- gi --//
        mListsHira.add(
            LetterChart(
                R.string.hira_gi,
                R.string.romaji_gi,
                R.drawable.guide_hira_gi,
                R.raw.gi
            )
        )
        //-- gu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_gu,
                R.string.romaji_gu,
                R.drawable.guide_hira_gu,
                R.raw.gu
            )
        )
        //-- ge --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ge,
                R.string.romaji_ge,
                R.drawable.guide_hira_ge,
                R.raw.ge
            )
        )
        //-- go --//
        mListsHira.add(
            LetterChart(
                R.string.hira_go,
                R.string.romaji_go,
                R.drawable.guide_hira_go,
                R.raw.go
            )
        )

        //-- z --//
        //-- za --//
        mListsHira.add(
            LetterChart(
                R.string.hira_za,
                R.string.romaji_za,
                R.drawable.guide_hira_za,
                R.raw.za
            )
        )
        //-- ji --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ji,
                R.string.romaji_ji,
                R.drawable.guide_hira_ji,
                R.raw.ji
            )
        )
        //-- zu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_zu,
                R.string.romaji_zu,
                R.drawable.guide_hira_zu,
                R.raw.zu
            )
        )
        //-- ze --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ze,
                R.string.romaji_ze,
                R.drawable.guide_hira_ze,
                R.raw.ze
            )
        )
        //-- zo --//
        mListsHira.add(
            LetterChart(
                R.string.hira_zo,
                R.string.romaji_zo,
                R.drawable.guide_hira_zo,
                R.raw.zo
            )
        )

        //-- d --//
        //-- da --//
        mListsHira.add(
            LetterChart(
                R.string.hira_da,
                R.string.romaji_da,
                R.drawable.guide_hira_da,
                R.raw.da
            )
        )
        //-- ji --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ji2,
                R.string.romaji_ji,
                R.drawable.guide_hira_ji2,
                R.raw.ji
            )
        )
        //-- zu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_zu2,
                R.string.romaji_zu,
                R.drawable.guide_hira_zu2,
                R.raw.zu
            )
        )
        //-- de --//
        mListsHira.add(
            LetterChart(
                R.string.hira_de,
                R.string.romaji_de,
                R.drawable.guide_hira_de,
                R.raw.de
            )
        )
        //-- do --//
        mListsHira.add(
            LetterChart(
                R.string.hira_do,
                R.string.romaji_do,
                R.drawable.guide_hira_d_o,
                R.raw.domp3
            )
        )

        //-- b --//
        //-- ba --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ba,
                R.string.romaji_ba,
                R.drawable.guide_hira_ba,
                R.raw.ba
            )
        )
        //-- bi --//
        mListsHira.add(
            LetterChart(
                R.string.hira_bi,
                R.string.romaji_bi,
                R.drawable.guide_hira_bi,
                R.raw.bi
            )
        )
        //-- bu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_bu,
                R.string.romaji_bu,
                R.drawable.guide_hira_bu,
                R.raw.bu
            )
        )
        //-- be --//
        mListsHira.add(
            LetterChart(
                R.string.hira_be,
                R.string.romaji_be,
                R.drawable.guide_hira_be,
                R.raw.be
            )
        )
        //-- bo --//
        mListsHira.add(
            LetterChart(
                R.string.hira_bo,
                R.string.romaji_bo,
                R.drawable.guide_hira_bo,
                R.raw.bo
            )
        )

        //-- p --//
        //-- pa --//
        mListsHira.add(
            LetterChart(
                R.string.hira_pa,
                R.string.romaji_pa,
                R.drawable.guide_hira_pa,
                R.raw.pa
            )
        )
        //-- pi --//
        mListsHira.add(
            LetterChart(
                R.string.hira_pi,
                R.string.romaji_pi,
                R.drawable.guide_hira_pi,
                R.raw.pi
            )
        )
        //-- pu --//
        mListsHira.add(
            LetterChart(
                R.string.hira_pu,
                R.string.romaji_pu,
                R.drawable.guide_hira_pu,
                R.raw.pu
            )
        )
        //-- pe --//
        mListsHira.add(
            LetterChart(
                R.string.hira_pe,
                R.string.romaji_pe,
                R.drawable.guide_hira_pe,
                R.raw.pe
            )
        )
        //-- po --//
        mListsHira.add(
            LetterChart(
                R.string.hira_po,
                R.string.romaji_po,
                R.drawable.guide_hira_po,
                R.raw.po
            )
        )

        //=======================================================================
        //-- ky --//
        //kyi, kye
        mListsHira.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 81. Five all-zero entries (80–84) follow po at 79, so the first three-entry group
        // starts at 85, again a multiple of five.
        mListsHira.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 82, the third of the five padding entries before the three-entry groups.
        mListsHira.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 83. Like every padding entry, it has 0 in all four fields. The entries from 85 on
        // have 0 only in the drawable field.
        mListsHira.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 84, the last padding entry. A walk over the whole list meets 14 all-zero entries:
        // 36, 38, 46–48, 51–54 and 80–84, that is 2 + 3 + 4 + 5.
        mListsHira.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 85. From here entries come in threes, and every one passes 0 as the third
        // argument. They carry a kana string, a romaji string and a sound but no drawable. A
        // reader that shows the drawable must treat 0 as absent.
        mListsHira.add(
            LetterChart(
                R.string.hira_kya, R.string.romaji_kya, 0, R.raw.kya
            )
        )
        // Index 86. Group k covers 85 + 3k to 87 + 3k, so kyu is the middle entry of group k = 0.
        mListsHira.add(
            LetterChart(
                R.string.hira_kyu, R.string.romaji_kyu, 0, R.raw.kyu
            )
        )
        // Index 87, the last of the ky group; the sh group starts at 88.
        mListsHira.add(
            LetterChart(
                R.string.hira_kyo, R.string.romaji_kyo, 0, R.raw.kyo
            )
        )

        //-- sh --//
        mListsHira.add(
            LetterChart(
                R.string.hira_sha, R.string.romaji_sha, 0, R.raw.sha
            )
        )
        // Index 89, the middle entry of group k = 1 (88–90). These groups keep three entries with
        // no padding, unlike the basic and voiced rows, which pad to five.
        mListsHira.add(
            LetterChart(
                R.string.hira_shu, R.string.romaji_shu, 0, R.raw.shu
            )
        )
        // Index 90, closing the sh group.
        mListsHira.add(
            LetterChart(
                R.string.hira_sho, R.string.romaji_sho, 0, R.raw.sho
            )
        )

        //-- ch --//
        mListsHira.add(
            LetterChart(
                R.string.hira_cha, R.string.romaji_cha, 0, R.raw.cha
            )
        )
        // Index 92, the middle entry of the ch group at 91–93 (k = 2).
        mListsHira.add(
            LetterChart(
                R.string.hira_chu, R.string.romaji_chu, 0, R.raw.chu
            )
        )
        // Index 93. The ny group starts at 94 = 85 + 3 × 3.
        mListsHira.add(
            LetterChart(
                R.string.hira_cho, R.string.romaji_cho, 0, R.raw.cho
            )
        )

        //-- ny --//
        mListsHira.add(
            LetterChart(
                R.string.hira_nya, R.string.romaji_nya, 0, R.raw.nya
            )
        )
        // Index 95, the middle entry of ny (94–96).
        mListsHira.add(
            LetterChart(
                R.string.hira_nyu, R.string.romaji_nyu, 0, R.raw.nyu
            )
        )
        // Index 96, closing ny; hy follows at 97.
        mListsHira.add(
            LetterChart(
                R.string.hira_nyo, R.string.romaji_nyo, 0, R.raw.nyo
            )
        )

        //-- hy --//
        mListsHira.add(
            LetterChart(
                R.string.hira_hya, R.string.romaji_hya, 0, R.raw.hya
            )
        )
        // Index 98, the middle entry of hy (97–99).
        mListsHira.add(
            LetterChart(
                R.string.hira_hyu, R.string.romaji_hyu, 0, R.raw.hyu
            )
        )
        // Index 99, which is the hundredth entry because indices start at 0.
        mListsHira.add(
            LetterChart(
                R.string.hira_hyo, R.string.romaji_hyo, 0, R.raw.hyo
            )
        )

        //-- my --//
        mListsHira.add(
            LetterChart(
                R.string.hira_mya, R.string.romaji_mya, 0, R.raw.mya
            )
        )
        // Index 101, the middle entry of my (100–102, k = 5).
        mListsHira.add(
            LetterChart(
                R.string.hira_myu, R.string.romaji_myu, 0, R.raw.myu
            )
        )
        // Index 102, closing my; ry starts at 103.
        mListsHira.add(
            LetterChart(
                R.string.hira_myo, R.string.romaji_myo, 0, R.raw.myo
            )
        )

        //-- ry --//
        mListsHira.add(
            LetterChart(
                R.string.hira_rya, R.string.romaji_rya, 0, R.raw.rya
            )
        )
        // Index 104, the middle entry of ry (103–105).
        mListsHira.add(
            LetterChart(
                R.string.hira_ryu, R.string.romaji_ryu, 0, R.raw.ryu
            )
        )
        // Index 105, closing ry. The four voiced three-entry groups gy, j, by and py follow from
        // 106.
        mListsHira.add(
            LetterChart(
                R.string.hira_ryo, R.string.romaji_ryo, 0, R.raw.ryo
            )
        )

        //-- gy --//
        mListsHira.add(
            LetterChart(
                R.string.hira_gya, R.string.romaji_gya, 0, R.raw.gya
            )
        )
        // Index 107, the middle entry of gy (106–108, k = 7).
        mListsHira.add(
            LetterChart(
                R.string.hira_gyu, R.string.romaji_gyu, 0, R.raw.gyu
            )
        )
        // Index 108, closing gy; j starts at 109.
        mListsHira.add(
            LetterChart(
                R.string.hira_gyo, R.string.romaji_gyo, 0, R.raw.gyo
            )
        )

        //-- j --//
        mListsHira.add(
            LetterChart(
                R.string.hira_ja, R.string.romaji_ja, 0, R.raw.ja
            )
        )
        // Index 110, the middle entry of j (109–111).
        mListsHira.add(
            LetterChart(
                R.string.hira_ju, R.string.romaji_ju, 0, R.raw.ju
            )
        )
        // Index 111. by (112–114) and py (115–117) follow, ending the hiragana list at 118
        // entries. The katakana block below must match that count index for index.
        mListsHira.add(
            LetterChart(
                R.string.hira_jo, R.string.romaji_jo, 0, R.raw.jo
            )
        )

        //-- by --//
        //bya
        mListsHira.add(
            LetterChart(
                R.string.hira_bya, R.string.romaji_bya, 0, R.raw.bya
            )
        )

        //byu
        mListsHira.add(
            LetterChart(
                R.string.hira_byu, R.string.romaji_byu, 0, R.raw.byu
            )
        )
        //byo
        mListsHira.add(
            LetterChart(
                R.string.hira_byo, R.string.romaji_byo, 0, R.raw.byo
            )
        )

        //-- p --//
        //pya
        mListsHira.add(
            LetterChart(
                R.string.hira_pya, R.string.romaji_pya, 0, R.raw.pya
            )
        )
        //pyu
        mListsHira.add(
            LetterChart(
                R.string.hira_pyu, R.string.romaji_pyu, 0, R.raw.pyu
            )
        )
        //pyo
        mListsHira.add(
            LetterChart(
                R.string.hira_pyo, R.string.romaji_pyo, 0, R.raw.pyo
            )
        )

        //-------------------------------------------------------------------------------------------------
        //-------------------------------------------------------------------------------------------------

        //-- a --//
        mListsKata.clear()
        // Index 0 of mListsKata. The katakana block repeats the hiragana sequence entry for entry.
        // Only the kana string and drawable ids switch from hira_ to kata_ names; the romaji and
        // sound ids are identical. Any change to the order or padding of one block must be made in
        // the other too.
        mListsKata.add(
            LetterChart(
                R.string.kata_a,
                R.string.romaji_a,
                R.drawable.guide_kata_a,
                R.raw.a
            )
        )
        //-- i --//
        mListsKata.add(
            LetterChart(
                R.string.kata_i,
                R.string.romaji_i,
                R.drawable.guide_kata_i,
                R.raw.i
            )
        )
        //-- u --//
        mListsKata.add(
            LetterChart(
                R.string.kata_u,
                R.string.romaji_u,
                R.drawable.guide_kata_u,
                R.raw.u
            )
        )
        //-- e --//
        mListsKata.add(
            LetterChart(
                R.string.kata_e,
                R.string.romaji_e,
                R.drawable.guide_kata_e,
                R.raw.e
            )
        )
        //-- o --//
        mListsKata.add(
            LetterChart(
                R.string.kata_o,
                R.string.romaji_o,
                R.drawable.guide_kata_o,
                R.raw.o
            )
        )

        //-- k --//
        //-- ka --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ka,
                R.string.romaji_ka,
                R.drawable.guide_kata_ka,
                R.raw.ka
            )
        )
        //-- ki --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ki,
                R.string.romaji_ki,
                R.drawable.guide_kata_ki,
                R.raw.ki
            )
        )
        //-- ku --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ku,
                R.string.romaji_ku,
                R.drawable.guide_kata_ku,
                R.raw.ku
            )
        )
        //-- ke --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ke,
                R.string.romaji_ke,
                R.drawable.guide_kata_ke,
                R.raw.ke
            )
        )
        //-- ko --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ko,
                R.string.romaji_ko,
                R.drawable.guide_kata_ko,
                R.raw.ko
            )
        )

        //-- s --//
        //-- sa --//
        mListsKata.add(
            LetterChart(
                R.string.kata_sa,
                R.string.romaji_sa,
                R.drawable.guide_kata_sa,
                R.raw.sa
            )
        )
        //-- shi --//
        mListsKata.add(
            LetterChart(
                R.string.kata_shi,
                R.string.romaji_shi,
                R.drawable.guide_kata_shi,
                R.raw.shi
            )
        )
        //-- su --//
        mListsKata.add(
            LetterChart(
                R.string.kata_su,
                R.string.romaji_su,
                R.drawable.guide_kata_su,
                R.raw.su
            )
        )
        //-- se --//
        mListsKata.add(
            LetterChart(
                R.string.kata_se,
                R.string.romaji_se,
                R.drawable.guide_kata_se,
                R.raw.se
            )
        )
        //-- so --//
        mListsKata.add(
            LetterChart(
                R.string.kata_so,
                R.string.romaji_so,
                R.drawable.guide_kata_so,
                R.raw.so
            )
        )

        //-- t --//
        //-- ta --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ta,
                R.string.romaji_ta,
                R.drawable.guide_kata_ta,
                R.raw.ta
            )
        )
        //-- chi --//
        mListsKata.add(
            LetterChart(
                R.string.kata_chi,
                R.string.romaji_chi,
                R.drawable.guide_kata_chi,
                R.raw.chi
            )
        )
        //-- tsu --//
        mListsKata.add(
            LetterChart(
                R.string.kata_tsu,
                R.string.romaji_tsu,
                R.drawable.guide_kata_tsu,
                R.raw.tsu
            )
        )
        //-- te --//
        mListsKata.add(
            LetterChart(
                R.string.kata_te,
                R.string.romaji_te,
                R.drawable.guide_kata_te,
                R.raw.te
            )
        )
        //-- to --//
        mListsKata.add(
            LetterChart(
                R.string.kata_to,
                R.string.romaji_to,
                R.drawable.guide_kata_to,
                R.raw.to
            )
        )

        //-- n --//
        //-- na --//
        mListsKata.add(
            LetterChart(
                R.string.kata_na,
                R.string.romaji_na,
                R.drawable.guide_kata_na,
                R.raw.na
            )
        )
        //-- ni --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ni,
                R.string.romaji_ni,
                R.drawable.guide_kata_ni,
                R.raw.ni
            )
        )
        //-- nu --//
        mListsKata.add(
            LetterChart(
                R.string.kata_nu,
                R.string.romaji_nu,
                R.drawable.guide_kata_nu,
                R.raw.nu
            )
        )
        //-- ne --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ne,
                R.string.romaji_ne,
                R.drawable.guide_kata_ne,
                R.raw.ne
            )
        )
        //-- no --//
        mListsKata.add(
            LetterChart(
                R.string.kata_no,
                R.string.romaji_no,
                R.drawable.guide_kata_no,
                R.raw.no
            )
        )

        //-- h --//
        //-- ha --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ha,
                R.string.romaji_ha,
                R.drawable.guide_kata_ha,
                R.raw.ha
            )
        )
        //-- hi --//
        mListsKata.add(
            LetterChart(
                R.string.kata_hi,
                R.string.romaji_hi,
                R.drawable.guide_kata_hi,
                R.raw.hi
            )
        )
        //-- fu --//
        mListsKata.add(
            LetterChart(
                R.string.kata_fu,
                R.string.romaji_fu,
                R.drawable.guide_kata_fu,
                R.raw.fu
            )
        )
        //-- he --//
        mListsKata.add(
            LetterChart(
                R.string.kata_he,
                R.string.romaji_he,
                R.drawable.guide_kata_he,
                R.raw.he
            )
        )
        //-- ho --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ho,
                R.string.romaji_ho,
                R.drawable.guide_kata_ho,
                R.raw.ho
            )
        )

        //-- m --//
        //-- ma --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ma,
                R.string.romaji_ma,
                R.drawable.guide_kata_ma,
                R.raw.ma
            )
        )
        //-- mi --//
        mListsKata.add(
            LetterChart(
                R.string.kata_mi,
                R.string.romaji_mi,
                R.drawable.guide_kata_mi,
                R.raw.mi
            )
        )
        //-- mu --//
        mListsKata.add(
            LetterChart(
                R.string.kata_mu,
                R.string.romaji_mu,
                R.drawable.guide_kata_mu,
                R.raw.mu
            )
        )
        //-- me --//
        mListsKata.add(
            LetterChart(
                R.string.kata_me,
                R.string.romaji_me,
                R.drawable.guide_kata_me,
                R.raw.me
            )
        )
        //-- mo --//
        mListsKata.add(
            LetterChart(
                R.string.kata_mo,
                R.string.romaji_mo,
                R.drawable.guide_kata_mo,
                R.raw.mo
            )
        )

        //-- y --//
        //-- ya --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ya,
                R.string.romaji_ya,
                R.drawable.guide_kata_ya,
                R.raw.ya
            )
        )
        //yi
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        //-- yu --//
        mListsKata.add(
            LetterChart(
                R.string.kata_yu,
                R.string.romaji_yu,
                R.drawable.guide_kata_yu,
                R.raw.yu
            )
        )
        //ye
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        //-- yo --//
        mListsKata.add(
            LetterChart(
                R.string.kata_yo,
                R.string.romaji_yo,
                R.drawable.guide_kata_yo,
                R.raw.yo
            )
        )

        //-- r --//
        //-- ra --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ra,
                R.string.romaji_ra,
                R.drawable.guide_kata_ra,
                R.raw.ra
            )
        )
        //-- ri --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ri,
                R.string.romaji_ri,
                R.drawable.guide_kata_ri,
                R.raw.ri
            )
        )
        //-- ru --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ru,
                R.string.romaji_ru,
                R.drawable.guide_kata_ru,
                R.raw.ru
            )
        )
        //-- re --//
        mListsKata.add(
            LetterChart(
                R.string.kata_re,
                R.string.romaji_re,
                R.drawable.guide_kata_re,
                R.raw.re
            )
        )
        //-- ro --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ro,
                R.string.romaji_ro,
                R.drawable.guide_kata_ro,
                R.raw.ro
            )
        )

        //-- w --//
        //-- wa --//
        mListsKata.add(
            LetterChart(
                R.string.kata_wa,
                R.string.romaji_wa,
                R.drawable.guide_kata_wa,
                R.raw.wa
            )
        )
        //wi, we
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 47, matching the padding entry at the same index in mListsHira.
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 48; wo follows at 49 and n at 50, the same as in the hiragana list.
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        //-- wo --//
        mListsKata.add(
            LetterChart(
                R.string.kata_wo,
                R.string.romaji_wo,
                R.drawable.guide_kata_wo,
                R.raw.wo
            )
        )
        //-- n --//
        mListsKata.add(
            LetterChart(
                R.string.kata_n,
                R.string.romaji_n,
                R.drawable.guide_kata_n,
                R.raw.n
            )
        )

        //=======================================================================
        //-- g --//
        //-- ga --//
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 52. Padding entries 51–54 here mirror those in mListsHira, so ga lands at 55 in
        // both lists.
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 53, the third padding entry after n.
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 54; katakana ga follows at 55.
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 55, the first voiced katakana entry. Further down, indices 66 and 67 reuse the ji
        // and zu romaji and sound ids, as in the hiragana list. The do entry at 69 uses
        // guide_kata_d_o and domp3.
        mListsKata.add(
            LetterChart(
                R.string.kata_ga,
                R.string.romaji_ga,
                R.drawable.guide_kata_ga,
                R.raw.ga
            )
        )
        //-- gi --//
        mListsKata.add(
            LetterChart(
                R.string.kata_gi,
                R.string.romaji_gi,
                R.drawable.guide_kata_gi,
                R.raw.gi
            )
        )
        //-- gu --//
        mListsKata.add(
            LetterChart(
                R.string.kata_gu,
                R.string.romaji_gu,
                R.drawable.guide_kata_gu,
                R.raw.gu
            )
        )
        //-- ge --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ge,
                R.string.romaji_ge,
                R.drawable.guide_kata_ge,
                R.raw.ge
            )
        )
        //-- go --//
        mListsKata.add(
            LetterChart(
                R.string.kata_go,
                R.string.romaji_go,
                R.drawable.guide_kata_go,
                R.raw.go
            )
        )
        //-- z --//
        //-- za --//
        mListsKata.add(
            LetterChart(
                R.string.kata_za,
                R.string.romaji_za,
                R.drawable.guide_kata_za,
                R.raw.za
            )
        )
        //-- ji --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ji,
                R.string.romaji_ji,
                R.drawable.guide_kata_ji,
                R.raw.ji
            )
        )
        //-- zu --//
        mListsKata.add(
            LetterChart(
                R.string.kata_zu,
                R.string.romaji_zu,
                R.drawable.guide_kata_zu,
                R.raw.zu
            )
        )
        //-- ze --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ze,
                R.string.romaji_ze,
                R.drawable.guide_kata_ze,
                R.raw.ze
            )
        )
        //-- zo --//
        mListsKata.add(
            LetterChart(
                R.string.kata_zo,
                R.string.romaji_zo,
                R.drawable.guide_kata_zo,
                R.raw.zo
            )
        )

        //-- d --//
        //-- da --//
        mListsKata.add(
            LetterChart(
                R.string.kata_da,
                R.string.romaji_da,
                R.drawable.guide_kata_da,
                R.raw.da
            )
        )
        //-- ji --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ji2,
                R.string.romaji_ji,
                R.drawable.guide_kata_ji2,
                R.raw.ji
            )
        )
        //-- zu --//
        mListsKata.add(
            LetterChart(
                R.string.kata_zu2,
                R.string.romaji_zu,
                R.drawable.guide_kata_zu2,
                R.raw.zu
            )
        )
        //-- de --//
        mListsKata.add(
            LetterChart(
                R.string.kata_de,
                R.string.romaji_de,
                R.drawable.guide_kata_de,
                R.raw.de
            )
        )
        //-- do --//
        mListsKata.add(
            LetterChart(
                R.string.kata_do,
                R.string.romaji_do,
                R.drawable.guide_kata_d_o,
                R.raw.domp3
            )
        )

        //-- b --//
        //-- ba --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ba,
                R.string.romaji_ba,
                R.drawable.guide_kata_ba,
                R.raw.ba
            )
        )
        //-- bi --//
        mListsKata.add(
            LetterChart(
                R.string.kata_bi,
                R.string.romaji_bi,
                R.drawable.guide_kata_bi,
                R.raw.bi
            )
        )
        // bu
        mListsKata.add(
            LetterChart(
                R.string.kata_bu,
                R.string.romaji_bu,
                R.drawable.guide_kata_bu,
                R.raw.bu
            )
        )
        // be
        mListsKata.add(
            LetterChart(
                R.string.kata_be,
                R.string.romaji_be,
                R.drawable.guide_kata_be,
                R.raw.be
            )
        )
        //-- bo --//
        mListsKata.add(
            LetterChart(
                R.string.kata_bo,
                R.string.romaji_bo,
                R.drawable.guide_kata_bo,
                R.raw.bo
            )
        )

        //-- p --//
        //-- pa --//
        mListsKata.add(
            LetterChart(
                R.string.kata_pa,
                R.string.romaji_pa,
                R.drawable.guide_kata_pa,
                R.raw.pa
            )
        )
        //-- pi --//
        mListsKata.add(
            LetterChart(
                R.string.kata_pi,
                R.string.romaji_pi,
                R.drawable.guide_kata_pi,
                R.raw.pi
            )
        )
        //-- pu --//
        mListsKata.add(
            LetterChart(
                R.string.kata_pu,
                R.string.romaji_pu,
                R.drawable.guide_kata_pu,
                R.raw.pu
            )
        )
        //-- pe --//
        mListsKata.add(
            LetterChart(
                R.string.kata_pe,
                R.string.romaji_pe,
                R.drawable.guide_kata_pe,
                R.raw.pe
            )
        )
        //-- po --//
        mListsKata.add(
            LetterChart(
                R.string.kata_po,
                R.string.romaji_po,
                R.drawable.guide_kata_po,
                R.raw.po
            )
        )

        //=======================================================================
        //-- ky --//
        //kyi, kye
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 81, inside the padding run 80–84 that mirrors the hiragana list.
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 82, the third of the five padding entries.
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 83. All four fields are 0, like every padding entry in both lists.
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 84, the last padding entry; the katakana three-entry groups start next at 85.
        mListsKata.add(
            LetterChart(
                0, 0, 0, 0
            )
        )
        // Index 85. As in the hiragana list, every entry from here passes 0 as its drawable id.
        mListsKata.add(
            LetterChart(
                R.string.kata_kya, R.string.romaji_kya, 0, R.raw.kya
            )
        )
        // Index 86, the middle entry of the katakana ky group.
        mListsKata.add(
            LetterChart(
                R.string.kata_kyu, R.string.romaji_kyu, 0, R.raw.kyu
            )
        )
        // Index 87, closing ky; sh starts at 88.
        mListsKata.add(
            LetterChart(
                R.string.kata_kyo, R.string.romaji_kyo, 0, R.raw.kyo
            )
        )

        //-- sh --//
        mListsKata.add(
            LetterChart(
                R.string.kata_sha, R.string.romaji_sha, 0, R.raw.sha
            )
        )
        // Index 89, the middle entry of sh (88–90).
        mListsKata.add(
            LetterChart(
                R.string.kata_shu, R.string.romaji_shu, 0, R.raw.shu
            )
        )
        // Index 90, closing sh.
        mListsKata.add(
            LetterChart(
                R.string.kata_sho, R.string.romaji_sho, 0, R.raw.sho
            )
        )

        //-- ch --//
        mListsKata.add(
            LetterChart(
                R.string.kata_cha, R.string.romaji_cha, 0, R.raw.cha
            )
        )
        // Index 92, the middle entry of ch (91–93).
        mListsKata.add(
            LetterChart(
                R.string.kata_chu, R.string.romaji_chu, 0, R.raw.chu
            )
        )
        // Index 93; ny starts at 94.
        mListsKata.add(
            LetterChart(
                R.string.kata_cho, R.string.romaji_cho, 0, R.raw.cho
            )
        )

        //-- ny --//
        mListsKata.add(
            LetterChart(
                R.string.kata_nya, R.string.romaji_nya, 0, R.raw.nya
            )
        )
        // Index 95, the middle entry of ny.
        mListsKata.add(
            LetterChart(
                R.string.kata_nyu, R.string.romaji_nyu, 0, R.raw.nyu
            )
        )
        // Index 96; hy starts at 97.
        mListsKata.add(
            LetterChart(
                R.string.kata_nyo, R.string.romaji_nyo, 0, R.raw.nyo
            )
        )

        //-- hy --//
        mListsKata.add(
            LetterChart(
                R.string.kata_hya, R.string.romaji_hya, 0, R.raw.hya
            )
        )
        // Index 98, the middle entry of hy.
        mListsKata.add(
            LetterChart(
                R.string.kata_hyu, R.string.romaji_hyu, 0, R.raw.hyu
            )
        )
        // Index 99, the hundredth katakana entry.
        mListsKata.add(
            LetterChart(
                R.string.kata_hyo, R.string.romaji_hyo, 0, R.raw.hyo
            )
        )

        //-- my --//
        mListsKata.add(
            LetterChart(
                R.string.kata_mya, R.string.romaji_mya, 0, R.raw.mya
            )
        )
        // Index 101, the middle entry of my (100–102).
        mListsKata.add(
            LetterChart(
                R.string.kata_myu, R.string.romaji_myu, 0, R.raw.myu
            )
        )
        // Index 102; ry starts at 103.
        mListsKata.add(
            LetterChart(
                R.string.kata_myo, R.string.romaji_myo, 0, R.raw.myo
            )
        )

        //-- ry --//
        mListsKata.add(
            LetterChart(
                R.string.kata_rya, R.string.romaji_rya, 0, R.raw.rya
            )
        )
        // Index 104, the middle entry of ry.
        mListsKata.add(
            LetterChart(
                R.string.kata_ryu, R.string.romaji_ryu, 0, R.raw.ryu
            )
        )
        // Index 105; the voiced groups gy, j, by and py fill 106–117.
        mListsKata.add(
            LetterChart(
                R.string.kata_ryo, R.string.romaji_ryo, 0, R.raw.ryo
            )
        )

        //-- gy --//
        mListsKata.add(
            LetterChart(
                R.string.kata_gya, R.string.romaji_gya, 0, R.raw.gya
            )
        )
        // Index 107, the middle entry of gy.
        mListsKata.add(
            LetterChart(
                R.string.kata_gyu, R.string.romaji_gyu, 0, R.raw.gyu
            )
        )
        // Index 108; j starts at 109.
        mListsKata.add(
            LetterChart(
                R.string.kata_gyo, R.string.romaji_gyo, 0, R.raw.gyo
            )
        )

        //-- j --//
        mListsKata.add(
            LetterChart(
                R.string.kata_ja, R.string.romaji_ja, 0, R.raw.ja
            )
        )
        // Index 110, the middle entry of j.
        mListsKata.add(
            LetterChart(
                R.string.kata_ju, R.string.romaji_ju, 0, R.raw.ju
            )
        )
        // Index 111. by and py complete the list at 118 entries, equal in length to mListsHira.
        mListsKata.add(
            LetterChart(
                R.string.kata_jo, R.string.romaji_jo, 0, R.raw.jo
            )
        )

        //-- by --//
        //bya
        mListsKata.add(
            LetterChart(
                R.string.kata_bya, R.string.romaji_bya, 0, R.raw.bya
            )
        )

        //byu
        mListsKata.add(
            LetterChart(
                R.string.kata_byu, R.string.romaji_byu, 0, R.raw.byu
            )
        )
        //byo
        mListsKata.add(
            LetterChart(
                R.string.kata_byo, R.string.romaji_byo, 0, R.raw.byo
            )
        )

        //-- p --//
        //pya
        mListsKata.add(
            LetterChart(
                R.string.kata_pya, R.string.romaji_pya, 0, R.raw.pya
            )
        )
        //pyu
        mListsKata.add(
            LetterChart(
                R.string.kata_pyu, R.string.romaji_pyu, 0, R.raw.pyu
            )
        )
        //pyo
        mListsKata.add(
            LetterChart(
                R.string.kata_pyo, R.string.romaji_pyo, 0, R.raw.pyo
            )
        )

        //-------------------------------------------------------------------------------------------------
        //-------------------------------------------------------------------------------------------------

        mListsNumber.clear()

        // Index 0. Each number entry takes four string ids and one sound id, all ending in the
        // entry's own index. This list has no padding, so position and suffix always agree.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_0, R.string.number_written_jp_0, R.string.number_written_eng_0,
                R.string.number_romanization_0, R.raw.a000_0
            )
        )
        // Index 1. The order of the four string ids is the same in every entry: numeral, Japanese
        // written form, English written form, romanization.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_1, R.string.number_written_jp_1, R.string.number_written_eng_1,
                R.string.number_romanization_1, R.raw.a000_1
            )
        )
        // Index 2.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_2, R.string.number_written_jp_2, R.string.number_written_eng_2,
                R.string.number_romanization_2, R.raw.a000_2
            )
        )
        // Index 3.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_3, R.string.number_written_jp_3, R.string.number_written_eng_3,
                R.string.number_romanization_3, R.raw.a000_3
            )
        )
        // Index 4.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_4, R.string.number_written_jp_4, R.string.number_written_eng_4,
                R.string.number_romanization_4, R.raw.a000_4
            )
        )
        // Index 5.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_5, R.string.number_written_jp_5, R.string.number_written_eng_5,
                R.string.number_romanization_5, R.raw.a000_5
            )
        )
        // Index 6.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_6, R.string.number_written_jp_6, R.string.number_written_eng_6,
                R.string.number_romanization_6, R.raw.a000_6
            )
        )
        // Index 7.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_7, R.string.number_written_jp_7, R.string.number_written_eng_7,
                R.string.number_romanization_7, R.raw.a000_7
            )
        )
        // Index 8.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_8, R.string.number_written_jp_8, R.string.number_written_eng_8,
                R.string.number_romanization_8, R.raw.a000_8
            )
        )
        // Index 9, the last entry whose sound name begins a000_.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_9, R.string.number_written_jp_9, R.string.number_written_eng_9,
                R.string.number_romanization_9, R.raw.a000_9
            )
        )
        // Index 10, the first entry whose sound name begins a00_. That prefix holds through index
        // 41.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_10, R.string.number_written_jp_10, R.string.number_written_eng_10,
                R.string.number_romanization_10, R.raw.a00_10
            )
        )
        // Index 11.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_11, R.string.number_written_jp_11, R.string.number_written_eng_11,
                R.string.number_romanization_11, R.raw.a00_11
            )
        )
        // Index 12.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_12, R.string.number_written_jp_12, R.string.number_written_eng_12,
                R.string.number_romanization_12, R.raw.a00_12
            )
        )
        // Index 13.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_13, R.string.number_written_jp_13, R.string.number_written_eng_13,
                R.string.number_romanization_13, R.raw.a00_13
            )
        )
        // Index 14.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_14, R.string.number_written_jp_14, R.string.number_written_eng_14,
                R.string.number_romanization_14, R.raw.a00_14
            )
        )
        // Index 15.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_15, R.string.number_written_jp_15, R.string.number_written_eng_15,
                R.string.number_romanization_15, R.raw.a00_15
            )
        )
        // Index 16.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_16, R.string.number_written_jp_16, R.string.number_written_eng_16,
                R.string.number_romanization_16, R.raw.a00_16
            )
        )
        // Index 17.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_17, R.string.number_written_jp_17, R.string.number_written_eng_17,
                R.string.number_romanization_17, R.raw.a00_17
            )
        )
        // Index 18.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_18, R.string.number_written_jp_18, R.string.number_written_eng_18,
                R.string.number_romanization_18, R.raw.a00_18
            )
        )
        // Index 19.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_19, R.string.number_written_jp_19, R.string.number_written_eng_19,
                R.string.number_romanization_19, R.raw.a00_19
            )
        )
        // Index 20.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_20, R.string.number_written_jp_20, R.string.number_written_eng_20,
                R.string.number_romanization_20, R.raw.a00_20
            )
        )
        // Index 21.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_21, R.string.number_written_jp_21, R.string.number_written_eng_21,
                R.string.number_romanization_21, R.raw.a00_21
            )
        )
        // Index 22.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_22, R.string.number_written_jp_22, R.string.number_written_eng_22,
                R.string.number_romanization_22, R.raw.a00_22
            )
        )
        // Index 23.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_23, R.string.number_written_jp_23, R.string.number_written_eng_23,
                R.string.number_romanization_23, R.raw.a00_23
            )
        )
        // Index 24.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_24, R.string.number_written_jp_24, R.string.number_written_eng_24,
                R.string.number_romanization_24, R.raw.a00_24
            )
        )
        // Index 25.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_25, R.string.number_written_jp_25, R.string.number_written_eng_25,
                R.string.number_romanization_25, R.raw.a00_25
            )
        )
        // Index 26.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_26, R.string.number_written_jp_26, R.string.number_written_eng_26,
                R.string.number_romanization_26, R.raw.a00_26
            )
        )
        // Index 27.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_27, R.string.number_written_jp_27, R.string.number_written_eng_27,
                R.string.number_romanization_27, R.raw.a00_27
            )
        )
        // Index 28.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_28, R.string.number_written_jp_28, R.string.number_written_eng_28,
                R.string.number_romanization_28, R.raw.a00_28
            )
        )
        // Index 29.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_29, R.string.number_written_jp_29, R.string.number_written_eng_29,
                R.string.number_romanization_29, R.raw.a00_29
            )
        )
        // Index 30.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_30, R.string.number_written_jp_30, R.string.number_written_eng_30,
                R.string.number_romanization_30, R.raw.a00_30
            )
        )
        // Index 31.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_31, R.string.number_written_jp_31, R.string.number_written_eng_31,
                R.string.number_romanization_31, R.raw.a00_31
            )
        )
        // Index 32.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_32, R.string.number_written_jp_32, R.string.number_written_eng_32,
                R.string.number_romanization_32, R.raw.a00_32
            )
        )
        // Index 33.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_33, R.string.number_written_jp_33, R.string.number_written_eng_33,
                R.string.number_romanization_33, R.raw.a00_33
            )
        )
        // Index 34.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_34, R.string.number_written_jp_34, R.string.number_written_eng_34,
                R.string.number_romanization_34, R.raw.a00_34
            )
        )
        // Index 35.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_35, R.string.number_written_jp_35, R.string.number_written_eng_35,
                R.string.number_romanization_35, R.raw.a00_35
            )
        )
        // Index 36.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_36, R.string.number_written_jp_36, R.string.number_written_eng_36,
                R.string.number_romanization_36, R.raw.a00_36
            )
        )
        // Index 37.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_37, R.string.number_written_jp_37, R.string.number_written_eng_37,
                R.string.number_romanization_37, R.raw.a00_37
            )
        )
        // Index 38.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_38, R.string.number_written_jp_38, R.string.number_written_eng_38,
                R.string.number_romanization_38, R.raw.a00_38
            )
        )
        // Index 39.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_39, R.string.number_written_jp_39, R.string.number_written_eng_39,
                R.string.number_romanization_39, R.raw.a00_39
            )
        )
        // Index 40.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_40, R.string.number_written_jp_40, R.string.number_written_eng_40,
                R.string.number_romanization_40, R.raw.a00_40
            )
        )
        // Index 41, the last number entry, giving 42 in all.
        mListsNumber.add(
            NumberChart(
                R.string.numeral_eng_41, R.string.number_written_jp_41, R.string.number_written_eng_41,
                R.string.number_romanization_41, R.raw.a00_41
            )
        )

        // Emptied before refilling, like the other three lists, so the time list ends at exactly
        // 19 entries.
        mListsTimeDate.clear()

        // Index 0. Time entries take three string ids and one sound id, all ending in the entry's
        // own index, for example time_jp_0 with g00_0.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_0,
                R.string.time_eng_0,
                R.string.time_romanization_0,
                R.raw.g00_0
            )
        )
        // Index 1.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_1,
                R.string.time_eng_1,
                R.string.time_romanization_1,
                R.raw.g00_1
            )
        )
        // Index 2.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_2,
                R.string.time_eng_2,
                R.string.time_romanization_2,
                R.raw.g00_2
            )
        )
        // Index 3.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_3,
                R.string.time_eng_3,
                R.string.time_romanization_3,
                R.raw.g00_3
            )
        )
        // Index 4.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_4,
                R.string.time_eng_4,
                R.string.time_romanization_4,
                R.raw.g00_4
            )
        )
        // Index 5.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_5,
                R.string.time_eng_5,
                R.string.time_romanization_5,
                R.raw.g00_5
            )
        )
        // Index 6.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_6,
                R.string.time_eng_6,
                R.string.time_romanization_6,
                R.raw.g00_6
            )
        )
        // Index 7.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_7,
                R.string.time_eng_7,
                R.string.time_romanization_7,
                R.raw.g00_7
            )
        )
        // Index 8.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_8,
                R.string.time_eng_8,
                R.string.time_romanization_8,
                R.raw.g00_8
            )
        )
        // Index 9.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_9,
                R.string.time_eng_9,
                R.string.time_romanization_9,
                R.raw.g00_9
            )
        )
        // Index 10. Unlike the number list, the sound prefix here stays g00_ for both one-digit
        // and two-digit indices.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_10,
                R.string.time_eng_10,
                R.string.time_romanization_10,
                R.raw.g00_10
            )
        )
        // Index 11.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_11,
                R.string.time_eng_11,
                R.string.time_romanization_11,
                R.raw.g00_11
            )
        )
        // Index 12.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_12,
                R.string.time_eng_12,
                R.string.time_romanization_12,
                R.raw.g00_12
            )
        )

        // Index 13.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_13,
                R.string.time_eng_13,
                R.string.time_romanization_13,
                R.raw.g00_13
            )
        )
        // Index 14.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_14,
                R.string.time_eng_14,
                R.string.time_romanization_14,
                R.raw.g00_14
            )
        )
        // Index 15.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_15,
                R.string.time_eng_15,
                R.string.time_romanization_15,
                R.raw.g00_15
            )
        )
        // Index 16.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_16,
                R.string.time_eng_16,
                R.string.time_romanization_16,
                R.raw.g00_16
            )
        )

        // Index 17.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_17,
                R.string.time_eng_17,
                R.string.time_romanization_17,
                R.raw.g00_17
            )
        )
        // Index 18, the last time entry, giving 19 in all.
        mListsTimeDate.add(
            TimeDateChart(
                R.string.time_jp_18,
                R.string.time_eng_18,
                R.string.time_romanization_18,
                R.raw.g00_18
            )
        )

        // Read after all four lists are built, so the measured span covers the whole load.
        val tEnd = System.currentTimeMillis()
        // Logs the elapsed milliseconds: for example, a start of 1000 and an end of 1012 logs 12.
        // currentTimeMillis is wall-clock time, so a clock change during the load can distort the
        // figure or make it negative.
        Logger.d("TAG:ReferenceVM", "loadDataReferenceChart -> Measurement : " + (tEnd - tStart) + " miliseconds")
    }
}

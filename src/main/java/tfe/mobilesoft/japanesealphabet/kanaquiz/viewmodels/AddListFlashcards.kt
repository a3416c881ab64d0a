/*
 * Fills the view model's flashcard list with kana cards for whichever of six groups the caller
 * turned on. Each card is built from three resource ids in a fixed order: a romaji string, a
 * hiragana or katakana string, and a raw sound. The groups are appended in a fixed sequence:
 * hiragana basic, dakuon and yoon, then katakana basic, dakuon and yoon. A card's position
 * therefore depends only on which flags are true. Each katakana block reuses the romaji and sound
 * ids of its hiragana counterpart in the same order and changes only the kana id.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFlashcard

/** Rebuilds [MainViewModel.mListFlashCard] from the selected kana groups, in a fixed order. */
internal fun MainViewModel.addListFlashcards(
    checkBoxHiraBasic: Boolean,
    checkBoxHiraDakuon: Boolean,
    checkBoxHiraYoon: Boolean,
    checkBoxKataBasic: Boolean,
    checkBoxKataDakuon: Boolean,
    checkBoxKataYoon: Boolean
) {
    // Every add below goes to the list instance the view model holds, so callers that kept a
    // reference to it see the rebuilt contents rather than a new object.
    // Clearing first makes each call a full rebuild from the six flags. Without it, calling twice
    // with the same flags would append every selected group again and duplicate cards. With all
    // six flags false, the list is left empty, and callers must cope with zero cards.
    mListFlashCard.clear()
    // The hiragana basic block adds 46 cards. These are seven five-card rows from a to mo, the
    // three-card ya row, the five-card ra row, and then wa, wo and n. With only this flag set, the
    // list holds indices 0 to 45.
    if (checkBoxHiraBasic) {

        // The arguments go romaji string, kana string, raw sound, so swapping the first two would
        // put the kana where the romaji is expected. All three are generated resource ids, so a
        // name missing from the resources stops the build rather than failing at run time.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_a, R.string.hira_a, R.raw.a))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_i, R.string.hira_i, R.raw.i))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_u, R.string.hira_u, R.raw.u))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_e, R.string.hira_e, R.raw.e))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_o, R.string.hira_o, R.raw.o))

        // Each five-card row lists its cards in the vowel order a, i, u, e, o. The katakana basic
        // block lists its rows in the same order, so both blocks stay aligned card for card.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ka, R.string.hira_ka, R.raw.ka))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ki, R.string.hira_ki, R.raw.ki))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ku, R.string.hira_ku, R.raw.ku))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ke, R.string.hira_ke, R.raw.ke))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ko, R.string.hira_ko, R.raw.ko))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_sa, R.string.hira_sa, R.raw.sa))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_shi, R.string.hira_shi, R.raw.shi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_su, R.string.hira_su, R.raw.su))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_se, R.string.hira_se, R.raw.se))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_so, R.string.hira_so, R.raw.so))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ta, R.string.hira_ta, R.raw.ta))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_chi, R.string.hira_chi, R.raw.chi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_tsu, R.string.hira_tsu, R.raw.tsu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_te, R.string.hira_te, R.raw.te))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_to, R.string.hira_to, R.raw.to))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_na, R.string.hira_na, R.raw.na))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ni, R.string.hira_ni, R.raw.ni))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_nu, R.string.hira_nu, R.raw.nu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ne, R.string.hira_ne, R.raw.ne))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_no, R.string.hira_no, R.raw.no))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ha, R.string.hira_ha, R.raw.ha))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_hi, R.string.hira_hi, R.raw.hi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_fu, R.string.hira_fu, R.raw.fu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_he, R.string.hira_he, R.raw.he))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ho, R.string.hira_ho, R.raw.ho))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ma, R.string.hira_ma, R.raw.ma))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_mi, R.string.hira_mi, R.raw.mi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_mu, R.string.hira_mu, R.raw.mu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_me, R.string.hira_me, R.raw.me))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_mo, R.string.hira_mo, R.raw.mo))

        // This row has only three cards: ya, yu and yo. That is why the block totals 46 rather
        // than a multiple of five.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ya, R.string.hira_ya, R.raw.ya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_yu, R.string.hira_yu, R.raw.yu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_yo, R.string.hira_yo, R.raw.yo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ra, R.string.hira_ra, R.raw.ra))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ri, R.string.hira_ri, R.raw.ri))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ru, R.string.hira_ru, R.raw.ru))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_re, R.string.hira_re, R.raw.re))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ro, R.string.hira_ro, R.raw.ro))

        // When its flag is set, this block is always appended first, so n always lands at index 45
        // whatever other flags are on.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_wa, R.string.hira_wa, R.raw.wa))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_wo, R.string.hira_wo, R.raw.wo))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_n, R.string.hira_n, R.raw.n))
    }

    // Dakuon adds 25 cards in five rows: ga, za, da, ba and pa. It does not depend on the basic
    // block. With only this flag set, the list holds just these 25, starting at index 0. With
    // hiragana basic also set, they occupy indices 46 to 70.
    if (checkBoxHiraDakuon) {
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ga, R.string.hira_ga, R.raw.ga))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gi, R.string.hira_gi, R.raw.gi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gu, R.string.hira_gu, R.raw.gu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ge, R.string.hira_ge, R.raw.ge))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_go, R.string.hira_go, R.raw.go))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_za, R.string.hira_za, R.raw.za))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ji, R.string.hira_ji, R.raw.ji))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_zu, R.string.hira_zu, R.raw.zu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ze, R.string.hira_ze, R.raw.ze))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_zo, R.string.hira_zo, R.raw.zo))

        // The da row reuses romaji_ji with R.raw.ji and romaji_zu with R.raw.zu, which the za row
        // already uses. Only the kana ids, ending in 2, differ. A lookup by romaji or by sound id
        // alone therefore matches two cards in this block.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_da, R.string.hira_da, R.raw.da))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ji, R.string.hira_ji2, R.raw.ji))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_zu, R.string.hira_zu2, R.raw.zu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_de, R.string.hira_de, R.raw.de))
        // The do card takes its sound from R.raw.domp3 instead of a resource named after its
        // romaji like the others. Renaming that resource means editing this line and its katakana
        // twin.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_do, R.string.hira_do, R.raw.domp3))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ba, R.string.hira_ba, R.raw.ba))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_bi, R.string.hira_bi, R.raw.bi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_bu, R.string.hira_bu, R.raw.bu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_be, R.string.hira_be, R.raw.be))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_bo, R.string.hira_bo, R.raw.bo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pa, R.string.hira_pa, R.raw.pa))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pi, R.string.hira_pi, R.raw.pi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pu, R.string.hira_pu, R.raw.pu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pe, R.string.hira_pe, R.raw.pe))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_po, R.string.hira_po, R.raw.po))
    }

    // Yoon adds 33 cards in eleven three-card rows, from kya to pya, each ending in ya, yu and yo.
    // With all three hiragana flags set, these fill indices 71 to 103, so the hiragana part of the
    // list totals 104 cards.
    if (checkBoxHiraYoon) {

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_kya, R.string.hira_kya, R.raw.kya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_kyu, R.string.hira_kyu, R.raw.kyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_kyo, R.string.hira_kyo, R.raw.kyo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_sha, R.string.hira_sha, R.raw.sha))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_shu, R.string.hira_shu, R.raw.shu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_sho, R.string.hira_sho, R.raw.sho))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_cha, R.string.hira_cha, R.raw.cha))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_chu, R.string.hira_chu, R.raw.chu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_cho, R.string.hira_cho, R.raw.cho))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_nya, R.string.hira_nya, R.raw.nya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_nyu, R.string.hira_nyu, R.raw.nyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_nyo, R.string.hira_nyo, R.raw.nyo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_hya, R.string.hira_hya, R.raw.hya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_hyu, R.string.hira_hyu, R.raw.hyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_hyo, R.string.hira_hyo, R.raw.hyo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_mya, R.string.hira_mya, R.raw.mya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_myu, R.string.hira_myu, R.raw.myu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_myo, R.string.hira_myo, R.raw.myo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_rya, R.string.hira_rya, R.raw.rya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ryu, R.string.hira_ryu, R.raw.ryu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ryo, R.string.hira_ryo, R.raw.ryo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gya, R.string.hira_gya, R.raw.gya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gyu, R.string.hira_gyu, R.raw.gyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gyo, R.string.hira_gyo, R.raw.gyo))

        // The ja row sits between gya and bya, so its cards are at offsets 24 to 26 within this
        // block. The katakana yoon block uses the same offsets.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ja, R.string.hira_ja, R.raw.ja))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ju, R.string.hira_ju, R.raw.ju))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_jo, R.string.hira_jo, R.raw.jo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_bya, R.string.hira_bya, R.raw.bya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_byu, R.string.hira_byu, R.raw.byu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_byo, R.string.hira_byo, R.raw.byo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pya, R.string.hira_pya, R.raw.pya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pyu, R.string.hira_pyu, R.raw.pyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pyo, R.string.hira_pyo, R.raw.pyo))
    }

    // Katakana basic uses the same 46 romaji and sound ids as the hiragana basic block, in the
    // same order, and changes only the kana ids. Its start index is the total of the hiragana
    // blocks selected: 0 with none, 46 after basic only, 104 after all three. Example: hiragana
    // basic plus katakana basic gives 92 cards, and card k and card k + 46 share their romaji and
    // sound.
    if (checkBoxKataBasic) {

        // Adding or removing a card here without the same change in the hiragana basic block
        // shifts every later card. It also breaks the index pairing between the two blocks.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_a, R.string.kata_a, R.raw.a))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_i, R.string.kata_i, R.raw.i))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_u, R.string.kata_u, R.raw.u))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_e, R.string.kata_e, R.raw.e))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_o, R.string.kata_o, R.raw.o))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ka, R.string.kata_ka, R.raw.ka))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ki, R.string.kata_ki, R.raw.ki))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ku, R.string.kata_ku, R.raw.ku))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ke, R.string.kata_ke, R.raw.ke))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ko, R.string.kata_ko, R.raw.ko))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_sa, R.string.kata_sa, R.raw.sa))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_shi, R.string.kata_shi, R.raw.shi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_su, R.string.kata_su, R.raw.su))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_se, R.string.kata_se, R.raw.se))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_so, R.string.kata_so, R.raw.so))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ta, R.string.kata_ta, R.raw.ta))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_chi, R.string.kata_chi, R.raw.chi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_tsu, R.string.kata_tsu, R.raw.tsu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_te, R.string.kata_te, R.raw.te))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_to, R.string.kata_to, R.raw.to))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_na, R.string.kata_na, R.raw.na))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ni, R.string.kata_ni, R.raw.ni))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_nu, R.string.kata_nu, R.raw.nu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ne, R.string.kata_ne, R.raw.ne))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_no, R.string.kata_no, R.raw.no))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ha, R.string.kata_ha, R.raw.ha))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_hi, R.string.kata_hi, R.raw.hi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_fu, R.string.kata_fu, R.raw.fu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_he, R.string.kata_he, R.raw.he))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ho, R.string.kata_ho, R.raw.ho))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ma, R.string.kata_ma, R.raw.ma))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_mi, R.string.kata_mi, R.raw.mi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_mu, R.string.kata_mu, R.raw.mu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_me, R.string.kata_me, R.raw.me))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_mo, R.string.kata_mo, R.raw.mo))

        // As in hiragana, the ya row has three cards, which keeps this block at 46.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ya, R.string.kata_ya, R.raw.ya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_yu, R.string.kata_yu, R.raw.yu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_yo, R.string.kata_yo, R.raw.yo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ra, R.string.kata_ra, R.raw.ra))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ri, R.string.kata_ri, R.raw.ri))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ru, R.string.kata_ru, R.raw.ru))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_re, R.string.kata_re, R.raw.re))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ro, R.string.kata_ro, R.raw.ro))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_wa, R.string.kata_wa, R.raw.wa))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_wo, R.string.kata_wo, R.raw.wo))
        // n is the last katakana basic card. It sits at the block's start index plus 45, for
        // example index 91 when only the two basic flags are set.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_n, R.string.kata_n, R.raw.n))
    }

    // Katakana dakuon repeats the 25-card layout of its hiragana counterpart. Example: with only
    // hiragana basic and katakana dakuon set, the list holds 46 + 25 = 71 cards, with ga at index
    // 46 and po at index 70.
    if (checkBoxKataDakuon) {
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ga, R.string.kata_ga, R.raw.ga))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gi, R.string.kata_gi, R.raw.gi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gu, R.string.kata_gu, R.raw.gu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ge, R.string.kata_ge, R.raw.ge))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_go, R.string.kata_go, R.raw.go))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_za, R.string.kata_za, R.raw.za))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ji, R.string.kata_ji, R.raw.ji))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_zu, R.string.kata_zu, R.raw.zu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ze, R.string.kata_ze, R.raw.ze))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_zo, R.string.kata_zo, R.raw.zo))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_da, R.string.kata_da, R.raw.da))
        // As in the hiragana dakuon block, ji2 and zu2 reuse romaji_ji, romaji_zu and their
        // sounds. So romaji_ji and romaji_zu each appear on two cards in this block.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ji, R.string.kata_ji2, R.raw.ji))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_zu, R.string.kata_zu2, R.raw.zu))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_de, R.string.kata_de, R.raw.de))
        // This card uses the same R.raw.domp3 sound as the hiragana do card.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_do, R.string.kata_do, R.raw.domp3))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ba, R.string.kata_ba, R.raw.ba))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_bi, R.string.kata_bi, R.raw.bi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_bu, R.string.kata_bu, R.raw.bu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_be, R.string.kata_be, R.raw.be))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_bo, R.string.kata_bo, R.raw.bo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pa, R.string.kata_pa, R.raw.pa))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pi, R.string.kata_pi, R.raw.pi))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pu, R.string.kata_pu, R.raw.pu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pe, R.string.kata_pe, R.raw.pe))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_po, R.string.kata_po, R.raw.po))
    }

    // Katakana yoon is appended last, so when its flag is set it always takes the final 33
    // positions. With all six flags set, the list holds 208 cards: 104 hiragana followed by 104
    // katakana, with katakana pyo last at index 207.
    if (checkBoxKataYoon) {

        // The row order and the three-card pattern match the hiragana yoon block exactly, so
        // offsets within the block are the same in both scripts.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_kya, R.string.kata_kya, R.raw.kya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_kyu, R.string.kata_kyu, R.raw.kyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_kyo, R.string.kata_kyo, R.raw.kyo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_sha, R.string.kata_sha, R.raw.sha))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_shu, R.string.kata_shu, R.raw.shu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_sho, R.string.kata_sho, R.raw.sho))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_cha, R.string.kata_cha, R.raw.cha))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_chu, R.string.kata_chu, R.raw.chu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_cho, R.string.kata_cho, R.raw.cho))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_nya, R.string.kata_nya, R.raw.nya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_nyu, R.string.kata_nyu, R.raw.nyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_nyo, R.string.kata_nyo, R.raw.nyo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_hya, R.string.kata_hya, R.raw.hya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_hyu, R.string.kata_hyu, R.raw.hyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_hyo, R.string.kata_hyo, R.raw.hyo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_mya, R.string.kata_mya, R.raw.mya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_myu, R.string.kata_myu, R.raw.myu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_myo, R.string.kata_myo, R.raw.myo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_rya, R.string.kata_rya, R.raw.rya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ryu, R.string.kata_ryu, R.raw.ryu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ryo, R.string.kata_ryo, R.raw.ryo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gya, R.string.kata_gya, R.raw.gya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gyu, R.string.kata_gyu, R.raw.gyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_gyo, R.string.kata_gyo, R.raw.gyo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ja, R.string.kata_ja, R.raw.ja))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_ju, R.string.kata_ju, R.raw.ju))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_jo, R.string.kata_jo, R.raw.jo))

        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_bya, R.string.kata_bya, R.raw.bya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_byu, R.string.kata_byu, R.raw.byu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_byo, R.string.kata_byo, R.raw.byo))

        // The function neither shuffles nor sorts, so the list is left in exactly the append order
        // described above when the call returns.
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pya, R.string.kata_pya, R.raw.pya))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pyu, R.string.kata_pyu, R.raw.pyu))
        mListFlashCard.add(AlphabetFlashcard(R.string.romaji_pyo, R.string.kata_pyo, R.raw.pyo))
    }
}

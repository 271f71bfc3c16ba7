/*
 * Defines the nine concerts as fixed data. Each one pairs a primary stat (VOC, DNC or RAP) with
 * POP as both secondary and reward stat, and adds two thresholds, a penalty, two bonuses, three
 * result texts and a reward amount. The values form three tiers that each cover every primary stat
 * once: 10/25 with penalty -3, bonuses 4/5 and reward 10; 30/45 with -4, 5/10 and 40; and 50/70
 * with -4, 10/20 and 50. description and concertName are read from .text once, when the enum class
 * initializes, while the results stay LocalizedText.
 */
package unnamed

/**
 * Entries are declared alphabetically, so values() and ordinal follow that order, and inserting an
 * entry shifts the ordinals of those after it.
 */
enum class ConcertType(
        val description: String,
        val primaryStat: StatType,
        val secondaryStat: StatType,
        val lowThreshold: Int,
        val highThreshold: Int,
        val penalty: Int,
        val bonusA: Int,
        val bonusB: Int,
        val resultOne: LocalizedText,
        val resultTwo: LocalizedText,
        val resultThree: LocalizedText,
        val rewardStat: StatType,
        val rewardAmount: Int,
        val concertName: String
) {
    /**
     * Middle tier for VOC; NONSTOP_DANCE and UNSIGHTLY_RAPSTAR carry the same numbers for DNC and
     * RAP.
     */
    ETERNAL_SONG(
            EventText.eternalSongDesc.text,
            StatType.VOC,
            StatType.POP,
            30,
            45,
            -4,
            5,
            10,
            EventText.eternalSongResult1,
            EventText.eternalSongResult2,
            EventText.eternalSongResult3,
            StatType.POP,
            40,
            EventText.eternalSongName.text
    ),
    /**
     * Lowest tier for VOC, matched by SHOW_ME_THE_FLOW for RAP and STAGE_BREAKERS for DNC.
     */
    MASKED_SINGER(
            EventText.maskedSingerDesc.text,
            StatType.VOC,
            StatType.POP,
            10,
            25,
            -3,
            4,
            5,
            EventText.maskedSingerResult1,
            EventText.maskedSingerResult2,
            EventText.maskedSingerResult3,
            StatType.POP,
            10,
            EventText.maskedSingerName.text
    ),
    /**
     * Differs from ETERNAL_SONG only in its stat, DNC, and its texts.
     */
    NONSTOP_DANCE(
            EventText.nonstopDanceDesc.text,
            StatType.DNC,
            StatType.POP,
            30,
            45,
            -4,
            5,
            10,
            EventText.nonstopDanceResult1,
            EventText.nonstopDanceResult2,
            EventText.nonstopDanceResult3,
            StatType.POP,
            40,
            EventText.nonstopDanceName.text
    ),
    /**
     * Highest tier for RAP, matched by STEP_IT_UP for DNC and VOICES_OF_KOREA for VOC. The gap
     * between its thresholds is 20, against 15 in the other tiers.
     */
    RAP_NATION(
            EventText.rapNationDesc.text,
            StatType.RAP,
            StatType.POP,
            50,
            70,
            -4,
            10,
            20,
            EventText.rapNationResult1,
            EventText.rapNationResult2,
            EventText.rapNationResult3,
            StatType.POP,
            50,
            EventText.rapNationName.text
    ),
    SHOW_ME_THE_FLOW(
            EventText.showMeTheFlowDesc.text,
            StatType.RAP,
            StatType.POP,
            10,
            25,
            -3,
            4,
            5,
            EventText.showMeTheFlowResult1,
            EventText.showMeTheFlowResult2,
            EventText.showMeTheFlowResult3,
            StatType.POP,
            10,
            EventText.showMeTheFlowName.text
    ),
    STAGE_BREAKERS(
            EventText.stageBreakersDesc.text,
            StatType.DNC,
            StatType.POP,
            10,
            25,
            -3,
            4,
            5,
            EventText.stageBreakersResult1,
            EventText.stageBreakersResult2,
            EventText.stageBreakersResult3,
            StatType.POP,
            10,
            EventText.stageBreakersName.text
    ),
    STEP_IT_UP(
            EventText.stepItUpDesc.text,
            StatType.DNC,
            StatType.POP,
            50,
            70,
            -4,
            10,
            20,
            EventText.stepItUpResult1,
            EventText.stepItUpResult2,
            EventText.stepItUpResult3,
            StatType.POP,
            50,
            EventText.stepItUpName.text
    ),
    UNSIGHTLY_RAPSTAR(
            EventText.unsightlyRapstarDesc.text,
            StatType.RAP,
            StatType.POP,
            30,
            45,
            -4,
            5,
            10,
            EventText.unsightlyRapstarResult1,
            EventText.unsightlyRapstarResult2,
            EventText.unsightlyRapstarResult3,
            StatType.POP,
            40,
            EventText.unsightlyRapstarName.text
    ),
    VOICES_OF_KOREA(
            EventText.voicesOfKoreaDesc.text,
            StatType.VOC,
            StatType.POP,
            50,
            70,
            -4,
            10,
            20,
            EventText.voicesOfKoreaResult1,
            EventText.voicesOfKoreaResult2,
            EventText.voicesOfKoreaResult3,
            StatType.POP,
            50,
            EventText.voicesOfKoreaName.text
    );
}

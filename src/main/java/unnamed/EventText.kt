/*
 * Declares the 182 event text entries as one enum, and every entry reaches the same I18NBundle
 * loaded from i18n/eventStrings for PlayerInfo.locale. The companion holds that bundle as a
 * private value and the bundle override returns it, so all entries share one loaded copy. The
 * section comments only group entries and have no effect on the enum's members or order.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Ordinals follow declaration order: advertisementLine1 is 0 and groupCommercial4 is 181, so
 * inserting or moving an entry shifts the ordinal of every entry after it.
 */
enum class EventText : LocalizedText {
    advertisementLine1,
    genericStatPrompt,
    genericChoicePrompt,
    advertisementLine3,
    advertisementLine4,
    advertisementLine5,

    ///////MAGAZINE///////
    magazineEventPrompt,
    /**
     * The magazine and TV blocks start with the prompt and end with the event name, the reverse of
     * the show blocks below, which open with their Name entry.
     */
    magazineResult1,
    magazineResult2,
    magazineResult3,
    magazineEventName,

    ///////tvAppearance///////
    tvEventPrompt,
    tvResult1,
    tvResult2,
    tvResult3,
    tvEventName,

    /////COMPETITION//////
    competitionEventPrompt,
    /**
     * Competition has only a prompt and three lines, at ordinals 16 to 19, with no name or result
     * entries.
     */
    competitionLine1,
    competitionLine2,
    competitionLine3,

    /////////SHOW Events///////////////////////
    eternalSongName,
    eternalSongDesc,
    eternalSongResult1,
    eternalSongResult2,
    eternalSongResult3,
    /**
     * Every show repeats the Name, Desc, Result1 to Result3 pattern, so the nine shows fill
     * ordinals 20 to 64, five per show.
     */
    maskedSingerName,
    maskedSingerDesc,
    maskedSingerResult1,
    maskedSingerResult2,
    maskedSingerResult3,
    nonstopDanceName,
    nonstopDanceDesc,
    nonstopDanceResult1,
    nonstopDanceResult2,
    nonstopDanceResult3,
    rapNationName,
    rapNationDesc,
    rapNationResult1,
    rapNationResult2,
    rapNationResult3,
    showMeTheFlowName,
    showMeTheFlowDesc,
    showMeTheFlowResult1,
    showMeTheFlowResult2,
    showMeTheFlowResult3,
    stageBreakersName,
    stageBreakersDesc,
    stageBreakersResult1,
    stageBreakersResult2,
    stageBreakersResult3,
    stepItUpName,
    stepItUpDesc,
    stepItUpResult1,
    stepItUpResult2,
    stepItUpResult3,
    unsightlyRapstarName,
    unsightlyRapstarDesc,
    unsightlyRapstarResult1,
    unsightlyRapstarResult2,
    unsightlyRapstarResult3,
    voicesOfKoreaName,
    voicesOfKoreaDesc,
    voicesOfKoreaResult1,
    voicesOfKoreaResult2,
    voicesOfKoreaResult3,

    ////////FOOD
    foodLine1,
    foodLine2,
    foodLine3,
    foodLine4,
    foodResult,

    /**
     * After the five shared food lines at 65 to 69, the three food shows reuse the five-entry show
     * pattern and cover ordinals 70 to 84.
     */
    yumYumTourName,
    yumYumTourDesc,
    yumYumTourResult1,
    yumYumTourResult2,
    yumYumTourResult3,
    takeCareOfMyFridgeName,
    takeCareOfMyFridgeDesc,
    takeCareOfMyFridgeResult1,
    takeCareOfMyFridgeResult2,
    takeCareOfMyFridgeResult3,
    idolCookOffName,
    idolCookOffDesc,
    idolCookOffResult1,
    idolCookOffResult2,
    idolCookOffResult3,


    //////////AWARD SHOW/////////////////////////////////////////////////
    awardShowLine1,
    awardShowLine2,
    awardShowLine3,
    awardShowLine4,
    awardShowResult1,
    awardShowResult2,
    awardShowResult3,

    //IDOL EVENTS///////////////////////////////////////////////////
    ///////HAPPINESS////////
    idolHappinessLine1,
    idolHappinessLine2,

    ///////Unhappiness/////
    idolUnhappyLine1,
    idolUnhappyLine2,
    idolUnhappyLine3,

    ////////SAD AND IDOL LEAVES/////////
    idolSadLine1,
    idolSadLine2,
    idolSadLine3,
    idolLeaveLine1,
    idolLeaveLine2,
    idolLeaveLine3,

    ////////NEEDS MONEY EVENT//////////
    idolMoneyLine1,
    idolMoneyLine2,
    idolMoneyChoice1,
    idolMoneyChoice2,
    idolMoneyChoice3,
    idolResponse1,
    idolResponse2,
    idolResponse3,
    idolNeedsMoneyEventDesc1,

    //////////Family Leave///////////////////
    idolTakingCareOfFamily,
    idolReturnedFromLeave,

    //////DATING EVENT
    datingEventLine1,
    datingEventLine2,
    datingEventLine3,
    datingEventLine4,
    datingEventChoice1,
    datingEventChoice2,

    /////SASAENG EVENT
    sasaengEventLine1,
    sasaengEventLine2,
    sasaengEventLine3,

    /**
     * Each sasaeng variant is a Desc followed by three numbered entries, four per variant, running
     * from sasaengCampDesc at 123 to sasaengThreats3 at 138.
     */
    sasaengCampDesc,
    sasaengCamp1,
    sasaengCamp2,
    sasaengCamp3,

    sasaengBreakInDesc,
    sasaengBreakIn1,
    sasaengBreakIn2,
    sasaengBreakIn3,

    sasaengWeirdGiftsDesc,
    sasaengWeirdGifts1,
    sasaengWeirdGifts2,
    sasaengWeirdGifts3,

    sasaengThreatsDesc,
    sasaengThreats1,
    sasaengThreats2,
    sasaengThreats3,


    ///////////////TEAM SCANDAL EVENTS//////////////////////////////////////
    scandalBreakout1,
    scandalBreakout2,
    scandalBreakout3,
    scandalBreakoutChoice1,
    scandalBreakoutChoice2,
    scandalBreakoutChoice3,
    scandalResult1,
    scandalResult2,
    scandalResult3,
    scandalResult4,
    scandalResult5,
    scandalResult6,

    ///////////BUYOUT/////////////////
    buyoutLine1,
    buyoutLine2,
    buyoutLine3,
    buyoutLine4,
    buyoutLine5,
    buyoutChoice1,
    buyoutChoice2,

    /////////////////ATHLETIC EVENTS /////////////////

    athleticsLine1,
    athleticsLine2,
    athleticsLine3,

    /////choice1/////
    athleticsChoice1,
    /**
     * Each of the five athletics choices is followed by its Success and Failure entries, so choice
     * n sits at ordinal 158 + 3n and its Failure at 160 + 3n.
     */
    athleticsSuccess1,
    athleticsFailure1,

    /////choice2/////
    athleticsChoice2,
    athleticsSuccess2,
    athleticsFailure2,

    /////choice3/////
    athleticsChoice3,
    athleticsSuccess3,
    athleticsFailure3,

    /////choice4/////
    athleticsChoice4,
    athleticsSuccess4,
    athleticsFailure4,

    /////choice5/////
    athleticsChoice5,
    athleticsSuccess5,
    athleticsFailure5,

    ///////others
    athleticsStatChange,

    /////////GROUP COMMERCIALS/////////////
    groupCommercial1,
    groupCommercial2,
    groupDeny,
    groupCommercial3,
    groupCommercial4;

    /**
     * For a locale such as ko_KR, createBundle looks for eventStrings_ko_KR, then eventStrings_ko,
     * then the default eventStrings, and throws MissingResourceException if none of them exists.
     */
    companion object {
        /**
         * Created on first companion access with the locale PlayerInfo.locale holds then; it is
         * never rebuilt afterwards.
         */
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/eventStrings"),
            PlayerInfo.locale
        )
    }

    /**
     * Every entry returns the same companion instance, so no entry carries its own bundle and no
     * loading happens per entry.
     */
    override val bundle: I18NBundle get() {
        return EventText.bundle
    }
}

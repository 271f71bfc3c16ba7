/*
 * Lists the four fan-trouble variants that SasaengEvent picks from at random. Each one pairs its
 * four texts with a payment cost and two happiness amounts.
 */
package unnamed

/**
 * All amounts are positive: SasaengEvent adds happinessGain on payment and subtracts happinessLoss
 * on a lost coin flip. Every variant gains 10, so the variants differ only in cost and risk.
 * BREAK_IN costs 5000 against a possible loss of 30, while THREATS costs 3000 against 10.
 */
enum class SasaengEventType(
    val description: LocalizedText,
    val prompt: LocalizedText,
    val successResult: LocalizedText,
    val failureResult: LocalizedText,
    val cost: Int,
    val happinessGain: Int,
    val happinessLoss: Int
) {
    CAMP_OUTSIDE_HOUSE(
        description = EventText.sasaengCampDesc,
        prompt = EventText.sasaengCamp1,
        successResult = EventText.sasaengCamp2,
        failureResult = EventText.sasaengCamp3,
        cost = 2000,
        happinessGain = 10,
        happinessLoss = 15
    ),
    BREAK_IN(
        description = EventText.sasaengBreakInDesc,
        prompt = EventText.sasaengBreakIn1,
        successResult = EventText.sasaengBreakIn2,
        failureResult = EventText.sasaengBreakIn3,
        cost = 5000,
        happinessGain = 10,
        happinessLoss = 30
    ),
    WEIRD_GIFTS(
        description = EventText.sasaengWeirdGiftsDesc,
        prompt = EventText.sasaengWeirdGifts1,
        successResult = EventText.sasaengWeirdGifts2,
        failureResult = EventText.sasaengWeirdGifts3,
        cost = 2000,
        happinessGain = 10,
        happinessLoss = 15
    ),
    THREATS(
        description = EventText.sasaengThreatsDesc,
        prompt = EventText.sasaengThreats1,
        successResult = EventText.sasaengThreats2,
        failureResult = EventText.sasaengThreats3,
        cost = 3000,
        happinessGain = 10,
        happinessLoss = 10
    ),
}

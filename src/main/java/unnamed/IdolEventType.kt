package unnamed

/**
 * Nine entries at 0.2 each sum to 1.8, so these probabilities do not add up to 1.
 */
enum class IdolEventType constructor(override val probability: Float) : RandomEvent {
    IDOL_NEEDS_MONEY(0.2f),
    IDOL_WANTS_TO_DATE(0.2f),
    SASAENG_FAN(0.2f),
    SCANDAL_BREAKOUT(0.2f),
    TRAINEE_OFFERED_CONTRACT(0.2f),
    MAGAZINE_EVENT(0.2f),
    TV_COMMERCIAL(0.2f),
    SKILL_COMPETITION_EVENT(0.2f),
    AWARD_SHOW_EVENT(0.2f)
}

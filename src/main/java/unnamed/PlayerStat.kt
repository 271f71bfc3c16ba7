/*
 * Constants with no fields that name kinds of player state. Blank lines group them into currency,
 * reputation, time, settings, names, headquarters capacity, trend, location, rating and ads,
 * social follows, and album count.
 */
package unnamed

/** Kinds of player state changes that are dispatched to listeners. */
enum class PlayerStat {
    /**
     * Dispatched with the new Long balance from the InventoryService.diamonds setter.
     */
    DIAMONDS,

    REPUTATION, REPUTATION_PERCENT,

    MONEY,

    DATE, MINUTE, HOUR, DAY, MIDDAY, TRIHOUR,

    SHOW_GUIDES,
    MUTE_MUSIC,
    GAME_SERVICES_LOGGED_IN,
    GDPR_CONSENT,

    ARROW_MODE,
    ARROW_LAYOUT,
    LARGE_ARROWS,

    CEO_NAME,
    COMPANY_NAME,

    HQ_TIER,
    MAX_OCCUPANCY,
    MAX_GROUPS,

    TRENDING_CONCEPT,

    LOCATION,

    GAME_RATED,
    ADS_ENABLED,

    FACEBOOK_LIKED,
    INSTAGRAM_FOLLOWED,
    TWITTER_FOLLOWED,

    NUM_ALBUMS,
}

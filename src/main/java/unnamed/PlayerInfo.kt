/*
 * Keeps the player's profile, settings and progression limits in one object whose properties
 * mirror keys in a preference store. Every property setter stores its value in the field and then
 * writes it through writeBoolean, writeString or writeInteger, each of which flushes at once, so
 * one assignment costs one write and one flush. loadSettings fills every property from the current
 * store, falling back to fixed defaults for absent keys, and because it assigns through the
 * setters it also writes each value straight back. loadLegacySettings reads the same key names
 * from the legacy store, so its assignments copy legacy values into the current store.
 */
package unnamed

import java.util.Locale
import java.util.UUID

object PlayerInfo {
    /**
     * Key names shared by the current and the legacy store; renaming one leaves data stored under
     * the old name unseen by both loaders and by the setters.
     */
    private val languageKey = "language"
    private val playerIdKey = "playerId"
    private val showGuidesKey = "showGuides"
    private val muteMusicKey = "muteMusic"
    private val gameServicesLoggedInKey = "gameServicesLoggedIn"
    private val gdprConsentKey = "gdprConsent"
    private val arrowModeKey = "arrowMode"
    private val arrowLayoutKey = "arrowLayout"
    private val largeArrowsKey = "largeArrows"
    private val ceoNameKey = "ceoName"
    private val companyNameKey = "companyName"
    private val hqTierKey = "hqTier"
    private val maxOccupancyKey = "maxOccupancy"
    private val maxGroupsKey = "maxGroups"
    private val maxSubunitsKey = "maxSubunits"
    private val trendingConceptKey = "trendingConcept"
    private val songSpeedUpgradesKey = "songSpeedUpgrades"
    private val gameRatedKey = "gameRated"
    private val adsEnabledKey = "adsEnabled"
    private val facebookLikedKey = "facebookLiked"
    private val instagramFollowedKey = "instagramFollowed"
    private val twitterFollowedKey = "twitterFollowed"


    /**
     * Captured when PlayerInfo is first accessed, so PreferenceStore.preferences must be ready by
     * then.
     */
    private val prefs = PreferenceStore.preferences

    /**
     * Assigned only at the end of loadSettings, and loadLegacySettings does not assign it; reading
     * it before loadSettings has run throws, since a lateinit property has no value until set.
     */
    lateinit var locale: Locale

    /**
     * Before loading this holds "en". loadSettings replaces it with the stored code or, when the
     * key is absent, the device's default language, while the legacy loader falls back to "en".
     */
    var languageCode: String = "en"
        set(value) {
            field = value
            writeString(languageKey, value)
        }

    /**
     * The initializer makes a fresh random id on every run, and that id is not stored until a
     * setter call. loadSettings keeps a stored id, or writes a new one on first launch, so later
     * runs read the same value back.
     */
    var playerId: String = UUID.randomUUID().toString()
        set(value) {
            field = value
            writeString(playerIdKey, value)
        }

    /** Whether onboarding guides are displayed. */
    var showGuides = true
        set(value) {
            field = value
            writeBoolean(showGuidesKey, value)
        }

    var muteMusic = false
        set(value) {
            field = value
            writeBoolean(muteMusicKey, value)
        }

    /**
     * Empty until the player sets one; both loaders also fall back to an empty string.
     */
    var ceoName = ""
        set(value) {
            field = value
            writeString(ceoNameKey, value)
        }

    var hqTier = 1
        set(value) {
            field = value
            writeInteger(hqTierKey, value)
        }

    var companyName = ""
        set(value) {
            field = value
            writeString(companyNameKey, value)
        }

    var maxOccupancy = 8
        set(value) {
            field = value
            writeInteger(maxOccupancyKey, value)
        }

    /** Maximum number of groups that can be created. */
    var maxGroups = 3
        set(value) {
            field = value
            writeInteger(maxGroupsKey, value)
        }

    /** Maximum number of subunits each group can contain. */
    var maxSubunits = 3
        set(value) {
            field = value
            writeInteger(maxSubunitsKey, value)
        }

    var songSpeedUpgrades = 0
        set(value) {
            field = value
            writeInteger(songSpeedUpgradesKey, value)
        }

    var gameServicesLoggedIn = false
        set(value) {
            field = value
            writeBoolean(gameServicesLoggedInKey, value)
        }

    var gameRated = false
        set(value) {
            field = value
            writeBoolean(gameRatedKey, value)
        }

    var adsEnabled = true
        set(value) {
            field = value
            writeBoolean(adsEnabledKey, value)
        }

    /**
     * The initializer gives false, but both loaders set true when the key is absent, so a new
     * player ends up with true after loading.
     */
    var arrowMode = false
        set(value) {
            field = value
            writeBoolean(arrowModeKey, value)
        }

    var arrowLayout = 0
        set(value) {
            field = value
            writeInteger(arrowLayoutKey, value)
        }

    var largeArrows = false
        set(value) {
            field = value
            writeBoolean(largeArrowsKey, value)
        }

    var facebookLiked = false
        set(value) {
            field = value
            writeBoolean(facebookLikedKey, value)
        }

    var instagramFollowed = false
        set(value) {
            field = value
            writeBoolean(instagramFollowedKey, value)
        }

    var twitterFollowed = false
        set(value) {
            field = value
            writeBoolean(twitterFollowedKey, value)
        }

    var gdprConsent = false
        set(value) {
            field = value
            writeBoolean(gdprConsentKey, value)
        }

    var trendingConcept = ""
        set(value) {
            field = value
            writeString(trendingConceptKey, value)
        }

    /**
     * Each write helper puts one value and flushes immediately with no batching, so a caller
     * setting several properties pays a flush for every one.
     */
    fun writeBoolean(key: String, value: Boolean) {
        prefs.putBoolean(key, value)
        prefs.flush()
    }

    fun writeString(key: String, value: String) {
        prefs.putString(key, value)
        prefs.flush()
    }

    fun writeInteger(key: String, value: Int) {
        prefs.putInteger(key, value)
        prefs.flush()
    }

    /**
     * The read helpers return the store's value with no fallback of their own; loadSettings calls
     * them only after contains has confirmed the key, and the defaults come from its else
     * branches.
     */
    fun readBoolean(key: String): Boolean {
        return prefs.getBoolean(key)
    }

    fun readString(key: String): String {
        return prefs.getString(key)
    }

    fun readInteger(key: String): Int {
        return prefs.getInteger(key)
    }

    var isReady = false

    /**
     * Must run after PreferenceStore.preferences is ready, since prefs was captured on first
     * access to this object. Each branch checks contains before reading, so an absent key yields
     * the literal default beside it; for example, with no stored hqTier the value becomes 1 and is
     * then written out as 1.
     */
    fun loadSettings() {
        languageCode =
            if (prefs.contains(languageKey)) {
                readString(languageKey)
            } else {
                // Example: a device set to Korean with nothing stored gives languageCode "ko",
                // which the setter saves, so later launches read "ko" even if the device language
                // changes.
                Locale.getDefault().language
            }

        playerId =
            if (prefs.contains(playerIdKey)) {
                readString(playerIdKey)
            } else {
                // First launch only: the setter saves this new id, and it is read back from then
                // on.
                UUID.randomUUID().toString()
            }

        showGuides =
            if (prefs.contains(showGuidesKey)) {
                readBoolean(showGuidesKey)
            } else {
                true
            }

        muteMusic =
            if (prefs.contains(muteMusicKey)) {
                readBoolean(muteMusicKey)
            } else {
                false
            }

        ceoName =
            if (prefs.contains(ceoNameKey)) {
                readString(ceoNameKey)
            } else {
                ""
            }

        hqTier =
            if (prefs.contains(hqTierKey)) {
                readInteger(hqTierKey)
            } else {
                1
            }

        companyName =
            if (prefs.contains(companyNameKey)) {
                readString(companyNameKey)
            } else {
                ""
            }

        maxOccupancy =
            if (prefs.contains(maxOccupancyKey)) {
                readInteger(maxOccupancyKey)
            } else {
                8
            }

        maxGroups =
            if (prefs.contains(maxGroupsKey)) {
                readInteger(maxGroupsKey)
            } else {
                3
            }

        maxSubunits =
            if (prefs.contains(maxSubunitsKey)) {
                readInteger(maxSubunitsKey)
            } else {
                3
            }

        songSpeedUpgrades =
            if (prefs.contains(songSpeedUpgradesKey)) {
                readInteger(songSpeedUpgradesKey)
            } else {
                0
            }

        gameServicesLoggedIn =
            if (prefs.contains(gameServicesLoggedInKey)) {
                readBoolean(gameServicesLoggedInKey)
            } else {
                false
            }

        gameRated =
            if (prefs.contains(gameRatedKey)) {
                readBoolean(gameRatedKey)
            } else {
                false
            }

        adsEnabled =
            if (prefs.contains(adsEnabledKey)) {
                readBoolean(adsEnabledKey)
            } else {
                true
            }

        arrowMode =
            if (prefs.contains(arrowModeKey)) {
                readBoolean(arrowModeKey)
            } else {
                true
            }

        arrowLayout =
            if (prefs.contains(arrowLayoutKey)) {
                readInteger(arrowLayoutKey)
            } else {
                0
            }

        largeArrows =
            if (prefs.contains(largeArrowsKey)) {
                readBoolean(largeArrowsKey)
            } else {
                false
            }

        facebookLiked =
            if (prefs.contains(facebookLikedKey)) {
                readBoolean(facebookLikedKey)
            } else {
                false
            }

        instagramFollowed =
            if (prefs.contains(instagramFollowedKey)) {
                readBoolean(instagramFollowedKey)
            } else {
                false
            }

        twitterFollowed =
            if (prefs.contains(twitterFollowedKey)) {
                readBoolean(twitterFollowedKey)
            } else {
                false
            }

        gdprConsent =
            if (prefs.contains(gdprConsentKey)) {
                readBoolean(gdprConsentKey)
            } else {
                false
            }

        trendingConcept =
            if (prefs.contains(trendingConceptKey)) {
                readString(trendingConceptKey)
            } else {
                ""
            }

        // Built last so it reflects the languageCode just loaded, whether stored or defaulted.
        locale = Locale(languageCode)
    }

    /**
     * Migrates from PreferenceStore.legacyPreferences by assigning through the setters, so each
     * value read, or its default, lands in the current store with its own flush. It does not touch
     * maxSubunits or songSpeedUpgrades, which keep the values they already hold, and it leaves
     * locale unset.
     */
    fun loadLegacySettings() {
        val legacyPrefs = PreferenceStore.legacyPreferences

        languageCode =
            if (legacyPrefs.contains(languageKey)) {
                // Unlike loadSettings, an absent language here becomes "en" rather than the device
                // language.
                legacyPrefs.getString(languageKey)
            } else {
                "en"
            }

        playerId =
            if (legacyPrefs.contains(playerIdKey)) {
                legacyPrefs.getString(playerIdKey)
            } else {
                // A missing legacy id yields a fresh one, which the setter stores as the player's
                // id from then on.
                UUID.randomUUID().toString()
            }

        showGuides =
            if (legacyPrefs.contains(showGuidesKey)) {
                legacyPrefs.getBoolean(showGuidesKey)
            } else {
                true
            }

        muteMusic =
            if (legacyPrefs.contains(muteMusicKey)) {
                legacyPrefs.getBoolean(muteMusicKey)
            } else {
                false
            }

        ceoName =
            if (legacyPrefs.contains(ceoNameKey)) {
                legacyPrefs.getString(ceoNameKey)
            } else {
                ""
            }

        hqTier =
            if (legacyPrefs.contains(hqTierKey)) {
                legacyPrefs.getInteger(hqTierKey)
            } else {
                1
            }

        companyName =
            if (legacyPrefs.contains(companyNameKey)) {
                legacyPrefs.getString(companyNameKey)
            } else {
                ""
            }

        maxOccupancy =
            if (legacyPrefs.contains(maxOccupancyKey)) {
                legacyPrefs.getInteger(maxOccupancyKey)
            } else {
                8
            }

        maxGroups =
            if (legacyPrefs.contains(maxGroupsKey)) {
                legacyPrefs.getInteger(maxGroupsKey)
            } else {
                3
            }

        gameServicesLoggedIn =
            if (legacyPrefs.contains(gameServicesLoggedInKey)) {
                legacyPrefs.getBoolean(gameServicesLoggedInKey)
            } else {
                false
            }

        gameRated =
            if (legacyPrefs.contains(gameRatedKey)) {
                legacyPrefs.getBoolean(gameRatedKey)
            } else {
                false
            }

        adsEnabled =
            if (legacyPrefs.contains(adsEnabledKey)) {
                legacyPrefs.getBoolean(adsEnabledKey)
            } else {
                true
            }

        arrowMode =
            if (legacyPrefs.contains(arrowModeKey)) {
                legacyPrefs.getBoolean(arrowModeKey)
            } else {
                true
            }

        arrowLayout =
            if (legacyPrefs.contains(arrowLayoutKey)) {
                legacyPrefs.getInteger(arrowLayoutKey)
            } else {
                0
            }

        largeArrows =
            if (legacyPrefs.contains(largeArrowsKey)) {
                legacyPrefs.getBoolean(largeArrowsKey)
            } else {
                false
            }

        facebookLiked =
            if (legacyPrefs.contains(facebookLikedKey)) {
                legacyPrefs.getBoolean(facebookLikedKey)
            } else {
                false
            }

        instagramFollowed =
            if (legacyPrefs.contains(instagramFollowedKey)) {
                legacyPrefs.getBoolean(instagramFollowedKey)
            } else {
                false
            }

        twitterFollowed =
            if (legacyPrefs.contains(twitterFollowedKey)) {
                legacyPrefs.getBoolean(twitterFollowedKey)
            } else {
                false
            }

        gdprConsent =
            if (legacyPrefs.contains(gdprConsentKey)) {
                legacyPrefs.getBoolean(gdprConsentKey)
            } else {
                false
            }

        trendingConcept =
            if (legacyPrefs.contains(trendingConceptKey)) {
                legacyPrefs.getString(trendingConceptKey)
            } else {
                ""
            }
    }
}

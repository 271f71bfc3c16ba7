/*
 * Lists the achievements with each entry's reward type and amount, plus an optional reward-text
 * key and callback. Text comes from the achievements bundle through LocalizedText. rewardText
 * shows the plain amount for entries without a key and the bundle string for entries with one. The
 * callback defaults to an empty lambda; ETERNAL_STAR is the only entry that passes one, adding a
 * group slot.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * The achievements, listed in this order. MONEY and DIAMONDS pay the reward; ACCESSORY names the
 * accessory the quest itself gives; CUSTOM runs the callback. Each constant's text is its
 * description, and rewardKey names the reward text of the last two types.
 */
enum class Achievement(
    val type: AchievementType,
    val reward: Int,
    private val rewardKey: String = "",
    val callback: () -> Unit = {},
) : LocalizedText {
    // reward is read according to type. It is a money amount here, a diamond count for
    // STAR_MANAGER, 1 for ETERNAL_STAR and 0 for the ACCESSORY entries, whose shown reward comes
    // from the bundle key instead.
    BUDDING_TALENT(AchievementType.MONEY, 10000),
    GETTING_NOTICED(AchievementType.MONEY, 20000),
    NOT_A_ROOKIE(AchievementType.MONEY, 35000),
    RENOWNED(AchievementType.MONEY, 50000),
    STAR_MANAGER(AchievementType.DIAMONDS, 20),
    SUPER_STAR_MANAGER(AchievementType.DIAMONDS, 30),
    INTERNATIONAL_STAR(AchievementType.MONEY, 100000),
    BLINDING_STAR(AchievementType.MONEY, 150000),
    HYPER_STAR(AchievementType.DIAMONDS, 50),
    LEGENDARY_STAR(AchievementType.DIAMONDS, 75),
    ETERNAL_STAR(AchievementType.CUSTOM, 1, "groupSlotReward", { PlayerInfo.maxGroups += 1 }),
    EARN_10000000(AchievementType.DIAMONDS, 100),
    RECRUIT_FIVE_IDOLS(AchievementType.MONEY, 20000),
    PURCHASE_FIVE_SHIRTS(AchievementType.MONEY, 10000),
    PURCHASE_FIVE_PANTS(AchievementType.MONEY, 10000),
    PURCHASE_FIVE_SHOES(AchievementType.MONEY, 10000),
    S_COUNTDOWN_CHAMPION(AchievementType.DIAMONDS, 30),
    INKIMANNA_CHAMPION(AchievementType.DIAMONDS, 30),
    STAGE_CHAMPION_CHAMPION(AchievementType.DIAMONDS, 30),
    MONTHLY_AWARD(AchievementType.DIAMONDS, 50),
    POP_AWARD(AchievementType.MONEY, 200000),
    HIPHOP_AWARD(AchievementType.MONEY, 200000),
    BALLAD_AWARD(AchievementType.MONEY, 200000),
    ANNUAL_AWARD(AchievementType.DIAMONDS, 100),
    COMPLETE_PETITE_FRANCE_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_GANGNAM_QUEST(AchievementType.ACCESSORY, 0, "accessoryReward"),
    COMPLETE_HONGDAE_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_INSADONG_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_NAMISEOM_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_NAEJANGSAN_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_HANOK_VILLAGE_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_GAMCHEON_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_HAEUNDAE_QUEST(AchievementType.ACCESSORY, 0, "accessoryReward"),
    COMPLETE_BIFF_QUEST(AchievementType.ACCESSORY, 0, "accessoryReward"),
    COMPLETE_SHIBUYA_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_DOTONBORI_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_KYOTO_QUEST(AchievementType.ACCESSORY, 0, "accessoryReward"),
    COMPLETE_EXPO_BRIDGE_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_EXPO_PARK_QUEST(AchievementType.ACCESSORY, 0, "accessoryReward"),
    COMPLETE_CHINATOWN_QUEST(AchievementType.ACCESSORY, 0, "accessoryReward"),
    COMPLETE_TAIPEI_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_HONG_KONG_QUEST(AchievementType.DIAMONDS, 10),
    COMPLETE_SHANGHAI_QUEST(AchievementType.DIAMONDS, 10);

    // description is another name for text and returns the same string.
    val description: String get() = text
    // Examples: BUDDING_TALENT has no key and shows "10000". ETERNAL_STAR shows the bundle's
    // groupSlotReward string instead of its reward of 1, and every ACCESSORY entry shows the
    // accessoryReward string.
    val rewardText: String get() = if (rewardKey.isEmpty()) reward.toString() else bundle.get(rewardKey)

    // All entries share the companion bundle. It is built once, with PlayerInfo.locale as it
    // stands when the class loads, so a later locale change does not reach it.
    override val bundle: I18NBundle get() = Companion.bundle

    companion object {
        /**
         * Looks for i18n/achievements properties matching the locale, and I18NBundle falls back to
         * the base file when no closer match exists.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/achievements"), PlayerInfo.locale
        )
    }
}

/*
 * Keeps asset names in one place. PlayerData.AssetPaths lists skin drawables by entry, each named
 * after its constant in lower case and with an optional tint. Its companion holds texture paths,
 * story backgrounds and award-text keys as constants and functions. PlayerData exposes the
 * companion and the player path under other names, and the typealias at the end lets callers write
 * AssetPaths directly. Nothing here loads a file; callers pass these strings to Assets or an asset
 * manager.
 */
package unnamed

import com.badlogic.gdx.graphics.Color

/** Holder of the player's asset paths under the names the quests use. */
object PlayerData {
    /**
     * Returns the companion object itself, so PlayerData.assetPaths.gangnamPath reads the same
     * constant as AssetPaths.gangnamPath.
     */
    val assetPaths get() = AssetPaths.Companion

    /**
     * Returns the same string as AssetPaths.playerPath(), "backgrounds/player.png".
     */
    fun playerAssetPath() = AssetPaths.playerPath()

    /**
     * Skin drawables by entry (the drawable is named after the entry in lower case), and in the
     * companion the texture files that screens and scenes load by path.
     */
    enum class AssetPaths(val color: Color = Color.WHITE) {
        // Renaming a constant renames its drawable, because the path is derived from the name.
        // Entries without an argument get white; the two button entries carry RGBA values between
        // 0 and 1.
        BASE_CIRCLE, BASE_SQUARE, BASE_DIAMOND,
        TROPHY_ICON, MONEY_SYMBOL, DIAMOND_SYMBOL, STAR_CIRCLE_ICON, DASH_ICON,
        LEFT_ARROW, RIGHT_ARROW, UP_ARROW, DOWN_ARROW, FLIP_ICON,
        FEMALE_BUTTON(Color(1f, 0.6f, 0.8f, 1f)), MALE_BUTTON(Color(0.5f, 0.7f, 1f, 1f)),
        FEMALE_SHADOW_2, MALE_SHADOW_2,
        HQ_NEW_BUTTON, HQ_CAFETERIA_BUTTON, HQ_DANCE_BUTTON, HQ_STM_BUTTON, HQ_VOCAL_BUTTON,
        RAP_POSITION_ICON, DANCE_POSITION_ICON, VOCAL_POSITION_ICON, STM_PICKUP, LOCK_ICON;

        // Computed from the constant's name on each read, so HQ_VOCAL_BUTTON gives
        // "hq_vocal_button".
        val path: String get() = name.lowercase()

        // path() and drawableName() both return path, so all three give the same string.
        fun path() = path

        fun drawableName() = path

        companion object {
            /**
             * Six HQ backgrounds under hq/, numbered 1 to 6 in their file names.
             */
            const val HQ_BACKGROUND_1 = "hq/hqBackground1.png"
            const val HQ_BACKGROUND_2 = "hq/hqBackground2.png"
            const val HQ_BACKGROUND_3 = "hq/hqBackground3.png"
            const val HQ_BACKGROUND_4 = "hq/hqBackground4.png"
            const val HQ_BACKGROUND_5 = "hq/hqBackground5.png"
            const val HQ_BACKGROUND_6 = "hq/hqBackground6.png"

            // Location backdrops; the back layers sit behind them.
            const val beatPath = "locations/beat.png"
            /**
             * Only beat, ruby, sky and stage have a matching back-layer path; the other locations
             * have a single image.
             */
            const val beatBackPath = "locations/beatBack.png"
            const val biffPath = "locations/biff.png"
            const val cheonjiyeonPath = "locations/cheonjiyeon.png"
            const val chinatownPath = "locations/chinatown.png"
            const val dotonboriPath = "locations/dotonbori.png"
            const val expoBridgePath = "locations/expoBridge.png"
            const val expoParkPath = "locations/expoPark.png"
            const val gamcheonPath = "locations/gamcheon.png"
            const val gangnamPath = "locations/gangnam.png"
            const val haeundaePath = "locations/haeundae.png"
            const val higashiyamaPath = "locations/higashiyama.png"
            const val hongKongPath = "locations/hongKong.png"
            const val hongdaePath = "locations/hongdae.png"
            const val ilchulbongPath = "locations/ilchulbong.png"
            const val insadongPath = "locations/insadong.png"
            const val jeonjuHanokPath = "locations/jeonjuHanok.png"
            const val naejangsanPath = "locations/naejangsan.png"
            const val namiseomPath = "locations/namiseom.png"
            const val petiteFrancePath = "locations/petiteFrance.png"
            const val rubyPath = "locations/ruby.png"
            const val rubyBackPath = "locations/rubyBack.png"
            const val shanghaiPath = "locations/shanghai.png"
            const val shibuyaPath = "locations/shibuya.png"
            const val skyPath = "locations/sky.png"
            const val skyBackPath = "locations/skyBack.png"
            const val stagePath = "locations/stage.png"
            const val stageBackPath = "locations/stageBack.png"
            const val taipeiPath = "locations/taipei.png"
            /** The back layer of a location that has none; LocationLoader skips it. */
            const val skippedBackPath = ""

            // Story backgrounds.
            const val dotonboriDialogue = "backgrounds/dotonboriDialogue.png"
            const val shibuyaDialogue = "backgrounds/shibuyaDialogue.png"

            /**
             * Map textures by order: the first is korea.png, the second japan.png and the third
             * greaterChina.png.
             */
            fun firstMapTexture() = "map/korea.png"
            fun secondMapTexture() = "map/japan.png"
            fun thirdMapTexture() = "map/greaterChina.png"

            /**
             * Unlike the const vals above, these are functions. Each call returns the same
             * literal, but callers cannot use them where a compile-time constant is required.
             */
            fun getStoryPath() = "backgrounds/story.png"
            fun getSceneBackground() = "backgrounds/scene.png"
            fun getDialogueBackground() = "backgrounds/dialogue.png"
            fun hongdaeBackground() = "backgrounds/hongdae.png"
            fun naejangsanBackground() = "backgrounds/naejangsan.png"
            fun shanghaiBackground() = "backgrounds/shanghai.png"
            /**
             * PlayerData.playerAssetPath forwards here.
             */
            fun playerPath() = "backgrounds/player.png"
            fun getMainAssets() = "backgrounds/main.png"
            fun getAltAssets() = "backgrounds/alt.png"
            fun introBackground() = "backgrounds/intro.png"
            fun rapperBackground() = "backgrounds/rapper.png"
            fun roomBackground() = "backgrounds/room.png"
            fun sadBackground() = "backgrounds/sad.png"
            fun finaleBackground() = "backgrounds/finale.png"
            /**
             * introPath is the dragons intro, "backgrounds/dragonsIntro.png", which is a separate
             * file from introBackground at "backgrounds/intro.png".
             */
            fun introPath() = "backgrounds/dragonsIntro.png"
            fun redDragonPath() = "backgrounds/redDragon.png"
            fun redAndBluePath() = "backgrounds/redAndBlue.png"
            fun fortunetellerIntroPath() = "backgrounds/fortunetellerIntro.png"
            fun fortunetellerScenePath() = "backgrounds/fortunetellerScene.png"
            fun fortunetellerPathTwo() = "backgrounds/fortunetellerTwo.png"

            // Award show names and descriptions, keys of the AwardDialogText bundle.
            fun getAnnualNameKey() = "annualName"
            /**
             * Keys come in name and description pairs for each show: annual, monthly and the four
             * seasons.
             */
            fun getAnnualDescriptionKey() = "annualDescription"
            fun getMonthlyNameKey() = "monthlyName"
            fun getMonthlyDescriptionKey() = "monthlyDescription"
            fun getSpringNameKey() = "springName"
            fun getSpringDescriptionKey() = "springDescription"
            fun getSummerNameKey() = "summerName"
            fun getSummerDescriptionKey() = "summerDescription"
            fun getFallNameKey() = "fallName"
            fun getFallDescriptionKey() = "fallDescription"
            fun getWinterNameKey() = "winterName"
            fun getWinterDescriptionKey() = "winterDescription"
        }
    }
}

/**
 * Lets callers write AssetPaths and AssetPaths.gangnamPath without the PlayerData prefix; Assets
 * below relies on this.
 */
typealias AssetPaths = PlayerData.AssetPaths

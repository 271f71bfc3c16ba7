/*
 * Enum constants naming activities share one I18NBundle from i18n/activityNames for
 * PlayerInfo.locale, and the bundle getter hands it to LocalizedText.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ActivityName : LocalizedText {
    mattressAd, chocolateAd, vitaminAd, faceCareAd, coffeeAd, sojuAd, carAd, clothingAd,
    radioShow, mvFeaturing, collegeFestival, monthlyIdol,
    invincibleYouth, starRadio, sprintingMan, familyOuting, unknowingBros, infinityChallenge,
    maskedSinger, showMeTheDollars, dancingWithTheStars,
    cameoPrivateLife, cameoTouchMyHeart, cameoPleasureToMeetYou, cameoPrincess,
    cameoGangwonBeauty, cameoPsychometric, cameoWeightliftingFairy,
    dayOff;

    companion object {
        /**
         * Built once when the enum is first used, so Gdx.files must exist by then; later locale
         * changes keep these texts.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/activityNames"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() = Companion.bundle
}

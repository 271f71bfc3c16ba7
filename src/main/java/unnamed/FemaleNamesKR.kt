/*
 * Gathers 71 constants named as romanized given names, each handing out the same I18NBundle loaded
 * from the internal i18n/femaleNamesKR files. Yuna also appears in FemaleNamesJP, yet the two are
 * distinct types backed by separate bundles.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Usage: paths to KR female names
 */
enum class FemaleNamesKR : LocalizedText {
    Hyuna,
    Eunha,
    Jina,
    Yuna,
    Diana,
    Ellin,
    Naeun,
    Sunmi,
    Sera,
    Elly,
    Jessica,
    Tiffany,
    Lucina,
    Lina,
    Sohyun,
    Hwasa,
    Sarah,
    Sowon,
    Seolhyun,
    Taeyeon,
    Sujin,
    Eunji,
    Chaewon,
    Daeun,
    Eungyung,
    Eunjoo,
    Eunjung,
    Eunsuh,
    Eunyoung,
    Gyunghui,
    Gyungmi,
    Haeun,
    Hayoon,
    Heejin,
    Heeyoung,
    Hyejin,
    Hyunjoo,
    Hyunjung,
    Hyunyoung,
    Jia,
    Jihye,
    Jihyun,
    Jieun,
    Jimin,
    Jiwon,
    Jiwoo,
    Jiyoung,
    Jiyun,
    Junghee,
    Junghwa,
    Junghyun,
    Migyung,
    Minji,
    Minjung,
    Minsuh,
    Minsun,
    Miyoung,
    Seohyun,
    Seoyeon,
    Seoyun,
    Soobin,
    Soojin,
    Soomin,
    Sunyoung,
    Yeeun,
    Yeona,
    Yoojin,
    Yoonah,
    Yoonsuh,
    Younghee,
    Youngmi;

    companion object {
        /**
         * Created once, and PlayerInfo.locale is read only at that point.
         */
        private val bundle: I18NBundle = I18NBundle
                .createBundle(Gdx.files.internal("i18n/femaleNamesKR"), PlayerInfo.locale)
    }

    /**
     * Every constant returns the companion's single bundle. The Companion qualifier is needed
     * because an unqualified bundle would name this property and call itself until the stack
     * overflows.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle
}

/*
 * Lists seventy-seven male-name constants, mixing romanized Korean names with a few English ones
 * such as Jason and Ben. Each constant answers LocalizedText's bundle with the same I18NBundle,
 * which the companion builds once from the maleNamesKR base path.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class KoreanMaleName: LocalizedText {
    Jason,
    Daniel,
    Joseph,
    Jukyung,
    Justin,
    Aaron,
    Ryan,
    Shu,
    Soohyun,
    Jaeho,
    Yeongdong,
    Minjun,
    Doyun,
    Junseo,
    Yejun,
    Jonghyun,
    Seunggi,
    Gilha,
    Gagan,
    Kanghui,
    Jungkook,
    Jimin,
    Dongho,
    Ben,
    Honggi,
    Daesung,
    Jinhwan,
    Byungchul,
    Daehyun,
    Dohyun,
    Donghae,
    Donghyun,
    Dongwon,
    Doyoon,
    Gunwoo,
    Gyungho,
    Hajoon,
    Hyunjoon,
    Hyunwoo,
    Jaehyun,
    Jaeyoung,
    Jiho,
    Jihoo,
    Jihoon,
    Jinho,
    Jisub,
    Jiwon,
    Joowon,
    Jungho,
    Junghoon,
    Junsuh,
    Junwoo,
    Junyoung,
    Juwon,
    Mingyu,
    Minho,
    Minjae,
    Minjoon,
    Minseok,
    Minsoo,
    Sanghoon,
    Seojoon,
    Seungho,
    Seunghoon,
    Seunghyun,
    Seungmin,
    Shiwoo,
    Sungho,
    Sunghoon,
    Sungjin,
    Sungmin,
    Taehyun,
    Woojin,
    Yejoon,
    Youngchul,
    Youngjae,
    Yoonwoo;

    /**
     * Forwards to the companion instead of storing a reference, so the enum holds one bundle
     * however many constants it has.
     */
    override val bundle: I18NBundle get() = Companion.bundle
    companion object {
        /**
         * The locale is captured at initialization; updating PlayerInfo.locale
         * afterwards does not rebuild this bundle.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/maleNamesKR"), PlayerInfo.locale)
    }
}

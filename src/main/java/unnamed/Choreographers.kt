package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class Choreographers : LocalizedText {
    kahi,
    liaKim,
    doobu,
    mirimLee,
    soulmeLee,
    parisGoebel,
    rinoNakasone,
    baeYoonJung,
    jyp,
    parkJason,
    taeyang,
    hanLu,
    keoneMadrid,
    kasper,
    sonSungDeuk,
    kyleHanagami,
    hosino,
    moonbyul,
    seunghoon,
    freezerPyo;

    companion object {
        /**
         * Loaded lazily with the companion, so Gdx.files must already be set up before any entry's
         * bundle is read.
         */
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/choreographers"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return Choreographers.bundle
    }
}

/*
 * Fixed producer profiles, each giving display text, pop, hip-hop and ballad skill values, and a
 * cost from producer tiers 1 to 10 in declaration order. The skills do not rise with the tier: the
 * first entry scores 5 in all three, while the last pairs hip-hop 90 with ballad 20.
 */
package unnamed

enum class ProducerPreset (
    override val text : String,
    override val popSkill: Int,
    override val hipHopSkill: Int,
    override val balladSkill: Int,
    override val cost: Int
    ) : ProducerProfile {
    KAHI(Choreographers.kahi.getText(),5,5,5, GameStats.costTable.producerTier1Cost()),
    LIA_KIM(Choreographers.liaKim.getText(),14,4,15, GameStats.costTable.producerTier2Cost()),
    DOOBU(Choreographers.doobu.getText(),10,17,12, GameStats.costTable.producerTier3Cost()),
    MIRIM_LEE(Choreographers.mirimLee.getText(),20,15,5, GameStats.costTable.producerTier4Cost()),
    SOULME_LEE(Choreographers.soulmeLee.getText(),32,25,30, GameStats.costTable.producerTier5Cost()),
    PARIS_GOEBEL(Choreographers.parisGoebel.getText(),65,55,30, GameStats.costTable.producerTier6Cost()),
    RINO_NAKASONE(Choreographers.rinoNakasone.getText(),40,76,43, GameStats.costTable.producerTier7Cost()),
    BAE_YOON_JUNG(Choreographers.baeYoonJung.getText(),75,90,80, GameStats.costTable.producerTier8Cost()),
    JYP(Choreographers.jyp.getText(),88,40,87, GameStats.costTable.producerTier9Cost()),
    PARK_JASON(Choreographers.parkJason.getText(),55,90,20, GameStats.costTable.producerTier10Cost())
}

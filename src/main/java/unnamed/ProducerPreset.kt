package unnamed

/**
 * Fixed producer profiles. The constructor takes the name, then pop, hip-hop and ballad skill,
 * then cost.
 */
enum class ProducerPreset (
    private val text : String,
    private val popSkill: Int,
    private val hipHopSkill: Int,
    private val balladSkill: Int,
    private val cost: Int
    ) : ProducerProfile {
    /**
     * Costs follow tiers 1 to 10 in declaration order, but skills do not rise with cost. For
     * example, the tier-10 entry has ballad skill 20 against 87 at tier 9.
     */
    KAHI(ProducerName.kahi.getText(),5,5,5, GameStats.costTable.producerTier1Cost()),
    LIA_KIM(ProducerName.liaKim.getText(),14,4,15, GameStats.costTable.producerTier2Cost()),
    DOOBU(ProducerName.doobu.getText(),10,17,12, GameStats.costTable.producerTier3Cost()),
    MIRIM_LEE(ProducerName.mirimLee.getText(),20,15,5, GameStats.costTable.producerTier4Cost()),
    SOULME_LEE(ProducerName.soulmeLee.getText(),32,25,30, GameStats.costTable.producerTier5Cost()),
    PARIS_GOEBEL(ProducerName.parisGoebel.getText(),65,55,30, GameStats.costTable.producerTier6Cost()),
    RINO_NAKASONE(ProducerName.rinoNakasone.getText(),40,76,43, GameStats.costTable.producerTier7Cost()),
    BAE_YOON_JUNG(ProducerName.baeYoonJung.getText(),75,90,80, GameStats.costTable.producerTier8Cost()),
    JYP(ProducerName.jyp.getText(),88,40,87, GameStats.costTable.producerTier9Cost()),
    PARK_JASON(ProducerName.parkJason.getText(),55,90,20, GameStats.costTable.producerTier10Cost())
    ;

    override fun getText(): String {
        return text
    }

    override fun getPopSkill(): Int {
        return popSkill
    }

    override fun getHipHopSkill(): Int {
        return hipHopSkill
    }

    override fun getBalladSkill(): Int {
        return balladSkill
    }

    override fun getCost(): Int {
        return cost
    }
}

/*
 * Lists the producers that can be hired, each constant pairing a display key from Producers with
 * three genre skills and a cost, all exposed through ProducerProfile like the other catalogs.
 * Costs come from CostTable producer tiers when the enum initializes, so they stay fixed for the
 * run.
 */
package unnamed

/**
 * Text here is Producers.*.key rather than a .text value as in Idol. Costs use
 * producerCostTier*, which are separate CostTable functions from the staff and idol tiers.
 */
enum class Producer(override val text:String,override val popSkill:Int,override val hipHopSkill:Int,override val balladSkill:Int,override val cost:Int):ProducerProfile {

    //Producer
    JUNGHEE_KIM(
            text = Producers.jungheeKim.key,
            popSkill = 5,
            hipHopSkill = 5,
            balladSkill = 5,
            cost = CostTable.producerCostTier1()
    ),
    /**
     * Tiers 1 to 5 each hold two constants and tiers 6 to 10 one each, so fifteen producers spread
     * over ten cost tiers.
     */
    MINJAE_KANG(
            text = Producers.minjaeKang.key,
            popSkill = 6,
            hipHopSkill = 2,
            balladSkill = 5,
            cost = CostTable.producerCostTier1()
    ),
    HARI_LIM(
            text = Producers.hariLim.key,
            popSkill = 7,
            hipHopSkill = 7,
            balladSkill = 1,
            cost = CostTable.producerCostTier2()
    ),
    MINHO_AH(
            text = Producers.minhoAh.key,
            popSkill = 6,
            hipHopSkill = 6,
            balladSkill = 6,
            cost = CostTable.producerCostTier2()
    ),
    SWEETUNE(
            text = Producers.sweetune.key,
            popSkill = 10,
            hipHopSkill = 3,
            balladSkill = 13,
            cost = CostTable.producerCostTier3()
    ),
    SIHYUK_BANG(
            text = Producers.sihyukBang.key,
            popSkill = 13,
            hipHopSkill = 6,
            balladSkill = 14,
            cost = CostTable.producerCostTier3()
    ),
    BRAVE_BROTHERS(
            text = Producers.braveBrothers.key,
            popSkill = 19,
            hipHopSkill = 12,
            balladSkill = 13,
            cost = CostTable.producerCostTier4()
    ),
    /**
     * Shares tier 4 with the entry above but is almost pure hip-hop. Its ballad skill of 0 is the
     * only zero skill in this enum.
     */
    SIMON_DOMINIC(
            text = Producers.simonDominic.key,
            popSkill = 4,
            hipHopSkill = 20,
            balladSkill = 0,
            cost = CostTable.producerCostTier4()
    ),
    SHINSADONG_TIGER(
            text = Producers.shinsadongTiger.key,
            popSkill = 27,
            hipHopSkill = 20,
            balladSkill = 20,
            cost = CostTable.producerCostTier5()
    ),
    ZICO(
            text = Producers.zico.key,
            popSkill = 26,
            hipHopSkill = 27,
            balladSkill = 5,
            cost = CostTable.producerCostTier5()
    ),
    TEDDY_PARK(
            text = Producers.teddyPark.key,
            popSkill = 36,
            hipHopSkill = 38,
            balladSkill = 10,
            cost = CostTable.producerCostTier6()
    ),
    DOK2(
            text = Producers.dok2.key,
            popSkill = 15,
            hipHopSkill = 64,
            balladSkill = 10,
            cost = CostTable.producerCostTier7()
    ),
    /**
     * From tier 8 on, skills jump well above the paired tiers: pop is 90 here, against a best of
     * 36 among tiers 1 to 7.
     */
    JYP(
            text = Producers.JYP.key,
            popSkill = 90,
            hipHopSkill = 25,
            balladSkill = 90,
            cost = CostTable.producerCostTier8()
    ),
    JONGSHIN_YOON(
            text = Producers.jongshinYoon.key,
            popSkill = 85,
            hipHopSkill = 10,
            balladSkill = 95,
            cost = CostTable.producerCostTier9()
    ),
    /**
     * Highest tier and highest hip-hop skill, 99, with pop and ballad at 10 each.
     */
    METRO_BOOMIN(
            text = Producers.metroBoomin.key,
            popSkill = 10,
            hipHopSkill = 99,
            balladSkill = 10,
            cost = CostTable.producerCostTier10()
    )
}

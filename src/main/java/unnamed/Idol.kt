/*
 * Defines the idols that can be chosen, as enum constants carrying a display name, pop, hip-hop
 * and ballad skills and a cost. Through ProducerProfile they expose the same fields as the staff
 * and producer catalogs, so shared code can read any of them alike. Display names are read from
 * Lyricist when this enum initializes, so those values are captured once at that point.
 */
package unnamed

/**
 * Each entry fixes three genre skills and a cost from CostTable.idolCostTier*. The tier rises by
 * one with each entry, except that the last two share tier 11. Names come from Lyricist.
 */
enum class Idol(override val text:String,override val popSkill:Int,override val hipHopSkill:Int,override val balladSkill:Int,override val cost:Int):ProducerProfile {
    //Idol
    EANA_KIM(
            text = Lyricist.eanaKim.text,
            popSkill = 3,
            hipHopSkill = 5,
            balladSkill = 4,
            cost = CostTable.idolCostTier1()
    ),
    ILSANG_YOON(
            text = Lyricist.ilsangYoon.text,
            popSkill = 3,
            hipHopSkill = 1,
            balladSkill = 6,
            cost = CostTable.idolCostTier2()
    ),
    RAP_MONSTER(
            text = Lyricist.rap_monster.text,
            popSkill = 7,
            hipHopSkill = 6,
            balladSkill = 2,
            cost = CostTable.idolCostTier3()
    ),
    JINYOUNG(
            text = Lyricist.jinyoung.text,
            popSkill = 10,
            hipHopSkill = 7,
            balladSkill = 3,
            cost = CostTable.idolCostTier4()
    ),
    SAN_E(
            text = Lyricist.sanE.text,
            popSkill = 15,
            hipHopSkill = 14,
            balladSkill = 4,
            cost = CostTable.idolCostTier5()
    ),
    /**
     * Psy is the only mixed-case constant here, and Idol.valueOf is case-sensitive, so it must be
     * passed that exact spelling.
     */
    Psy(
            text = Lyricist.psy.text,
            popSkill = 23,
            hipHopSkill = 18,
            balladSkill = 17,
            cost = CostTable.idolCostTier6()
    ),
    /**
     * Idol and Producer both declare SHINSADONG_TIGER and ZICO, but as separate enum types their
     * constants never compare equal.
     */
    SHINSADONG_TIGER(
            text = Lyricist.shinsadongTiger.text,
            popSkill = 33,
            hipHopSkill = 24,
            balladSkill = 20,
            cost = CostTable.idolCostTier7()
    ),
    IU(
            text = Lyricist.iU.text,
            popSkill = 40,
            hipHopSkill = 21,
            balladSkill = 45,
            cost = CostTable.idolCostTier8()
    ),
    G_DRAGON(
            text = Lyricist.gDragon.text,
            popSkill = 65,
            hipHopSkill = 58,
            balladSkill = 50,
            cost = CostTable.idolCostTier9()
    ),
    LEE_CHAN_HYUK(
            text = Lyricist.leeChanHyuk.text,
            popSkill = 72,
            hipHopSkill = 25,
            balladSkill = 67,
            cost = CostTable.idolCostTier10()
    ),
    /**
     * Leans to ballad, 95 against pop 20, while ZICO at the same tier has pop 95 and ballad 45, so
     * equal cost does not mean equal fit for a genre.
     */
    LEE_SEUNG_CHEOL(
            text = Lyricist.leeSeungCheol.text,
            popSkill = 20,
            hipHopSkill = 25,
            balladSkill = 95,
            cost = CostTable.idolCostTier11()
    ),
    ZICO(
            text = Lyricist.zico.text,
            popSkill = 95,
            hipHopSkill = 90,
            balladSkill = 45,
            cost = CostTable.idolCostTier11()
    )
}

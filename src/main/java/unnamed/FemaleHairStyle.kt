/*
 * Costs come from CostTable.costTierN() calls that run once per entry as the enum class
 * initializes, so each price is fixed at class load. The entries fall into sections: ten base
 * styles, paired repeats of those styles, colour-named variants, and then runs of six that share
 * one style and one tier.
 */
package unnamed

/**
 * Hair entries implementing ClosetItem with type 2. statIndex is left at its default of 0 for
 * every entry, so all hair shares one stat slot. As in FemaleBottom, index equals declaration
 * position (0..125), and text repeats across entries.
 */
enum class FemaleHairStyle(override val index: Int, override val cost: Int, override val text: String, override val statIndex: Int = 0, override val type:Int = 2):ClosetItem {
    /**
     * Indices 0 to 9 give ten distinct styles that alternate between tier 1 and tier 2 cost.
     */
    HAIR0(0, CostTable.costTier1(), "bird"),
    /**
     * Even indices from 0 to 8 are tier1 and odd ones are tier2, so HAIR5 is tier2 and HAIR6 is
     * tier1.
     */
    HAIR1(1, CostTable.costTier2(), "swell"),
    HAIR2(2, CostTable.costTier1(), "bob"),
    HAIR3(3, CostTable.costTier2(), "lira"),
    HAIR4(4, CostTable.costTier1(), "plain"),
    HAIR5(5, CostTable.costTier2(), "swip"),
    HAIR6(6, CostTable.costTier1(), "lyka"),
    HAIR7(7, CostTable.costTier2(), "short"),
    HAIR8(8, CostTable.costTier1(), "bun"),
    HAIR9(9, CostTable.costTier2(), "royal"),
    /**
     * Indices 10 to 29 repeat the first ten texts in pairs, each pair at the cost tier of its
     * first use. For example, "bird" is tier 1 at 0, 10 and 11.
     */
    HAIR10(10, CostTable.costTier1(), "bird"),
    /**
     * Pair k starts at index 10 + 2k and repeats text k along with its tier. For example, HAIR14
     * and HAIR15 repeat HAIR2's "bob", since (14 - 10) / 2 = 2.
     */
    HAIR11(11, CostTable.costTier1(), "bird"),
    HAIR12(12, CostTable.costTier2(), "swell"),
    HAIR13(13, CostTable.costTier2(), "swell"),
    HAIR14(14, CostTable.costTier1(), "bob"),
    HAIR15(15, CostTable.costTier1(), "bob"),
    HAIR16(16, CostTable.costTier2(), "lira"),
    HAIR17(17, CostTable.costTier2(), "lira"),
    HAIR18(18, CostTable.costTier1(), "plain"),
    HAIR19(19, CostTable.costTier1(), "plain"),
    HAIR20(20, CostTable.costTier2(), "swip"),
    HAIR21(21, CostTable.costTier2(), "swip"),
    HAIR22(22, CostTable.costTier1(), "lyka"),
    HAIR23(23, CostTable.costTier1(), "lyka"),
    HAIR24(24, CostTable.costTier2(), "short"),
    HAIR25(25, CostTable.costTier2(), "short"),
    HAIR26(26, CostTable.costTier1(), "bun"),
    HAIR27(27, CostTable.costTier1(), "bun"),
    HAIR28(28, CostTable.costTier2(), "royal"),
    /**
     * HAIR28 and HAIR29 close the pairs, and the colour section takes over at 30 with no gap in
     * index.
     */
    HAIR29(29, CostTable.costTier2(), "royal"),
    /**
     * Indices 30 to 53 switch to colour-like texts. Some of them, such as "brown" at 30, 36 and
     * 46, recur at different tiers, so text alone does not fix cost.
     */
    HAIR30(30, CostTable.costTier2(), "brown"),
    /**
     * The colour entries all come in threes at one tier, alternating between tiers: 30 to 32 at
     * tier2, 33 to 35 at tier3, 36 to 38 at tier2, and so on through 51 to 53 at tier3.
     */
    HAIR31(31, CostTable.costTier2(), "black"),
    HAIR32(32, CostTable.costTier2(), "garnet"),
    HAIR33(33, CostTable.costTier3(), "teal"),
    HAIR34(34, CostTable.costTier3(), "blonde"),
    HAIR35(35, CostTable.costTier3(), "violet"),
    HAIR36(36, CostTable.costTier2(), "brown"),
    HAIR37(37, CostTable.costTier2(), "black"),
    HAIR38(38, CostTable.costTier2(), "garnet"),
    /**
     * violet at 35, viola at 39 and bubble at 43 appear once each, while brown, black, garnet,
     * teal and blonde each appear three times.
     */
    HAIR39(39, CostTable.costTier3(), "viola"),
    HAIR40(40, CostTable.costTier3(), "teal"),
    HAIR41(41, CostTable.costTier3(), "blonde"),
    HAIR42(42, CostTable.costTier2(), "black"),
    HAIR43(43, CostTable.costTier2(), "bubble"),
    HAIR44(44, CostTable.costTier2(), "blonde"),
    HAIR45(45, CostTable.costTier3(), "garnet"),
    HAIR46(46, CostTable.costTier3(), "brown"),
    HAIR47(47, CostTable.costTier3(), "teal"),
    HAIR48(48, CostTable.costTier2(), "stealth"),
    HAIR49(49, CostTable.costTier2(), "namu"),
    HAIR50(50, CostTable.costTier2(), "blood"),
    HAIR51(51, CostTable.costTier3(), "ice"),
    HAIR52(52, CostTable.costTier3(), "sunset"),
    HAIR53(53, CostTable.costTier3(), "gum"),
    /**
     * From here, entries come in groups of six sharing one text and one tier.
     */
    HAIR54(54, CostTable.costTier4(), "pigtails"),
    /**
     * pigtails at tier4 sits above every earlier hair price, because the first 54 entries use only
     * tiers 1 to 3.
     */
    HAIR55(55, CostTable.costTier4(), "pigtails"),
    HAIR56(56, CostTable.costTier4(), "pigtails"),
    HAIR57(57, CostTable.costTier4(), "pigtails"),
    HAIR58(58, CostTable.costTier4(), "pigtails"),
    HAIR59(59, CostTable.costTier4(), "pigtails"),
    /**
     * In the runs of six, index k belongs to run (k - 54) / 6. For example, HAIR100 gives 46 / 6 =
     * 7, the eighth run, which is bangs.
     */
    HAIR60(60, CostTable.costTier5(), "flow"),
    HAIR61(61, CostTable.costTier5(), "flow"),
    HAIR62(62, CostTable.costTier5(), "flow"),
    HAIR63(63, CostTable.costTier5(), "flow"),
    HAIR64(64, CostTable.costTier5(), "flow"),
    HAIR65(65, CostTable.costTier5(), "flow"),
    HAIR66(66, CostTable.costTier6(), "franx"),
    HAIR67(67, CostTable.costTier6(), "franx"),
    HAIR68(68, CostTable.costTier6(), "franx"),
    HAIR69(69, CostTable.costTier6(), "franx"),
    HAIR70(70, CostTable.costTier6(), "franx"),
    HAIR71(71, CostTable.costTier6(), "franx"),
    HAIR72(72, CostTable.costTier7(), "haku"),
    HAIR73(73, CostTable.costTier7(), "haku"),
    HAIR74(74, CostTable.costTier7(), "haku"),
    HAIR75(75, CostTable.costTier7(), "haku"),
    HAIR76(76, CostTable.costTier7(), "haku"),
    HAIR77(77, CostTable.costTier7(), "haku"),
    HAIR78(78, CostTable.costTier8(), "gee"),
    HAIR79(79, CostTable.costTier8(), "gee"),
    HAIR80(80, CostTable.costTier8(), "gee"),
    HAIR81(81, CostTable.costTier8(), "gee"),
    HAIR82(82, CostTable.costTier8(), "gee"),
    HAIR83(83, CostTable.costTier8(), "gee"),
    /**
     * arcane repeats tier8 from gee, so two consecutive runs share a price, and the tier cannot be
     * computed from the run number.
     */
    HAIR84(84, CostTable.costTier8(), "arcane"),
    HAIR85(85, CostTable.costTier8(), "arcane"),
    HAIR86(86, CostTable.costTier8(), "arcane"),
    HAIR87(87, CostTable.costTier8(), "arcane"),
    HAIR88(88, CostTable.costTier8(), "arcane"),
    HAIR89(89, CostTable.costTier8(), "arcane"),
    /**
     * The runs from 90 to 107 go back to one tier per run, tier9 to tier11.
     */
    HAIR90(90, CostTable.costTier9(), "snow"),
    HAIR91(91, CostTable.costTier9(), "snow"),
    HAIR92(92, CostTable.costTier9(), "snow"),
    HAIR93(93, CostTable.costTier9(), "snow"),
    HAIR94(94, CostTable.costTier9(), "snow"),
    HAIR95(95, CostTable.costTier9(), "snow"),
    HAIR96(96, CostTable.costTier10(), "bangs"),
    HAIR97(97, CostTable.costTier10(), "bangs"),
    HAIR98(98, CostTable.costTier10(), "bangs"),
    HAIR99(99, CostTable.costTier10(), "bangs"),
    HAIR100(100, CostTable.costTier10(), "bangs"),
    HAIR101(101, CostTable.costTier10(), "bangs"),
    HAIR102(102, CostTable.costTier11(), "tails"),
    HAIR103(103, CostTable.costTier11(), "tails"),
    HAIR104(104, CostTable.costTier11(), "tails"),
    HAIR105(105, CostTable.costTier11(), "tails"),
    HAIR106(106, CostTable.costTier11(), "tails"),
    HAIR107(107, CostTable.costTier11(), "tails"),
    /**
     * "bun" also names HAIR8, HAIR26 and HAIR27 at tier 1. Here it is reused at tier 13, so two
     * entries with equal text can differ widely in cost.
     */
    HAIR108(108, CostTable.costTier13(), "bun"),
    HAIR109(109, CostTable.costTier13(), "bun"),
    HAIR110(110, CostTable.costTier13(), "bun"),
    HAIR111(111, CostTable.costTier13(), "bun"),
    HAIR112(112, CostTable.costTier13(), "bun"),
    HAIR113(113, CostTable.costTier13(), "bun"),
    /**
     * With bun at tier13 right after tails at tier11, no hair entry uses costTier12. ponytail and
     * bow then continue at tier14 and tier15.
     */
    HAIR114(114, CostTable.costTier14(), "ponytail"),
    HAIR115(115, CostTable.costTier14(), "ponytail"),
    HAIR116(116, CostTable.costTier14(), "ponytail"),
    HAIR117(117, CostTable.costTier14(), "ponytail"),
    HAIR118(118, CostTable.costTier14(), "ponytail"),
    HAIR119(119, CostTable.costTier14(), "ponytail"),
    /**
     * The bow run ends the list with six entries, 120 to 125, like every other run from 54 on.
     */
    HAIR120(120, CostTable.costTier15(), "bow"),
    HAIR121(121, CostTable.costTier15(), "bow"),
    HAIR122(122, CostTable.costTier15(), "bow"),
    HAIR123(123, CostTable.costTier15(), "bow"),
    HAIR124(124, CostTable.costTier15(), "bow"),
    /**
     * The trailing comma after the last entry is allowed by Kotlin, and the class has no body
     * after the entries.
     */
    HAIR125(125, CostTable.costTier15(), "bow"),
}

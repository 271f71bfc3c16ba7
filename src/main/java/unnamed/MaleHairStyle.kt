/*
 * Male hair styles as ClosetItem entries, each carrying an index, a cost taken from a CostTable
 * tier, a display text, and the defaulted statIndex and type. The CostTable calls run once, when
 * the enum class initialises, so each cost is fixed from then on. Because index equals ordinal, a
 * new style must be appended after HAIR125 with index 126; inserting one earlier breaks that match
 * for every entry after it.
 */
package unnamed

/**
 * Hair styles use type 2 by default. Their indices run from 0 to 125 and equal each entry's
 * ordinal, the same range as MaleBottom, so type is what tells the two apart. No entry passes
 * statIndex, so every style keeps the default of 0.
 */
enum class MaleHairStyle(
    override val index: Int,
    override val cost: Int,
    override val text: String,
    override val statIndex: Int = 0,
    override val type: Int = 2
) : ClosetItem {
    /**
     * The styles at 0 to 9 come back in pairs at 10 to 29, in the same order and with the same
     * text and tier. For example, "hero" at 0 recurs at 10 and 11, and "spike" at 9 recurs at 28
     * and 29. text therefore never identifies a single entry.
     */
    HAIR0(0, CostTable.tier1(), "hero"),
    /**
     * Within 0 to 9 the tiers mix tier1 and tier2 in no order; the first tier3 entry is HAIR33.
     */
    HAIR1(1, CostTable.tier2(), "swing"),
    HAIR2(2, CostTable.tier1(), "rocky"),
    HAIR3(3, CostTable.tier2(), "pomp"),
    HAIR4(4, CostTable.tier1(), "bowl"),
    HAIR5(5, CostTable.tier1(), "swift"),
    HAIR6(6, CostTable.tier2(), "leo"),
    HAIR7(7, CostTable.tier2(), "rocker"),
    HAIR8(8, CostTable.tier2(), "line"),
    HAIR9(9, CostTable.tier1(), "spike"),
    HAIR10(10, CostTable.tier1(), "hero"),
    HAIR11(11, CostTable.tier1(), "hero"),
    HAIR12(12, CostTable.tier2(), "swing"),
    HAIR13(13, CostTable.tier2(), "swing"),
    HAIR14(14, CostTable.tier1(), "rocky"),
    HAIR15(15, CostTable.tier1(), "rocky"),
    HAIR16(16, CostTable.tier2(), "pomp"),
    HAIR17(17, CostTable.tier2(), "pomp"),
    HAIR18(18, CostTable.tier1(), "bowl"),
    HAIR19(19, CostTable.tier1(), "bowl"),
    HAIR20(20, CostTable.tier1(), "swift"),
    HAIR21(21, CostTable.tier1(), "swift"),
    HAIR22(22, CostTable.tier2(), "leo"),
    HAIR23(23, CostTable.tier2(), "leo"),
    HAIR24(24, CostTable.tier2(), "rocker"),
    HAIR25(25, CostTable.tier2(), "rocker"),
    HAIR26(26, CostTable.tier2(), "line"),
    HAIR27(27, CostTable.tier2(), "line"),
    HAIR28(28, CostTable.tier1(), "spike"),
    HAIR29(29, CostTable.tier1(), "spike"),
    /**
     * Indices 30 to 53 alternate three tier2 entries with three tier3 entries, four times over.
     * Names recur across tiers here, such as "brown" at 30 and 36 on tier2 but at 46 on tier3.
     */
    HAIR30(30, CostTable.tier2(), "brown"),
    HAIR31(31, CostTable.tier2(), "poke"),
    HAIR32(32, CostTable.tier2(), "garnet"),
    HAIR33(33, CostTable.tier3(), "sea"),
    HAIR34(34, CostTable.tier3(), "gina"),
    HAIR35(35, CostTable.tier3(), "silver"),
    HAIR36(36, CostTable.tier2(), "brown"),
    HAIR37(37, CostTable.tier2(), "jet"),
    HAIR38(38, CostTable.tier2(), "snow"),
    HAIR39(39, CostTable.tier3(), "sky"),
    /**
     * "ruby" here on tier3 recurs at 54 on tier4, so the same text can carry two costs.
     */
    HAIR40(40, CostTable.tier3(), "ruby"),
    HAIR41(41, CostTable.tier3(), "teal"),
    HAIR42(42, CostTable.tier2(), "violet"),
    HAIR43(43, CostTable.tier2(), "garnet"),
    HAIR44(44, CostTable.tier2(), "black"),
    HAIR45(45, CostTable.tier3(), "shine"),
    HAIR46(46, CostTable.tier3(), "brown"),
    HAIR47(47, CostTable.tier3(), "tan"),
    HAIR48(48, CostTable.tier2(), "stealth"),
    HAIR49(49, CostTable.tier2(), "namu"),
    HAIR50(50, CostTable.tier2(), "blood"),
    HAIR51(51, CostTable.tier3(), "sunset"),
    HAIR52(52, CostTable.tier3(), "shimmer"),
    HAIR53(53, CostTable.tier3(), "twilight"),
    /**
     * Six tier4 entries at 54 to 59 and six tier5 entries at 60 to 65 begin the rising tiers, with
     * texts that are distinct within this range.
     */
    HAIR54(54, CostTable.tier4(), "ruby"),
    HAIR55(55, CostTable.tier4(), "alumina"),
    HAIR56(56, CostTable.tier4(), "lime"),
    HAIR57(57, CostTable.tier4(), "lightning"),
    HAIR58(58, CostTable.tier4(), "aqua"),
    HAIR59(59, CostTable.tier4(), "citrus"),
    HAIR60(60, CostTable.tier5(), "rockin"),
    HAIR61(61, CostTable.tier5(), "gum"),
    HAIR62(62, CostTable.tier5(), "lemon"),
    HAIR63(63, CostTable.tier5(), "lilac"),
    HAIR64(64, CostTable.tier5(), "cora"),
    HAIR65(65, CostTable.tier5(), "starlord"),
    /**
     * From 66 on, styles come in runs of six that share text and tier, such as "lars" at 66 to 71
     * on tier6 and "haku" at 72 to 77 on tier7. From 54 onward, the tier number never decreases as
     * index rises.
     */
    HAIR66(66, CostTable.tier6(), "lars"),
    HAIR67(67, CostTable.tier6(), "lars"),
    HAIR68(68, CostTable.tier6(), "lars"),
    HAIR69(69, CostTable.tier6(), "lars"),
    HAIR70(70, CostTable.tier6(), "lars"),
    HAIR71(71, CostTable.tier6(), "lars"),
    HAIR72(72, CostTable.tier7(), "haku"),
    HAIR73(73, CostTable.tier7(), "haku"),
    HAIR74(74, CostTable.tier7(), "haku"),
    HAIR75(75, CostTable.tier7(), "haku"),
    HAIR76(76, CostTable.tier7(), "haku"),
    HAIR77(77, CostTable.tier7(), "haku"),

    /**
     * Every run from 66 on starts at a multiple of six, so the run holding index i starts at i - i
     * % 6. For example, 93 lies in the "haze" run that starts at 90.
     */
    HAIR78(78, CostTable.tier8(), "sero"),
    HAIR79(79, CostTable.tier8(), "sero"),
    HAIR80(80, CostTable.tier8(), "sero"),
    HAIR81(81, CostTable.tier8(), "sero"),
    HAIR82(82, CostTable.tier8(), "sero"),
    HAIR83(83, CostTable.tier8(), "sero"),

    /**
     * "visor" shares tier8 with "sero", so all twelve entries from 78 to 89 take the same cost.
     */
    HAIR84(84, CostTable.tier8(),  "visor"),
    HAIR85(85, CostTable.tier8(),  "visor"),
    HAIR86(86, CostTable.tier8(), "visor"),
    HAIR87(87, CostTable.tier8(), "visor"),
    HAIR88(88, CostTable.tier8(), "visor"),
    HAIR89(89, CostTable.tier8(), "visor"),

    HAIR90(90, CostTable.tier9(), "haze"),
    HAIR91(91, CostTable.tier9(), "haze"),
    HAIR92(92, CostTable.tier9(), "haze"),
    HAIR93(93, CostTable.tier9(), "haze"),
    HAIR94(94, CostTable.tier9(), "haze"),
    HAIR95(95, CostTable.tier9(), "haze"),
    HAIR96(96, CostTable.tier10(), "helio"),
    HAIR97(97, CostTable.tier10(), "helio"),
    HAIR98(98, CostTable.tier10(), "helio"),
    HAIR99(99, CostTable.tier10(), "helio"),
    HAIR100(100, CostTable.tier10(), "helio"),
    HAIR101(101, CostTable.tier10(), "helio"),

    HAIR102(102, CostTable.tier11(), "jin"),
    HAIR103(103, CostTable.tier11(), "jin"),
    HAIR104(104, CostTable.tier11(), "jin"),
    HAIR105(105, CostTable.tier11(), "jin"),
    HAIR106(106, CostTable.tier11(), "jin"),
    HAIR107(107, CostTable.tier11(), "jin"),


    /**
     * The run before this, "jin", is on tier11, and this one is on tier13. No hair entry uses
     * tier12.
     */
    HAIR108(108, CostTable.tier13(), "styria"),
    HAIR109(109, CostTable.tier13(), "styria"),
    HAIR110(110, CostTable.tier13(), "styria"),
    HAIR111(111, CostTable.tier13(), "styria"),
    HAIR112(112, CostTable.tier13(), "styria"),
    HAIR113(113, CostTable.tier13(), "styria"),

    /**
     * "mid-part" and "tousled" close the list on tier14 and tier15, the highest tier any hair
     * entry uses.
     */
    HAIR114(114, CostTable.tier14(), "mid-part"),
    HAIR115(115, CostTable.tier14(), "mid-part"),
    HAIR116(116, CostTable.tier14(), "mid-part"),
    HAIR117(117, CostTable.tier14(), "mid-part"),
    HAIR118(118, CostTable.tier14(), "mid-part"),
    HAIR119(119, CostTable.tier14(), "mid-part"),
    HAIR120(120, CostTable.tier15(), "tousled"),
    HAIR121(121, CostTable.tier15(), "tousled"),
    HAIR122(122, CostTable.tier15(), "tousled"),
    HAIR123(123, CostTable.tier15(), "tousled"),
    HAIR124(124, CostTable.tier15(), "tousled"),
    /**
     * HAIR125 ends the list with no semicolon, which Kotlin accepts because the enum declares no
     * members after its entries.
     */
    HAIR125(125, CostTable.tier15(), "tousled")
}

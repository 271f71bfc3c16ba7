/*
 * Lists the face accessories. Each constant fills the ClosetItem properties index, cost, text and
 * statIndex straight from its constructor, so the enum holds data and defines no behaviour of its
 * own. Costs are read from CostTable tier properties, not calls, as the enum class initializes.
 * Tiers 1 to 9 appear, mixed freely rather than rising with index. Most statIndex values follow an
 * index-based rotation, which is described at the entries where the rotation changes.
 */
package unnamed

/**
 * Face accessories. Each entry's index equals its declaration position, 0 to 113, and since no
 * entry overrides type it is always 4. statIndex is always 0, 1 or 2.
 */
enum class FaceAccessory(
    override val index: Int, override val cost: Int, override val text: String, override val statIndex: Int,
    override val type: Int = 4
) : ClosetItem {

    /**
     * The only entry whose cost is 0 rather than a CostTable tier, so getTrainingEnhancement gives
     * it 0 unless some tier also equals 0.
     */
    FACE_ACC_0(0, 0, "none", 0),
    /**
     * The training enhancement comes from the cost tier alone: costTier1 gives 1, so this entry
     * yields 1.
     */
    FACE_ACC_1(1, CostTable.costTier1, "bear", 0),
    /**
     * From FACE_ACC_1 to FACE_ACC_11, statIndex equals (index + 2) % 3: index 2 gives 4 % 3 = 1,
     * and index 11 gives 13 % 3 = 1. FACE_ACC_0 falls outside this rule, having 0 rather than 2.
     */
    FACE_ACC_2(2, CostTable.costTier1, "sunset", 1),
    FACE_ACC_3(3, CostTable.costTier1, "bunbun", 2),
    FACE_ACC_4(4, CostTable.costTier1, "stache", 0),
    FACE_ACC_5(5, CostTable.costTier1, "heart", 1),
    FACE_ACC_6(6, CostTable.costTier1, "crimson", 2),
    FACE_ACC_7(7, CostTable.costTier1, "azure", 0),
    FACE_ACC_8(8, CostTable.costTier1, "star", 1),
    FACE_ACC_9(9, CostTable.costTier1, "floral", 2),
    FACE_ACC_10(10, CostTable.costTier1, "tongue", 0),
    /**
     * FACE_ACC_11 is the only tier2 entry before FACE_ACC_12; every other priced entry up to it is
     * tier1.
     */
    FACE_ACC_11(11, CostTable.costTier2, "whiskers", 1),
    /**
     * This costs costTier4 while its neighbours cost less; the enhancement follows cost, not
     * position, so this yields 4.
     */
    FACE_ACC_12(12, CostTable.costTier4, "jaws", 1),
    /**
     * From FACE_ACC_12 through FACE_ACC_110, the rotation shifts to (index + 1) % 3: index 13
     * gives 14 % 3 = 2, and index 50 gives 51 % 3 = 0. Keep to that formula when inserting entries
     * in this range, or the three-way cycle breaks.
     */
    FACE_ACC_13(13, CostTable.costTier3, "blk bandit", 2),
    FACE_ACC_14(14, CostTable.costTier3, "red bandit", 0),
    FACE_ACC_15(15, CostTable.costTier3, "blu bandit", 1),
    /**
     * The only costTier9 entry, giving an enhancement of 9 when no lower tier shares its value.
     */
    FACE_ACC_16(16, CostTable.costTier9, "kr bandit", 2),
    /**
     * Entries 17 to 24 show that price does not follow position. A tier1 entry sits right after
     * the tier9 one, followed by a tier3 entry and then six tier4 entries.
     */
    FACE_ACC_17(17, CostTable.costTier1, "tear", 0),
    FACE_ACC_18(18, CostTable.costTier3, "love", 1),
    FACE_ACC_19(19, CostTable.costTier4, "scout", 2),
    FACE_ACC_20(20, CostTable.costTier4, "scouter", 0),
    FACE_ACC_21(21, CostTable.costTier4, "scar", 1),
    FACE_ACC_22(22, CostTable.costTier4, "scratch", 2),
    FACE_ACC_23(23, CostTable.costTier4, "cross", 0),
    FACE_ACC_24(24, CostTable.costTier4, "ex", 1),
    FACE_ACC_25(25, CostTable.costTier1, "angel", 2),
    FACE_ACC_26(26, CostTable.costTier1, "wht ono", 0),
    FACE_ACC_27(27, CostTable.costTier2, "rosie", 1),
    FACE_ACC_28(28, CostTable.costTier2, "dew", 2),
    FACE_ACC_29(29, CostTable.costTier2, "aurora", 0),
    FACE_ACC_30(30, CostTable.costTier2, "limeade", 1),
    FACE_ACC_31(31, CostTable.costTier1, "blk ono", 2),
    FACE_ACC_32(32, CostTable.costTier1, "pointdex", 0),
    FACE_ACC_33(33, CostTable.costTier1, "3dee", 1),
    FACE_ACC_34(34, CostTable.costTier2, "suave", 2),
    FACE_ACC_35(35, CostTable.costTier2, "charcoal", 0),
    FACE_ACC_36(36, CostTable.costTier2, "misty", 1),
    FACE_ACC_37(37, CostTable.costTier1, "steel", 2),
    FACE_ACC_38(38, CostTable.costTier3, "robo", 0),
    FACE_ACC_39(39, CostTable.costTier3, "terminator", 1),
    FACE_ACC_40(40, CostTable.costTier3, "virtual", 2),
    FACE_ACC_41(41, CostTable.costTier3, "execute", 0),
    /**
     * The three omega entries share tier4 and take statIndex 1, 2 and 0, so each statIndex value
     * appears once in that set.
     */
    FACE_ACC_42(42, CostTable.costTier4, "omega blu", 1),
    FACE_ACC_43(43, CostTable.costTier4, "omega red", 2),
    FACE_ACC_44(44, CostTable.costTier4, "omega ylw", 0),
    FACE_ACC_45(45, CostTable.costTier3, "rind", 1),
    FACE_ACC_46(46, CostTable.costTier3, "cherry", 2),
    FACE_ACC_47(47, CostTable.costTier3, "grape", 0),
    FACE_ACC_48(48, CostTable.costTier3, "blu spec", 1),
    FACE_ACC_49(49, CostTable.costTier3, "pnk spec", 2),
    FACE_ACC_50(50, CostTable.costTier3, "ylw spec", 0),
    FACE_ACC_51(51, CostTable.costTier3, "cyn spec", 1),
    /**
     * gildhart and bloodhart are the only tier7 entries before FACE_ACC_111, where the last three
     * tier7 entries begin.
     */
    FACE_ACC_52(52, CostTable.costTier7, "gildhart", 2),
    FACE_ACC_53(53, CostTable.costTier7, "bloodhart", 0),
    /**
     * Only these two entries use costTier8, each yielding an enhancement of 8.
     */
    FACE_ACC_54(54, CostTable.costTier8, "blood rose", 1),
    FACE_ACC_55(55, CostTable.costTier8, "gold rose", 2),
    FACE_ACC_56(56, CostTable.costTier2, "ghost", 0),
    FACE_ACC_57(57, CostTable.costTier2, "potter", 1),
    FACE_ACC_58(58, CostTable.costTier2, "setters", 2),
    FACE_ACC_59(59, CostTable.costTier2, "rubion", 0),
    /**
     * The tier5 entries sit in two runs, 60 to 62 and 101 to 105. Tier6 is used only by the three
     * futr entries at 76 to 78.
     */
    FACE_ACC_60(60, CostTable.costTier5, "bloodeye", 1),
    FACE_ACC_61(61, CostTable.costTier5, "limeon", 2),
    FACE_ACC_62(62, CostTable.costTier5, "fairyeye", 0),
    FACE_ACC_63(63, CostTable.costTier1, "agent blk", 1),
    FACE_ACC_64(64, CostTable.costTier1, "agent wht", 2),
    FACE_ACC_65(65, CostTable.costTier2, "gold mic", 0),
    FACE_ACC_66(66, CostTable.costTier2, "slvr mic", 1),
    FACE_ACC_67(67, CostTable.costTier2, "pnk mic", 2),
    FACE_ACC_68(68, CostTable.costTier2, "sky mic", 0),
    FACE_ACC_69(69, CostTable.costTier1, "dew mic", 1),
    FACE_ACC_70(70, CostTable.costTier1, "rby star", 2),
    FACE_ACC_71(71, CostTable.costTier1, "gld star", 0),
    FACE_ACC_72(72, CostTable.costTier2, "avi blu", 1),
    FACE_ACC_73(73, CostTable.costTier2, "avi sun", 2),
    FACE_ACC_74(74, CostTable.costTier2, "avi mln", 0),
    FACE_ACC_75(75, CostTable.costTier2, "avi pnk", 1),
    FACE_ACC_76(76, CostTable.costTier6, "futr pnk", 2),
    FACE_ACC_77(77, CostTable.costTier6, "futr soda", 0),
    FACE_ACC_78(78, CostTable.costTier6, "futr mln", 1),
    /**
     * From FACE_ACC_79, a tier1 stretch runs to FACE_ACC_100, giving twenty-two consecutive
     * entries at the lowest priced tier.
     */
    FACE_ACC_79(79, CostTable.costTier1, "x _ x", 2),
    FACE_ACC_80(80, CostTable.costTier1, "^ _ ^", 0),
    FACE_ACC_81(81, CostTable.costTier1, "> _ <", 1),
    FACE_ACC_82(82, CostTable.costTier1, "- _ -", 2),
    FACE_ACC_83(83, CostTable.costTier1, "o _ o", 0),
    FACE_ACC_84(84, CostTable.costTier1, "bld moon", 1),
    FACE_ACC_85(85, CostTable.costTier1, "cpr moon", 2),
    FACE_ACC_86(86, CostTable.costTier1, "pnk moon", 0),
    FACE_ACC_87(87, CostTable.costTier1, "gallant blk", 1),
    FACE_ACC_88(88, CostTable.costTier1, "gallant wht", 2),
    FACE_ACC_89(89, CostTable.costTier1, "gallant prp", 0),
    FACE_ACC_90(90, CostTable.costTier1, "diacoral", 1),
    FACE_ACC_91(91, CostTable.costTier1, "purcoral", 2),
    FACE_ACC_92(92, CostTable.costTier1, "pincoral", 0),
    FACE_ACC_93(93, CostTable.costTier1, "pnk bolt", 1),
    FACE_ACC_94(94, CostTable.costTier1, "gld bolt", 2),
    FACE_ACC_95(95, CostTable.costTier1, "bolt", 0),
    FACE_ACC_96(96, CostTable.costTier1, "ylw spike", 1),
    FACE_ACC_97(97, CostTable.costTier1, "bld spike", 2),
    FACE_ACC_98(98, CostTable.costTier1, "blk spike", 0),
    FACE_ACC_99(99, CostTable.costTier1, "slvrcryst", 1),
    FACE_ACC_100(100, CostTable.costTier1, "gldcryst", 2),
    FACE_ACC_101(101, CostTable.costTier5, "o x o", 0),
    FACE_ACC_102(102, CostTable.costTier5, "doggo", 1),
    FACE_ACC_103(103, CostTable.costTier5, "monocle", 2),
    FACE_ACC_104(104, CostTable.costTier5, "med patch", 0),
    FACE_ACC_105(105, CostTable.costTier5, "pirate", 1),
    FACE_ACC_106(106, CostTable.costTier1, "blush", 2),
    FACE_ACC_107(107, CostTable.costTier1, "lashes", 0),
    FACE_ACC_108(108, CostTable.costTier1, "nosering", 1),
    /**
     * FACE_ACC_109 is the single tier2 entry between the tier5 run that ends at 105 and the tier7
     * run that starts at 111.
     */
    FACE_ACC_109(109, CostTable.costTier2, "bandage", 2),
    FACE_ACC_110(110, CostTable.costTier1, "liger", 0),
    /**
     * statIndex stops following the 0, 1, 2 rotation from here, so it cannot be derived from
     * index.
     */
    FACE_ACC_111(111, CostTable.costTier7, "kitsune", 0),
    /**
     * The final three entries are tier7 and use statIndex 0, 2 and 1, so each value still appears
     * once in this run even though the formula no longer applies.
     */
    FACE_ACC_112(112, CostTable.costTier7, "oni", 2),
    FACE_ACC_113(113, CostTable.costTier7, "faceless", 1),

    /**
     * An entry added after FACE_ACC_113 keeps index equal to declaration order only if it takes
     * index 114.
     */
    ;

}

/*
 * Defines a fixed table of male top items that a closet can offer, each carrying an index, a cost,
 * a text label and a stat index through the ClosetItem properties. Each entry's cost comes from
 * one of the CT tier calls, evaluated once when the enum class is initialized. Labels repeat
 * across entries, so the index, not the text, is what separates one entry from another.
 */
package unnamed

/**
 * Every shown entry passes an index equal to its ordinal, running 0 to 125 without gaps. Inserting
 * an entry anywhere but the end, or reordering entries, would make index and ordinal disagree.
 */
enum class MaleTop(
  override val index: Int,
  override val cost: Int,
  override val text: String,
  override val statIndex: Int,
  override val type: Int = 0,
) : ClosetItem {
  /**
   * The stat index values in this table stay within 0 to 3.
   */
  HOODIE_0(0, CT.costTier2(), "hoodie", 0),
  V_TEE_1(1, CT.costTier1(), "v-tee", 1),
  CLASSY_2(2, CT.costTier1(), "classy", 0),
  BIZ_3(3, CT.costTier2(), "biz", 2),
  VAMP_4(4, CT.costTier2(), "vamp", 3),
  ASYM_5(5, CT.costTier1(), "asym", 1),
  SLY_6(6, CT.costTier2(), "sly", 0),
  TRIO_7(7, CT.costTier1(), "trio", 2),
  STRIPE_8(8, CT.costTier1(), "stripe", 1),
  /**
   * STRIPE_8 and STRIPE_9 share the text "stripe" with different stat indexes, so a lookup by text
   * alone would be ambiguous.
   */
  STRIPE_9(9, CT.costTier1(), "stripe", 0),
  BIZ_10(10, CT.costTier2(), "biz", 0),
  BIZ_11(11, CT.costTier2(), "biz", 1),
  V_TEE_12(12, CT.costTier1(), "v-tee", 0),
  V_TEE_13(13, CT.costTier1(), "v-tee", 1),
  HOODIE_14(14, CT.costTier2(), "hoodie", 0),
  HOODIE_15(15, CT.costTier2(), "hoodie", 2),
  CLASSY_16(16, CT.costTier1(), "classy", 0),
  CLASSY_17(17, CT.costTier1(), "classy", 1),
  VAMP_18(18, CT.costTier2(), "vamp", 1),
  VAMP_19(19, CT.costTier2(), "vamp", 1),
  ASYM_20(20, CT.costTier1(), "asym", 1),
  ASYM_21(21, CT.costTier1(), "asym", 2),
  TRIO_22(22, CT.costTier1(), "trio", 3),
  TRIO_23(23, CT.costTier1(), "trio", 2),
  STRIPE_24(24, CT.costTier1(), "stripe", 2),
  STRIPE_25(25, CT.costTier2(), "stripe", 1),
  STRIPE_26(26, CT.costTier2(), "stripe", 0),
  STRIPE_27(27, CT.costTier2(), "stripe", 1),
  SLY_28(28, CT.costTier2(), "sly", 0),
  SLY_29(29, CT.costTier2(), "sly", 0),
  PSYCH_30(30, CT.costTier2(), "psych", 1),
  PSYCH_31(31, CT.costTier2(), "psych", 1),
  PSYCH_32(32, CT.costTier2(), "psych", 1),
  SPLIT_33(33, CT.costTier2(), "split", 3),
  SPLIT_34(34, CT.costTier2(), "split", 3),
  SPLIT_35(35, CT.costTier2(), "split", 3),
  /**
   * Tier order does not follow the index order. For example, GUARD_45 through WAVE_47 use tier 3,
   * BOMBER_48 through BOMBER_50 drop back to tier 2, and CAPTAIN_60 through CAPTAIN_62 use tier 4
   * after the tier-5 SPACE entries.
   */
  DEALER_36(36, CT.costTier3(), "dealer", 2),
  DEALER_37(37, CT.costTier3(), "dealer", 0),
  DEALER_38(38, CT.costTier3(), "dealer", 1),
  POCK_39(39, CT.costTier3(), "pock", 1),
  POCK_40(40, CT.costTier3(), "pock", 3),
  POCK_41(41, CT.costTier3(), "pock", 1),
  TANK_42(42, CT.costTier2(), "tank", 0),
  TANK_43(43, CT.costTier2(), "tank", 1),
  TANK_44(44, CT.costTier2(), "tank", 1),
  GUARD_45(45, CT.costTier3(), "guard", 0),
  X_46(46, CT.costTier3(), "x", 1),
  WAVE_47(47, CT.costTier3(), "wave", 0),
  BOMBER_48(48, CT.costTier2(), "bomber", 0),
  BOMBER_49(49, CT.costTier2(), "bomber", 1),
  BOMBER_50(50, CT.costTier2(), "bomber", 1),
  PRIM_51(51, CT.costTier3(), "prim", 3),
  PRIM_52(52, CT.costTier3(), "prim", 3),
  PRIM_53(53, CT.costTier3(), "prim", 0),
  WOLF_54(54, CT.costTier4(), "wolf", 2),
  WOLF_55(55, CT.costTier4(), "wolf", 2),
  WOLF_56(56, CT.costTier4(), "wolf", 2),
  SPACE_57(57, CT.costTier5(), "space", 1),
  SPACE_58(58, CT.costTier5(), "space", 0),
  SPACE_59(59, CT.costTier5(), "space", 3),
  CAPTAIN_60(60, CT.costTier4(), "captain", 1),
  CAPTAIN_61(61, CT.costTier4(), "captain", 1),
  CAPTAIN_62(62, CT.costTier4(), "captain", 1),
  AIR_63(63, CT.costTier5(), "air", 0),
  AIR_64(64, CT.costTier5(), "air", 2),
  AIR_65(65, CT.costTier5(), "air", 2),
  TECH_66(66, CT.costTier5(), "tech", 1),
  TECH_67(67, CT.costTier5(), "tech", 2),
  TECH_68(68, CT.costTier5(), "tech", 0),
  HTEC_69(69, CT.costTier5(), "htec", 1),
  HTEC_70(70, CT.costTier5(), "htec", 0),
  HTEC_71(71, CT.costTier5(), "htec", 0),
  SORI_72(72, CT.costTier5(), "sori", 3),
  SORI_73(73, CT.costTier5(), "sori", 0),
  SORI_74(74, CT.costTier5(), "sori", 1),
  SILA_75(75, CT.costTier5(), "sila", 2),
  SILA_76(76, CT.costTier5(), "sila", 1),
  SILA_77(77, CT.costTier5(), "sila", 0),
  ELEV_78(78, CT.costTier6(), "elev", 0),
  ELEV_79(79, CT.costTier6(), "elev", 1),
  ELEV_80(80, CT.costTier6(), "elev", 2),
  MONSTA_81(81, CT.costTier6(), "monsta", 1),
  MONSTA_82(82, CT.costTier6(), "monsta", 0),
  MONSTA_83(83, CT.costTier6(), "monsta", 3),
  WIND_84(84, CT.costTier7(), "wind", 2),
  WIND_85(85, CT.costTier7(), "wind", 1),
  WIND_86(86, CT.costTier7(), "wind", 0),
  ARYA_87(87, CT.costTier8(), "arya", 1),
  ARYA_88(88, CT.costTier8(), "arya", 0),
  ARYA_89(89, CT.costTier8(), "arya", 0),
  /**
   * From index 90 on, entry names are ITEM_n, and the text field is the only label that tells
   * these groups apart. For example, ITEM_90 through ITEM_92 are "trainer".
   */
  ITEM_90(90, CT.costTier9(), "trainer", 0),
  ITEM_91(91, CT.costTier9(), "trainer", 1),
  ITEM_92(92, CT.costTier9(), "trainer", 3),
  ITEM_93(93, CT.costTier10(), "butler", 0),
  ITEM_94(94, CT.costTier10(), "butler", 1),
  ITEM_95(95, CT.costTier10(), "butler", 2),
  ITEM_96(96, CT.costTier10(), "comme", 3),
  ITEM_97(97, CT.costTier10(), "comme", 1),
  ITEM_98(98, CT.costTier10(), "comme", 2),
  ITEM_99(99, CT.costTier11(), "prince", 0),
  ITEM_100(100, CT.costTier11(), "prince", 1),
  ITEM_101(101, CT.costTier11(), "prince", 2),
  ITEM_102(102, CT.costTier11(), "yuka", 2),
  ITEM_103(103, CT.costTier11(), "yuka", 1),
  ITEM_104(104, CT.costTier11(), "yuka", 3),
  /**
   * "pock" is used by three groups: 39 to 41 at tier 3, 105 to 107 at tier 12, and 114 to 116 at
   * tier 14. A search by text would therefore match nine entries at three cost tiers.
   */
  ITEM_105(105, CT.costTier12(), "pock", 0),
  ITEM_106(106, CT.costTier12(), "pock", 2),
  ITEM_107(107, CT.costTier12(), "pock", 1),
  ITEM_108(108, CT.costTier13(), "bolo", 0),
  ITEM_109(109, CT.costTier13(), "bolo", 1),
  ITEM_110(110, CT.costTier13(), "bolo", 2),
  ITEM_111(111, CT.costTier13(), "hearth", 0),
  ITEM_112(112, CT.costTier13(), "hearth", 1),
  ITEM_113(113, CT.costTier13(), "hearth", 2),
  ITEM_114(114, CT.costTier14(), "pock", 0),
  ITEM_115(115, CT.costTier14(), "pock", 1),
  ITEM_116(116, CT.costTier14(), "pock", 2),
  ITEM_117(117, CT.costTier14(), "jam", 0),
  ITEM_118(118, CT.costTier14(), "jam", 1),
  ITEM_119(119, CT.costTier14(), "jam", 2),
  /**
   * ITEM_125 is the last entry, so the valid index range is 0 to 125, for 126 entries. A new entry
   * would take index 126 to keep index equal to ordinal.
   */
  ITEM_120(120, CT.costTier15(), "varsity", 0),
  ITEM_121(121, CT.costTier15(), "varsity", 1),
  ITEM_122(122, CT.costTier15(), "varsity", 2),
  ITEM_123(123, CT.costTier15(), "stract", 0),
  ITEM_124(124, CT.costTier15(), "stract", 1),
  ITEM_125(125, CT.costTier15(), "stract", 2),
}

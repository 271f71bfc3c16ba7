/*
 * Lists the female shoes. Each constant supplies index, cost, text and statIndex to ClosetItem,
 * and costs are read from Prices tier properties as the enum initializes, so each price is fixed
 * at that point. The early entries mix tiers 1 to 3 and reuse texts freely. From index 54 on, the
 * entries come in runs of three per text, with tiers that never decrease, from tier4 up to tier15.
 */
package unnamed

//THESE ARE KICKS
enum class FemaleShoes(override val index: Int,
										override val cost: Int,
										override val text: String,
										override val statIndex: Int,
										override val type: Int = 3
)
	: ClosetItem {

	/**
	 * Every entry passes its own position as index, so index equals the ordinal and the number in
	 * the constant name. Adding or moving an entry means renumbering every later one to keep this
	 * true. Type is left at its default of 3 on every entry in this enum.
	 */
	RIDER_0 (0, Prices.tier1, "rider", 0),
	/**
	 * zoms recurs at 12 and 13, all at tier1, with statIndex 1, 2 and 1 across its three entries.
	 */
	ZOMS_1 (1, Prices.tier1, "zoms", 1),
	/**
	 * Text is not unique. "star" appears at 2, 14, 15, 28, 29 and 44, so a lookup by text alone
	 * can match several entries.
	 */
	STAR_2 (2, Prices.tier1, "star", 0),
	RAID_3 (3, Prices.tier1, "raid", 0),
	/**
	 * Cost comes from the Prices tier, not from the text. Entries sharing text can sit in
	 * different tiers: "raid" is tier1 at 3, 5 and 16 but tier2 at 17 to 19.
	 */
	HERO_4 (4, Prices.tier2, "hero", 1),
	RAID_5 (5, Prices.tier1, "raid", 2),
	/**
	 * The jester entries at 6, 22 and 23 are all tier2.
	 */
	JESTER_6 (6, Prices.tier2, "jester", 2),
	TIGER_7 (7, Prices.tier1, "tiger", 1),
	TIGER_8 (8, Prices.tier1, "tiger", 0),
	AQUA_9 (9, Prices.tier2, "aqua", 0),
	/**
	 * rider returns at 10 and 11, opening a second pass over the opening texts in order: rider,
	 * zoms, star, raid, hero, jester, tiger, then star again at 28 and 29.
	 */
	RIDER_10 (10, Prices.tier1, "rider", 1),
	RIDER_11 (11, Prices.tier1, "rider", 0),
	ZOMS_12 (12, Prices.tier1, "zoms", 2),
	ZOMS_13 (13, Prices.tier1, "zoms", 1),
	STAR_14 (14, Prices.tier1, "star", 2),
	STAR_15 (15, Prices.tier1, "star", 1),
	RAID_16 (16, Prices.tier1, "raid", 0),
	RAID_17 (17, Prices.tier2, "raid", 1),
	RAID_18 (18, Prices.tier2, "raid", 2),
	RAID_19 (19, Prices.tier2, "raid", 1),
	HERO_20 (20, Prices.tier2, "hero", 0),
	HERO_21 (21, Prices.tier2, "hero", 0),
	JESTER_22 (22, Prices.tier2, "jester", 2),
	JESTER_23 (23, Prices.tier2, "jester", 1),
	TIGER_24 (24, Prices.tier1, "tiger", 2),
	/**
	 * TIGER_24 stays tier1 while 25 to 27 are tier2, so the same text changes tier inside one
	 * block.
	 */
	TIGER_25 (25, Prices.tier2, "tiger", 0),
	TIGER_26 (26, Prices.tier2, "tiger", 1),
	TIGER_27 (27, Prices.tier2, "tiger", 0),
	STAR_28 (28, Prices.tier2, "star", 0),
	STAR_29 (29, Prices.tier2, "star", 1),
	/**
	 * The three run entries share tier2 and statIndex 1. The three ride entries after them are
	 * tier3, with statIndex 1, 2 and 0.
	 */
	LAKRUN_30 (30, Prices.tier2, "lakrun", 1),
	PNKRUN_31 (31, Prices.tier2, "pnkrun", 1),
	SKYRUN_32 (32, Prices.tier2, "skyrun", 1),
	PKRIDE_33 (33, Prices.tier3, "pkride", 1),
	FTRIDE_34 (34, Prices.tier3, "ftride", 2),
	BTRIDE_35 (35, Prices.tier3, "btride", 0),
	/**
	 * StatIndex runs from 0 to 3 across all entries. 36 and 37 share cost, text and statIndex, so
	 * only index tells them apart.
	 */
	FLATS_36 (36, Prices.tier2, "flats", 3),
	FLATS_37 (37, Prices.tier2, "flats", 3),
	FLATS_38 (38, Prices.tier2, "flats", 2),
	/**
	 * flats splits three and three: 36 to 38 at tier2 and 39 to 41 at tier3.
	 */
	FLATS_39 (39, Prices.tier3, "flats", 1),
	FLATS_40 (40, Prices.tier3, "flats", 0),
	FLATS_41 (41, Prices.tier3, "flats", 2),
	/**
	 * From 42 to 53, the texts come in groups of three that alternate tiers, tier2 then tier3,
	 * starting at TEAL_42.
	 */
	TEAL_42 (42, Prices.tier2, "teal", 1),
	GUM_43 (43, Prices.tier2, "gum", 0),
	STAR_44 (44, Prices.tier2, "star", 3),
	POLKA_45 (45, Prices.tier3, "polka", 3),
	NIGHT_46 (46, Prices.tier3, "night", 1),
	SOLAR_47 (47, Prices.tier3, "solar", 3),
	ICE_48 (48, Prices.tier2, "ice", 1),
	ROUGE_49 (49, Prices.tier2, "rouge", 0),
	WATER_50 (50, Prices.tier2, "water", 1),
	PRIMARY_51 (51, Prices.tier3, "primary", 0),
	VIOLA_52 (52, Prices.tier3, "viola", 2),
	WORLD_STAR_53 (53, Prices.tier3, "worldstar", 1),
	/**
	 * In the runs of three that start at 54, index n falls in run (n - 54) / 3. For example,
	 * ARYA_88 gives 34 / 3 = 11, the twelfth run, which is arya.
	 */
	ALPHABNC_54 (54, Prices.tier4, "alphabnc", 1),
	ALPHABNC_55 (55, Prices.tier4, "alphabnc", 0),
	ALPHABNC_56 (56, Prices.tier4, "alphabnc", 2),
	RUGGED_57 (57, Prices.tier4, "rugged", 1),
	/**
	 * All three rugged entries carry statIndex 1, so the entries within a run need not differ in
	 * statIndex.
	 */
	RUGGED_58 (58, Prices.tier4, "rugged", 1),
	RUGGED_59 (59, Prices.tier4, "rugged", 1),
	SPACE_60 (60, Prices.tier5, "space", 2),
	SPACE_61 (61, Prices.tier5, "space", 3),
	SPACE_62 (62, Prices.tier5, "space", 2),
	INTERO_63 (63, Prices.tier5, "intero", 0),
	/**
	 * Tier5 covers six runs, 60 to 77: space, intero, tech, htec, sori and sila.
	 */
	INTERO_64 (64, Prices.tier5, "intero", 0),
	INTERO_65 (65, Prices.tier5, "intero", 0),
	TECH_66 (66, Prices.tier5, "tech", 0),
	TECH_67 (67, Prices.tier5, "tech", 0),
	TECH_68 (68, Prices.tier5, "tech", 1),
	HTEC_69 (69, Prices.tier5, "htec", 3),
	HTEC_70 (70, Prices.tier5, "htec", 2),
	HTEC_71 (71, Prices.tier5, "htec", 0),
	SORI_72 (72, Prices.tier5, "sori", 0),
	SORI_73 (73, Prices.tier5, "sori", 2),
	SORI_74 (74, Prices.tier5, "sori", 0),
	SILA_75 (75, Prices.tier5, "sila", 1),
	SILA_76 (76, Prices.tier5, "sila", 3),
	SILA_77 (77, Prices.tier5, "sila", 3),
	ELEV_78 (78, Prices.tier6, "elev", 0),
	ELEV_79 (79, Prices.tier6, "elev", 0),
	ELEV_80 (80, Prices.tier6, "elev", 1),
	MONSTA_81 (81, Prices.tier6, "monsta", 2),
	MONSTA_82 (82, Prices.tier6, "monsta", 3),
	MONSTA_83 (83, Prices.tier6, "monsta", 1),
	WIND_84 (84, Prices.tier7, "wind", 0),
	WIND_85 (85, Prices.tier7, "wind", 3),
	WIND_86 (86, Prices.tier7, "wind", 1),
	ARYA_87 (87, Prices.tier8, "arya", 2),
	ARYA_88 (88, Prices.tier8, "arya", 0),
	ARYA_89 (89, Prices.tier8, "arya", 1),
	/**
	 * From here on the constant names are ITEM_n and no longer follow the text. The entries come
	 * in runs of three, each run sharing one text and one tier, e.g. "lazr" at tier9 for 90 to 92.
	 */
	ITEM_90 (90, Prices.tier9, "lazr", 0),
	ITEM_91 (91, Prices.tier9, "lazr", 1),
	ITEM_92 (92, Prices.tier9, "lazr", 3),
	/**
	 * The tier steps after 90 are uneven. Tier10 and tier11 each cover two runs, tier12 covers
	 * only keta, and tier13 to tier15 cover two runs each.
	 */
	ITEM_93 (93, Prices.tier10, "pino", 0),
	ITEM_94 (94, Prices.tier10, "pino", 1),
	ITEM_95 (95, Prices.tier10, "pino", 2),
	ITEM_96 (96, Prices.tier10, "nin", 3),
	ITEM_97 (97, Prices.tier10, "nin", 1),
	ITEM_98 (98, Prices.tier10, "nin", 2),
	ITEM_99 (99, Prices.tier11, "geta", 0),
	ITEM_100 (100, Prices.tier11, "geta", 1),
	ITEM_101 (101, Prices.tier11, "geta", 2),
	ITEM_102 (102, Prices.tier11, "zine", 2),
	ITEM_103 (103, Prices.tier11, "zine", 1),
	ITEM_104 (104, Prices.tier11, "zine", 3),
	ITEM_105 (105, Prices.tier12, "keta", 0),
	ITEM_106 (106, Prices.tier12, "keta", 2),
	ITEM_107 (107, Prices.tier12, "keta", 1),
	ITEM_108 (108, Prices.tier13, "check", 0),
	ITEM_109 (109, Prices.tier13, "check", 1),
	ITEM_110 (110, Prices.tier13, "check", 2),
	ITEM_111 (111, Prices.tier13, "cross", 0),
	ITEM_112 (112, Prices.tier13, "cross", 1),
	ITEM_113 (113, Prices.tier13, "cross", 2),
	ITEM_114 (114, Prices.tier14, "bull", 0),
	ITEM_115 (115, Prices.tier14, "bull", 1),
	ITEM_116 (116, Prices.tier14, "bull", 2),
	ITEM_117 (117, Prices.tier14, "valencia", 0),
	ITEM_118 (118, Prices.tier14, "valencia", 1),
	ITEM_119 (119, Prices.tier14, "valencia", 2),
	ITEM_120 (120, Prices.tier15, "loaf", 0),
	ITEM_121 (121, Prices.tier15, "loaf", 1),
	ITEM_122 (122, Prices.tier15, "loaf", 2),
	ITEM_123 (123, Prices.tier15, "hi-top", 0),
	ITEM_124 (124, Prices.tier15, "hi-top", 1),
	/**
	 * The last index is 125, giving 126 entries, the same count as FemaleTop.
	 */
	ITEM_125 (125, Prices.tier15, "hi-top", 2),

}

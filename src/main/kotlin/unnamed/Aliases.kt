package unnamed

// Names that callers use for one existing thing; each points at the fullest one.

typealias CosmeticInventory = CosmeticService
typealias Closet = CosmeticService
typealias ClosetItem = AccessorySlot
typealias FaceAccessory = Accessory
typealias FemaleTop = ApparelKind
typealias FemaleBottom = OutfitStyle
typealias FemaleShoes = ItemKind
typealias BaseQuest = Quest
typealias AnimationState2 = Expression
typealias CharacterAnimation = Expression
typealias TravellingSalesmanText = TravellingSalesmanQuestEnum
typealias HongdaeDialogue = RoadToStardom
typealias ShanghaiDialogue = RiddleEmperor
typealias Text = QuestRapper
typealias NaejangsanDialogue = Runaways

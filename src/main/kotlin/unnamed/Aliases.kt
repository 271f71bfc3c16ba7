package unnamed

// Names that callers use for one existing thing; each points at the fullest one.

typealias CosmeticInventory = CosmeticService
typealias Closet = CosmeticService
typealias ClosetItem = AccessorySlot
typealias FaceAccessory = Accessory
typealias FemaleTop = ApparelKind
typealias FemaleBottom = OutfitStyle
typealias FemaleShoes = ItemKind
typealias AnimationState2 = Expression

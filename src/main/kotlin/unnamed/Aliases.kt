package unnamed

// Names that callers use for one existing thing; each points at the fullest one.

typealias GameSettings = PlayerInfo
typealias CompanyInfo = PlayerInfo
typealias PlayerStat = CooldownType
typealias DayListener = TimeListener
typealias TimeService = GameClock
typealias MoneyService = MoneyManager
typealias DiamondWallet = InventoryService
typealias LocationService = LocationManager
typealias IdolService = IdolManager
typealias CosmeticInventory = CosmeticService
typealias Closet = CosmeticService
typealias ClosetItem = AccessorySlot
typealias FaceAccessory = Accessory
typealias FemaleTop = ApparelKind
typealias FemaleBottom = OutfitStyle
typealias FemaleShoes = ItemKind
typealias Location2 = Location
typealias StoryScene2 = ChoiceDialog
typealias AnimationState2 = Expression

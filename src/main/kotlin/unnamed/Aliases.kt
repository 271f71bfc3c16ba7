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
typealias Location2 = Location
typealias StoryScene2 = ChoiceDialog
typealias BaseQuest = Quest
typealias AnimationState2 = Expression
typealias CharacterAnimation = Expression
typealias TravellingSalesmanText = TravellingSalesmanQuestEnum
typealias HongdaeDialogue = RoadToStardom
typealias ShanghaiDialogue = RiddleEmperor
typealias Text = QuestRapper
typealias NaejangsanDialogue = Runaways

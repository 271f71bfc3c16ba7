package unnamed

// Names that callers use for one existing thing; each points at the fullest one.

typealias AnimationState2 = Expression

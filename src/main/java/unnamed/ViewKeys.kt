/*
 * Holds fixed string keys in one shared object; each property has a private setter and nothing
 * inside the object reassigns it, so every read sees its initial text.
 */
package unnamed

object ViewKeys{
    /**
     * Each value matches its property name minus the Key suffix, with autotapKey the one
     * exception, since its text ends in Value.
     */
    var autotapKey = "autotapValue"
        private set
    var bonus1ImageKey = "bonus1Image"
        private set
    var bonus1ValueKey = "bonus1Value"
        private set
    var bonus2ImageKey ="bonus2Image"
        private set
    var bonus2ValueKey = "bonus2Value"
        private set
    var floorButtonKey = "floorButton"
        private set
    var leftWallButtonKey = "leftWallButton"
        private set
    var rightWallButtonKey = "rightWallButton"
        private set
    var backWallButtonKey = "backWallButton"
        private set
    var ceilingButtonKey = "ceilingButton"
        private set
    var lightsButtonKey = "lightsButton"
        private set
    var itemButtonKey = "itemButton"
        private set
    var itemListKey = "itemList"
        private set
    var itemNameKey = "itemName"
        private set
    var itemBonusIconKey = "itemBonusIcon"
        private set
    var itemBonusKey = "itemBonus"
        private set
    var itemImageKey = "itemImage"
        private set
    var itemCostKey = "itemCost"
        private set
    var sideButtonTableKey = "sideButtonTable"
        private set
    var designButtonKey = "designButton"
        private set
    var idolsButtonKey = "idolsButton"
        private set
    var capacityButtonKey = "capacityButton"
        private set
    /**
     * Reading keys through these properties rather than retyping the strings keeps a renamed key
     * to a single edit here.
     */
    var swapButtonKey = "swapButton"
        private set
    var buyButtonImageKey = "buyButtonImage"
        private set
    var buyButtonLabelKey = "buyButtonLabel"
        private set
}

/*
 * Declares the read-only properties every shop entry must expose.
 */
package unnamed

public interface ShopItem {
    fun getId():Int
    fun getName():String
    fun getCost():Int
    fun isSpecial():Boolean
    fun getPlacement():Placement
    fun getImagePath():String
}

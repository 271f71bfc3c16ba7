/*
 * Lists foods with an energy gain, a happiness gain and a cost. text stores the key of each
 * FoodItems entry, not resolved text.
 */
package unnamed

enum class FoodType(
    val text: String,
    val energyIncrease: Int,
    val happinessIncrease: Int,
    val cost: Int
) {
    PIGFEET(FoodItems.pigfeet.key, 5, 5, 500),
    PIZZA(FoodItems.pizza.key, 5, 20, 1000),
    CHICKEN_SOUP(FoodItems.chickenSoup.key, 10, 5, 750),
    BLACK_BEAN_NOODLES(FoodItems.blackBeanNoodles.key, 5, 5, 500),
    ICE_CREAM(FoodItems.iceCream.key, 15, 15, 1000),
    BULGOGI(FoodItems.bulgogi.key, 15, 15, 2000),
    /**
     * Largest energy and happiness gains, 25 each, at the highest cost.
     */
    GALBI(FoodItems.galbi.key, 25, 25, 3000),
    POTBINGSU(FoodItems.potbingsu.key, 5, 10, 750),
    /**
     * The only food with zero happiness gain.
     */
    BIBIMBAP(FoodItems.bibimbap.key, 10, 0, 500),
    KIMCHI_STEW(FoodItems.kimchiStew.key, 5, 5, 500),
    OCTOPUS(FoodItems.octopus.key, 20, 5, 1000),
    SQUID(FoodItems.squid.key, 20, 10, 1000),
    CHOCO_PIE(FoodItems.chocoPie.key, 5, 5, 500),
    KOREAN_PEAR(FoodItems.koreanPear.key, 10, 10, 1000),
    MOCHI(FoodItems.mochi.key, 5, 20, 1250)
}

/*
 * Seventeen plain constants with no fields or methods: two popup openers, three diamond and three
 * money purchase choices, a money confirmation, six selections and two name confirmations.
 */
package unnamed

/**
 * Actions the menus hand to their screen's onAction, which tutorials also react to. Ordinals
 * follow declaration order, so inserting or reordering entries changes them.
 */
enum class MenuAction : TutorialTrigger {
    OPEN_DIAMOND_POPUP,
    OPEN_MONEY_POPUP,
    BUY_DIAMONDS_1,
    BUY_DIAMONDS_2,
    BUY_DIAMONDS_3,
    BUY_MONEY_1,
    BUY_MONEY_2,
    BUY_MONEY_3,
    CONFIRM_MONEY_PURCHASE,
    SELECT_IDOL,
    SELECT_GROUP,
    SELECT_SUBUNIT,
    SELECT_SONG,
    SELECT_ROOM,
    SELECT_OPTION,
    CONFIRM_CEO_NAME,
    CONFIRM_COMPANY_NAME,
}

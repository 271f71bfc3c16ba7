/*
 * Names five emblem canvas tools; each constant is also a TutorialTrigger.
 */
package unnamed

/**
 * 团队标志创建工具
 *
 */
enum class EmblemTool : TutorialTrigger {
    SELECT_BRUSH,
    CLEAR_BOARD,
    SELECT_COLOR,   //选择颜色
    TOGGLE_LINE,    //切换线
    SAVE,
}

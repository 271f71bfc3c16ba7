/*
 * Two placement enums: the spots where tutorial boxes dock, and the stage slots of idols in story
 * scenes.
 */
package unnamed

/** The eight places Table.moveToPosition docks a tutorial box at. */
enum class Align {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, BOTTOM_CENTER, CENTER_LEFT, CENTER_RIGHT, CENTER
}

/**
 * Where an idol stands in the story screen: CENTER, LEFTIN and RIGHTIN are on stage, LEFTOUT and
 * RIGHTOUT off it.
 */
enum class Position { CENTER, LEFTIN, RIGHTIN, LEFTOUT, RIGHTOUT }

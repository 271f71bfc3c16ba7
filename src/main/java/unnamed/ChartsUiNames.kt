/*
 * Shared actor-name strings for the charts table, the country label and each rank row's labels.
 */
package unnamed

object ChartsUiNames {
    val chartsTableName = "chartsTable"
    val changeCountryLabelName = "changeCountryLabel"

    val rankName = "rank"
    val groupNameName = "groupName"
    val songNameName = "songName"
}

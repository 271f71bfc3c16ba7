/*
 * Lists competition periods, each with a name key and a description key taken from
 * PlayerData.AssetPaths, plus a Theme. The three monthly entries share the monthly keys and
 * BURNING. The four seasons each have their own keys and a matching theme. The annual entries
 * share the annual keys and ANNUAL. Because theme is a var, reassigning it changes that single
 * enum instance for every user.
 */
package unnamed

enum class AnnualPeriod(
    val nameKey: String,val descriptionKey: String,
    var theme: Theme) {

    MONTHLY_DANCE(PlayerData.AssetPaths.getMonthlyNameKey(), PlayerData.AssetPaths.getMonthlyDescriptionKey(), Theme.BURNING),
    MONTHLY_RAP(PlayerData.AssetPaths.getMonthlyNameKey(), PlayerData.AssetPaths.getMonthlyDescriptionKey(), Theme.BURNING),
    MONTHLY_VOCAL(PlayerData.AssetPaths.getMonthlyNameKey(), PlayerData.AssetPaths.getMonthlyDescriptionKey(), Theme.BURNING),

    WINTER(PlayerData.AssetPaths.getWinterNameKey(), PlayerData.AssetPaths.getWinterDescriptionKey(), Theme.WINTER),
    SPRING(PlayerData.AssetPaths.getSpringNameKey(), PlayerData.AssetPaths.getSpringDescriptionKey(), Theme.SPRING),
    SUMMER(PlayerData.AssetPaths.getSummerNameKey(), PlayerData.AssetPaths.getSummerDescriptionKey(), Theme.SUMMER),
    FALL(PlayerData.AssetPaths.getFallNameKey(), PlayerData.AssetPaths.getFallDescriptionKey(), Theme.FALL),

    /**
     * AnnualAwardFlow enters these as ROOKIE, GRAND_SONG, GRAND_ALBUM and then GRAND, which is not
     * their declaration order here.
     */
    ROOKIE(PlayerData.AssetPaths.getAnnualNameKey(), PlayerData.AssetPaths.getAnnualDescriptionKey(), Theme.ANNUAL),
    GRAND_ALBUM(PlayerData.AssetPaths.getAnnualNameKey(), PlayerData.AssetPaths.getAnnualDescriptionKey(), Theme.ANNUAL),
    GRAND_SONG(PlayerData.AssetPaths.getAnnualNameKey(), PlayerData.AssetPaths.getAnnualDescriptionKey(), Theme.ANNUAL),
    GRAND(PlayerData.AssetPaths.getAnnualNameKey(), PlayerData.AssetPaths.getAnnualDescriptionKey(), Theme.ANNUAL);

}

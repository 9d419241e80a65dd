/*
 * Ties each ad slot kind to a fixed integer, numbered from zero.
 */
package app.player.callbacks

enum class AdSlotType(val value: Int) {
    BANNER(0),
    BIG_BANNER(1),
    BIG_BANNER_THIRD(2),
    HOUSE_BANNER(3);
}

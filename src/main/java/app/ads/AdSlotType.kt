/*
 * Lists four native ad slots; NativeAdSlot maps each to an ad unit id.
 */
package app.ads

enum class AdSlotType(
) {
	FXNATIVE_MAINLIST(),
	FXNATIVE_BIGLIST(),
	FXNATIVE_EXIT(),
	FXNATIVE_PAUSE();
}

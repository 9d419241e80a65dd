/*
 * Enumerates four ad types as plain constants with no fields or methods.
 */
package app.ads

enum class AdType(

) {
	EXT(),
	PFP(),
	PMP(),
	PPP();
}

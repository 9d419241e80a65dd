/*
 * Enumerates nineteen ad categories as constants carrying no data.
 */
package app.ads

enum class AdCategory(

) {
	ALL(),
	SEC(),
	IRC(),
	IDV(),
	IES(),
	ICM(),
	IOP(),
	INT(),
	INF(),
	TSC(),
	THM(),
	TST(),
	TSD(),
	PLO(),
	DWO(),
	LDO(),
	PMP(),
	PPP(),
	CST();
}

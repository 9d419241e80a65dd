/*
 * Lists fourteen three-letter content codes and maps a code string back to its constant.
 */
package app.main

enum class ContentCode {
    PLS, SCR, SBT, SSY, SCM, SCC,
    PLR, PMT, ADT, ASY, SBF, SBS, PLT, AEQ;

    companion object {
        /**
         * Matches the whole string exactly and case-sensitively, so "pls", " PLS" or any unknown
         * code returns null.
         */
        fun fromCode(type: String): ContentCode? = when (type) {
            "PLS" -> PLS
            "SCR" -> SCR
            "SBT" -> SBT
            "SSY" -> SSY
            "SCM" -> SCM
            "SCC" -> SCC
            "PLR" -> PLR
            "PMT" -> PMT
            "ADT" -> ADT
            "ASY" -> ASY
            "SBF" -> SBF
            "SBS" -> SBS
            "PLT" -> PLT
            "AEQ" -> AEQ
            else -> null
        }
    }
}

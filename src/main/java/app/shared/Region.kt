/*
 * Lists the regions offered for trend selection, each constant giving its display name through
 * label(), which it overrides from RegionLabel. Apart from GLOBAL, the constant names are
 * two-letter ISO 3166-1 country codes. Those names are what TrendRegions stores, joined by "|",
 * and reads back with valueOf. The declaration order is the order values() returns, so it sets the
 * order in which unselected regions follow the selected ones in the trend region list.
 */
package app.shared

/**
 * Renaming a constant changes the stored code. A saved selection holding the old name then fails
 * in valueOf with IllegalArgumentException, and a preferred region with that name comes back as
 * null from loadSavedRegion.
 */
enum class Region : RegionLabel {
    /**
     * GLOBAL is not a country code. It is declared first, so it comes first among unselected
     * regions, and it is also the first of the default regions used when no selection is stored.
     */
    GLOBAL {
        override fun label(): String {
            return "Global"
        }
    },
    /**
     * After GLOBAL the constants are sorted by English label, not by code: SV ("El Salvador") sits
     * between EC and EE, DE ("Germany") comes after FR, and IS ("Iceland") comes before IN.
     */
    AR {
        override fun label(): String {
            return "Argentina"
        }
    },
    AU {
        override fun label(): String {
            return "Australia"
        }
    },
    AT {
        override fun label(): String {
            return "Austria"
        }
    },
    BE {
        override fun label(): String {
            return "Belgium"
        }
    },
    BO {
        override fun label(): String {
            return "Bolivia"
        }
    },
    BR {
        override fun label(): String {
            return "Brazil"
        }
    },
    CA {
        override fun label(): String {
            return "Canada"
        }
    },
    CL {
        override fun label(): String {
            return "Chile"
        }
    },
    CO {
        override fun label(): String {
            return "Colombia"
        }
    },
    CR {
        override fun label(): String {
            return "Costa Rica"
        }
    },
    CZ {
        override fun label(): String {
            return "Czechia"
        }
    },
    DK {
        override fun label(): String {
            return "Denmark"
        }
    },
    DO {
        override fun label(): String {
            return "Dominican Republic"
        }
    },
    EC {
        override fun label(): String {
            return "Ecuador"
        }
    },
    /**
     * It is placed by its label rather than its code, which keeps the unselected rows in
     * alphabetical order of name.
     */
    SV {
        override fun label(): String {
            return "El Salvador"
        }
    },
    EE {
        override fun label(): String {
            return "Estonia"
        }
    },
    FI {
        override fun label(): String {
            return "Finland"
        }
    },
    FR {
        override fun label(): String {
            return "France"
        }
    },
    DE {
        override fun label(): String {
            return "Germany"
        }
    },
    GT {
        override fun label(): String {
            return "Guatemala"
        }
    },
    HN {
        override fun label(): String {
            return "Honduras"
        }
    },
    HU {
        override fun label(): String {
            return "Hungary"
        }
    },
    IS {
        override fun label(): String {
            return "Iceland"
        }
    },
    IN {
        override fun label(): String {
            return "India"
        }
    },
    IE {
        override fun label(): String {
            return "Ireland"
        }
    },
    IL {
        override fun label(): String {
            return "Israel"
        }
    },
    IT {
        override fun label(): String {
            return "Italy"
        }
    },
    JP {
        override fun label(): String {
            return "Japan"
        }
    },
    KE {
        override fun label(): String {
            return "Kenya"
        }
    },
    LU {
        override fun label(): String {
            return "Luxembourg"
        }
    },
    MX {
        override fun label(): String {
            return "Mexico"
        }
    },
    NL {
        override fun label(): String {
            return "Netherlands"
        }
    },
    NZ {
        override fun label(): String {
            return "New Zealand"
        }
    },
    NI {
        override fun label(): String {
            return "Nicaragua"
        }
    },
    NG {
        override fun label(): String {
            return "Nigeria"
        }
    },
    NO {
        override fun label(): String {
            return "Norway"
        }
    },
    PA {
        override fun label(): String {
            return "Panama"
        }
    },
    PY {
        override fun label(): String {
            return "Paraguay"
        }
    },
    PE {
        override fun label(): String {
            return "Peru"
        }
    },
    PL {
        override fun label(): String {
            return "Poland"
        }
    },
    PT {
        override fun label(): String {
            return "Portugal"
        }
    },
    RO {
        override fun label(): String {
            return "Romania"
        }
    },
    RU {
        override fun label(): String {
            return "Russia"
        }
    },
    RS {
        override fun label(): String {
            return "Serbia"
        }
    },
    ZA {
        override fun label(): String {
            return "South Africa"
        }
    },
    KR {
        override fun label(): String {
            return "South Korea"
        }
    },
    ES {
        override fun label(): String {
            return "Spain"
        }
    },
    SE {
        override fun label(): String {
            return "Sweden"
        }
    },
    CH {
        override fun label(): String {
            return "Switzerland"
        }
    },
    TZ {
        override fun label(): String {
            return "Tanzania"
        }
    },
    TR {
        override fun label(): String {
            return "Turkey"
        }
    },
    UG {
        override fun label(): String {
            return "Uganda"
        }
    },
    UA {
        override fun label(): String {
            return "Ukraine"
        }
    },
    /**
     * GB, the code for the United Kingdom, sits among the U labels because the order follows
     * labels; KR, ZA and CH likewise sit away from where their codes would sort.
     */
    GB {
        override fun label(): String {
            return "United Kingdom"
        }
    },
    /**
     * US is one of the four defaults, along with GLOBAL, KR and GB, that getSelectedRegions uses
     * when nothing is stored.
     */
    US {
        override fun label(): String {
            return "United States"
        }
    },
    UY {
        override fun label(): String {
            return "Uruguay"
        }
    },
    /**
     * It is last by label and so has the highest values() index, which puts it at the end of the
     * unselected list.
     */
    ZW {
        override fun label(): String {
            return "Zimbabwe"
        }
    };
}

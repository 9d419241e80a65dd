package app.fileutil

/**
 * A dotted version name such as "2.10.3", ordered part by part as numbers. A part that is not a
 * number counts as 0, and a missing part as 0, so "2.1" equals "2.1.0".
 */
class VersionInfo(version: String?) : Comparable<VersionInfo> {
    private val parts: List<Int> = (version ?: "").trim().split(".").map { part ->
        part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
    }

    override fun compareTo(other: VersionInfo): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}

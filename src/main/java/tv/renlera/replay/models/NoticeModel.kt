package tv.renlera.replay.models

import com.google.gson.annotations.SerializedName

/**
 * The notice card read from the KEY_NOTICE setting (JSON): how often it shows, out of 100, and its text.
 */
class NoticeModel(
    @SerializedName("weight") val weight: String? = null,
    @SerializedName("desc") val desc: String? = null
) {
    /** The text with its written "\n" sequences turned into line breaks. */
    fun descNewLineMsg(): String? = desc?.replace("\\n", "\n")
}

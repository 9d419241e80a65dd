/*
 * Turns one lambda into three callbacks, each passing its own ItemAction.
 */
package app.ui.sheet

class ItemActions(private val listener: (ItemAction) -> Unit) {
    fun onView() = listener(ItemAction.VIEW)
    fun onDelete() = listener(ItemAction.DELETE)
    fun onShare() = listener(ItemAction.SHARE)
}

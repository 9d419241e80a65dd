package app.recent

/**
 * The model the home screen binds for its recent list. The layout reads nothing from it yet.
 */
interface RecentListModel

package app.replay.files

/**
 * The model a file list screen binds to its layout. The layouts read nothing from it yet.
 */
interface FileListHandler

/*
 * Declares the three main menu section constants, with no data or behaviour.
 */
package app.main

enum class MainMenuSection { MAIN_MENU_HOME, MAIN_MENU_ALL, MAIN_MENU_NETWORK }

package app.main

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's own full-screen activities other than the main one.
 */
open class BaseActivity : AppCompatActivity()

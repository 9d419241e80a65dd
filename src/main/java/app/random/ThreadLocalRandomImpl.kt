/*
 * Serves values from the calling thread's own Random, so threads share no generator.
 */
package app.random

import java.util.Random

class ThreadLocalRandomImpl : RandomBase() {

    private val implStorage = RandomThreadLocal()

    override val random: Random
        get() = implStorage.get()
}

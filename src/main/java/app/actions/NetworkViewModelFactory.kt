/*
 * Lets ViewModelProvider build NetworkViewModel with a repository argument; requests for
 * NetworkViewModel or a supertype of it get a new instance, any other class throws
 * IllegalArgumentException.
 */
package app.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.media.db.NetworkRepository

class NetworkViewModelFactory(private val dataSource: NetworkRepository): ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkViewModel::class.java))
            return NetworkViewModel(dataSource) as T

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

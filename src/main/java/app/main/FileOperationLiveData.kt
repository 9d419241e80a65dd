package app.main

import androidx.lifecycle.MutableLiveData

/**
 * The paths of the files that a file operation (delete, rename, move to the secret folder) handled.
 */
class FileOperationLiveData : MutableLiveData<List<String>>()

/*
 * Outcome of copying files into the phone's shared media store: Completed with a success flag, or
 * NotEnoughSpace when the files do not fit.
 */
package app.remotefiles

sealed class CopyResult {
    data class Completed(val isSuccess: Boolean) : CopyResult()

    object NotEnoughSpace : CopyResult()
}

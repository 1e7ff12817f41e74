/*
 * Failure handler for camera folder listings (RemoteFilesHelper.listFiles onFailure): the
 * listing goes on without that folder, and the failure is only logged.
 */
package app.remotefiles

object ListingSorter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

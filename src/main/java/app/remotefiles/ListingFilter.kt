/*
 * Exception handler for camera folder listings (RemoteFilesHelper.listFiles onException): the listing
 * goes on without that folder, and the exception is only logged.
 */
package app.remotefiles

object ListingFilter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

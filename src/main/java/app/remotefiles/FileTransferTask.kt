/*
 * One file to copy into the phone's shared media store: its media type, display name, size (null
 * when unknown), time in milliseconds and the URI to read it from.
 */
package app.remotefiles

import app.preset.GalleryFile

data class FileTransferTask(
    val fileType: GalleryFile.MediaType,
    val fileName: String,
    val fileSize: Long?,
    val fileTime: Long,
    val sourceUri: String
)

/*
 * Writes downloaded files into the app's external Downloads folder and manual files under a Manual
 * folder. It also builds gallery entries for saved downloads. Both writers stream an InputStream
 * through an 8192-byte buffer and compare the byte count with the expected size. They delete the
 * partial file on any failure, and they reject names that would leave their target folder.
 * writeDownloadFile also stamps the file's modification time and records it in a name-to-time map
 * in default shared preferences under "camy_downloads_dates". getDownloadItem prefers that stored
 * time over the file's own.
 */
package app.remotefiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import app.preset.GalleryFile;
import app.preset.VideoInfo;

import app.util.FileUtils;
import metadata.MetadataReader;
import prefs.LongMapTypeToken;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.HashMap;

public final class DownloadsHelper {
    public static final DownloadsHelper INSTANCE = new DownloadsHelper();

    /**
     * Canonical paths resolve "..", "." and symbolic links before the comparison. A separator is
     * appended to the base, so a base of /x/Downloads accepts /x/Downloads/a.mp4 but rejects
     * /x/Downloads2/a.mp4. The base itself also counts as inside.
     */
    private static boolean isWithin(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * Uses the same fallback as DownloadsStorage's directory provider: a null Downloads directory
     * becomes a Downloads subfolder of the external files root.
     */
    public static File getDownloadsDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return externalFilesDir == null ? new File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS) : externalFilesDir;
    }

    public static GalleryFile.VideoEntry getDownloadItem(Context context, String fileName) {
        VideoInfo videoInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        File downloadsDir = getDownloadsDir(context);
        // Returns null, not an entry, when the folder or file is missing, when the name is a
        // directory, when no MIME type is found, or when the type is neither video nor image.
        if (FileUtils.isMissing(downloadsDir)) {
            return null;
        }
        File file = new File(downloadsDir, fileName);
        if (FileUtils.isMissing(file) || file.isDirectory()) {
            return null;
        }
        Uri contentUriFromFile = Uri.fromFile(file);
        // Two URIs are kept: a file URI used to read metadata and the entry's content URI, and a
        // FileProvider URI used as the share URI.
        Uri shareFileUri = FileProvider.getUriForFile(context, "com.pritabex.camy.fileprovider", file);
        String mimeType = FileUtils.getMimeType(file);
        if (mimeType == null) {
            return null;
        }
        // The MIME type is tested against "video" first and then "image" with fc.l_2.I; any other
        // type leaves mediaType null.
        GalleryFile.MediaType mediaType = kotlin.text.StringsKt.startsWith(mimeType, "video", true) ? GalleryFile.MediaType.Video : kotlin.text.StringsKt.startsWith(mimeType, "image", true) ? GalleryFile.MediaType.Image : null;
        if (mediaType == null) {
            return null;
        }
        HashMap<String, Long> loadDownloadDates = loadDownloadDates(context, "camy_downloads_dates");
        Long storedDate = loadDownloadDates.get(fileName);
        // The time recorded by writeDownloadFile wins. A file with no recorded entry falls back to
        // File.lastModified().
        long longValue = (storedDate == null ? Long.valueOf(file.lastModified()) : storedDate).longValue();
        long length = file.length();
        // Only videos get metadata, read by MetadataReader from the file URI; images carry a null
        // videoInfo.
        switch (mediaType) {
            case Video:
                MetadataReader metadataReader = MetadataReader.INSTANCE;
                String contentUri = contentUriFromFile.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentUri, "contentUri.toString()");
                videoInfo = metadataReader.readVideoInfo(contentUri);
                break;
            case Image:
            default:
                videoInfo = null;
                break;
        }
        GalleryFile.AlbumType albumType = GalleryFile.AlbumType.CamyApp;
        String path = downloadsDir.getPath();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "downloadsDir.path");
        String contentUri2 = contentUriFromFile.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentUri2, "contentUri.toString()");
        String shareUri = shareFileUri.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shareUri, "shareUri.toString()");
        // The two int arguments are always 0 here, and the album type is always CamyApp.
        return new GalleryFile.VideoEntry(mediaType, albumType, 0, 0, path, contentUri2, shareUri, fileName, longValue, length, videoInfo);
    }

    public static HashMap<String, Long> loadDownloadDates(Context context, String key) {
        HashMap<String, Long> dates;
        Gson gson = new Gson();
        // An absent key returns the "" default. That yields a fresh empty map instead of a
        // deserialization attempt.
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        if (string.isEmpty()) {
            dates = new HashMap<>();
        } else {
            // Any non-empty stored string is deserialized with u9.h_2 into a map of String to
            // Long, using the LongMapTypeToken's type.
            dates = (HashMap) gson.fromJson(string, new LongMapTypeToken().getType());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dates, "getHashMapSharedPreference(context, key)");
        return dates;
    }

    public static boolean writeDownloadFile(Context context, String fileName, long modified, InputStream inputStream, long expectedSize, boolean overwrite) throws Exception {
        boolean success = false;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        File downloadsDir = getDownloadsDir(context);
        File file = new File(downloadsDir, fileName);
        // A name such as "../x.mp4" resolves outside the folder and returns false before any
        // directory is created or file deleted.
        if (!isWithin(downloadsDir, file)) {
            return false;
        }
        FileUtils.createDirectory(downloadsDir);
        if (overwrite) {
            // Remove previously downloaded files matching the new file name
            String baseName = kotlin.text.StringsKt.substringBeforeLast(fileName, ".", fileName);
            // Walks downloadsDir with ub.a_2 and keeps the files ExtensionFilter accepts for
            // baseName. Every match is deleted before the new data is written, so a copy that
            // fails afterwards leaves neither the old file nor the new one.
            kotlin.io.FileTreeWalk fileWalk = kotlin.io.FilesKt.walk(downloadsDir, kotlin.io.FileWalkDirection.TOP_DOWN);

            ExtensionFilter extensionFilter = new ExtensionFilter(baseName);

            kotlin.sequences.Sequence<File> matches = kotlin.sequences.SequencesKt.filter(fileWalk, extensionFilter);

            java.util.Iterator<File> iterator = matches.iterator();
            while (iterator.hasNext()) {
                ((File) iterator.next()).delete();
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                // The size check runs only after the stream reports end of data. For example, an
                // expectedSize of 1000 with 998 bytes read throws "missing bytes".
                byte[] buffer = new byte[8192];
                long totalRead = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        bufferedOutputStream.write(buffer, 0, read);
                        totalRead += (long) read;
                    } else {
                        bufferedOutputStream.close();
                        inputStream.close();
                        fileOutputStream.close();
                        // The mismatch exceptions are plain Exception, not IOException, so the
                        // catch below does not take them. The finally block deletes the file and
                        // the exception reaches the caller.
                        if (totalRead < expectedSize) {
                            throw new Exception("missing bytes");
                        } else if (totalRead > expectedSize) {
                            throw new Exception("too many bytes");
                        }
                        break;
                    }
                }
            } catch (Throwable th) {
                // Close the stream before rethrowing
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            success = true;
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (!success) {

                file.delete();
            }
        }
        if (success) {
            // Sets the file's modification time to the caller's value: through java.nio on API 26
            // and up, otherwise with File.setLastModified.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    Files.setLastModifiedTime(Paths.get(file.getPath()), FileTime.fromMillis(modified));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                file.setLastModified(modified);
            }
            // Reloads the map, then sets or replaces this file name's entry and writes the whole
            // map back as one string. apply() saves it asynchronously.
            HashMap<String, Long> loadDownloadDates = loadDownloadDates(context, "camy_downloads_dates");
            loadDownloadDates.put(fileName, Long.valueOf(modified));
            Gson gson = new Gson();
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("camy_downloads_dates", gson.toJson(loadDownloadDates));
            edit.apply();
        }
        return success;
    }

    public static boolean writeManualFile(Context context, String fileName, String directory, InputStream inputStream, long expectedSize) throws Exception {
        boolean success = false;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        File externalFilesDir = context.getExternalFilesDir(null);
        File manualDir = new File(externalFilesDir, "Manual");
        // The target folder is Manual/<directory> under the external files root.
        File file = new File(externalFilesDir, "Manual" + File.separator + directory);
        File file2 = new File(file, fileName);
        // Two checks are needed: the directory must stay inside Manual, and the file must stay
        // inside that directory. So "../x" as either the directory or the name returns false.
        if (!isWithin(manualDir, file) || !isWithin(file, file2)) {
            return false;
        }
        FileUtils.createDirectory(file);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                byte[] buffer = new byte[8192];
                long totalRead = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        bufferedOutputStream.write(buffer, 0, read);
                        totalRead += (long) read;
                    } else {
                        bufferedOutputStream.close();
                        inputStream.close();
                        fileOutputStream.close();
                        if (totalRead < expectedSize) {
                            throw new Exception("missing bytes");
                        } else if (totalRead > expectedSize) {
                            throw new Exception("too many bytes");
                        }
                        break;
                    }
                }
            } catch (Throwable th) {
                // Close the stream before rethrowing
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            success = true;
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (!success) {

                file2.delete();
            }
        }
        // Unlike writeDownloadFile, nothing is deleted beforehand and no time is recorded; a size
        // mismatch still deletes the file and is thrown.
        return success;
    }
}

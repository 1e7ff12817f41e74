/*
 * Format of a media entry, held by MediaDetails; nothing reads into it.
 */
package format;

public class MediaFormat2 {
}

/*
 * Names the two video lists that can be shown: the user's own edits or recent videos.
 */
package app.gallery2;

public enum VideoListMode {
    /** 내 영상 */
    MyEdit,
    /** 최근 영상 목록 */
    RecentVideos
}

package com.pritabex.camy;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery2.GalleryItem2;
import app.preset.GalleryFile;
import app.viewmodel.CameraOnThisMachine;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/** Steps the gallery jobs share: open the gallery from the drawer, pick an album, find rows. */
final class GalleryRun {

    /** Starts the camera stand-in and a phone on its Wi-Fi. */
    static camera.CameraStub start() throws Exception {
        camera.CameraStub camera = CameraOnThisMachine.start();
        FromStart.firstRunPassed();
        FromStart.phoneAddress("192.168.42.5");
        return camera;
    }

    /** Stops the stand-in; Glide, a process-wide singleton, is let go with the test's app. */
    static void stop(camera.CameraStub camera) {
        CameraOnThisMachine.stop(camera);
        com.bumptech.glide.Glide.tearDown();
    }

    /** The drawer's "album" item opens the gallery from the main screen. */
    static GalleryActivity fromDrawer() {
        return fromDrawer(FromStart.main().get());
    }

    static GalleryActivity fromDrawer(MainActivity main) {
        main.findViewById(R.id.tv_drawer_menu_album).performClick();
        return FromStart.next(main, GalleryActivity.class).get();
    }

    /** Opens the album list from the title and taps the album of this type, then awaits its rows. */
    static void album(GalleryActivity gallery, GalleryFile.AlbumType type) throws InterruptedException {
        tapAlbum(gallery, type);
        CameraOnThisMachine.await(() -> gallery.getViewModel().getCurrentAlbum().getAlbumType() == type
                && !gallery.getViewModel().isLoading().getValue());
    }

    /** Opens the album list from the title and taps the album of this type. */
    static void tapAlbum(GalleryActivity gallery, GalleryFile.AlbumType type) throws InterruptedException {
        // The first album (the app's) and the album list have loaded.
        CameraOnThisMachine.await(() -> gallery.getViewModel().albumsData.getValue() != null
                && gallery.getViewModel().gallerySections.getValue() != null && !gallery.getViewModel().isLoading().getValue());
        gallery.getTitleLayout().selectAll.performClick();
        for (View row : rows(gallery.getBinding().rvAlbumList, v -> v.getTag() instanceof GalleryItem2)) {
            if (((GalleryItem2) row.getTag()).getAlbumType() == type) row.performClick();
        }
    }

    /** The message of the dialog shown under this tag, once it shows. */
    static String dialog(androidx.fragment.app.FragmentActivity gallery, String tag) throws InterruptedException {
        CameraOnThisMachine.await(() -> gallery.getSupportFragmentManager().findFragmentByTag(tag) != null);
        app.dialog.OptionDialogFragment dialog =
                (app.dialog.OptionDialogFragment) gallery.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.dismissNow();
        return dialog.dialogData.body;
    }

    /** Taps the gallery's thumbnail of the file with this name (its slot carries the row item as tag). */
    static void tapFile(GalleryActivity gallery, String name) throws InterruptedException {
        slot(gallery, name).performClick();
    }

    /** A long press on a thumbnail starts edit mode with that file picked. */
    static void pick(GalleryActivity gallery, String name) throws InterruptedException {
        slot(gallery, name).performLongClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View slot(GalleryActivity gallery, String name) throws InterruptedException {
        // The list's rows are diffed off the main thread first.
        CameraOnThisMachine.await(() -> findSlot(gallery, name) != null);
        return findSlot(gallery, name);
    }

    /** The picture that the thumbnail of the file with this name shows now (its row is bound again as details arrive). */
    static android.graphics.drawable.Drawable thumbnail(GalleryActivity gallery, String name) {
        View slot = findSlot(gallery, name);
        return slot == null ? null : ((android.widget.ImageView) slot.findViewById(R.id.iv_image)).getDrawable();
    }

    private static View findSlot(GalleryActivity gallery, String name) {
        for (View slot : rows(gallery.getBinding().rvGallery, v -> v.getTag() instanceof app.gallery2.ListItem.ThumbnailItem)) {
            GalleryFile file = ((app.gallery2.ListItem.ThumbnailItem) slot.getTag()).data;
            String fileName = file instanceof GalleryFile.DownloadOptions ? ((GalleryFile.DownloadOptions) file).name
                    : ((GalleryFile.VideoEntry) file).name;
            if (fileName.equals(name)) return slot;
        }
        return null;
    }

    /** Taps the dialog's button that reads OK. */
    static void confirm(androidx.fragment.app.FragmentActivity activity, String tag) throws InterruptedException {
        tap(activity, tag, activity.getString(android.R.string.ok));
    }

    /** Taps the dialog's button that reads this. */
    static void tap(androidx.fragment.app.FragmentActivity activity, String tag, String ok) throws InterruptedException {
        CameraOnThisMachine.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        app.dialog.OptionDialogFragment dialog =
                (app.dialog.OptionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        find(dialog.requireView(), v -> v instanceof android.widget.TextView && v.isShown()
                && ok.contentEquals(((android.widget.TextView) v).getText()) && v.hasOnClickListeners()).get(0).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list dialog. */
    static void chooseRow(androidx.fragment.app.FragmentActivity gallery, String tag, int row) throws InterruptedException {
        CameraOnThisMachine.await(() -> gallery.getSupportFragmentManager().findFragmentByTag(tag) != null);
        app.dialog.OptionDialogFragment dialog =
                (app.dialog.OptionDialogFragment) gallery.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView list = (RecyclerView) find(dialog.requireView(), v -> v instanceof RecyclerView && v.isShown()).get(0);
        rows(list, v -> v.getParent() == list && list.getChildAdapterPosition(v) == row).get(0).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays a list out on a phone-sized screen and gives its views (and its rows' views) that match. */
    static List<View> rows(RecyclerView list, Predicate<View> match) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return find(list, match);
    }

    /** The views under this one that match. */
    static List<View> find(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(root, match, found);
        return found;
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, found);
        }
    }

    /** A small real JPEG on the camera's SD card (path inside the SD folder). */
    static Path jpeg(Path sd, String path) throws Exception {
        return jpeg(sd, path, 0, 64, 48);
    }

    /** A JPEG of one colour (0xRRGGBB) and size on the camera's SD card. */
    static Path jpeg(Path sd, String path, int rgb, int width, int height) throws Exception {
        Path file = sd.resolve(path);
        Files.createDirectories(file.getParent());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, rgb);
        ImageIO.write(image, "jpg", file.toFile());
        return file;
    }

    /** Posts a JSON request to the stand-in's camy.cgi/<name>.json, as the app does. */
    static void post(camera.CameraStub camera, String name, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + camera.port() + "/camy.cgi/" + name + ".json").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
    }

    private GalleryRun() {}
}

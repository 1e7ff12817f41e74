package com.pritabex.camy.nativelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NdkAdapterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void stitchesPanoramaAndMakesAiVideoUpToFullProgress() throws Exception {
        NdkAdapter adapter = new NdkAdapter();

        // As PanoramaDownloadCallback: every file of panorama_cache, then the destination path.
        File cache = tmp.newFolder("panorama_cache");
        String red = jpeg(cache, "1.JPG", 40, 30, 0xff0000);
        String blue = jpeg(cache, "2.JPG", 60, 20, 0x0000ff);
        File pano = new File(tmp.getRoot(), "pano.jpg");
        assertEquals(0, adapter.stitchImagesPanorama(new String[] {red, blue}, pano.getPath()));
        BufferedImage stitched = ImageIO.read(pano);
        assertEquals(100, stitched.getWidth());
        assertEquals(30, stitched.getHeight());
        assertEquals(0xff0000, nearest(stitched.getRGB(10, 10)));
        assertEquals(0x0000ff, nearest(stitched.getRGB(70, 10)));
        assertEquals(-1, adapter.stitchImagesPanorama(new String[] {red, cache + "/gone.JPG"}, pano.getPath()));

        // As EditAiMergeCoroutine: clips, music, watermark clip, output, resolution, seconds, temp.
        File clip1 = tmp.newFile("clip1.mp4");
        Files.write(clip1.toPath(), new byte[] {1, 2, 3});
        File clip2 = tmp.newFile("clip2.mp4");
        Files.write(clip2.toPath(), new byte[] {4, 5});
        File out = new File(tmp.getRoot(), "ai_20240101_000000.mp4");
        assertEquals(0, adapter.makingAiByEqualTimeWithWaterMark(new String[] {clip1.getPath(), clip2.getPath()},
                "", "", out.getPath(), 720, 15, tmp.getRoot() + "/ai_temp.mp4"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(out.toPath()));
        assertEquals(100, (int) adapter.progress.getValue());
    }

    private static String jpeg(File dir, String name, int width, int height, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "jpg", file);
        return file.getPath();
    }

    // JPEG is lossy: rounds each channel to 0 or 255.
    private static int nearest(int argb) {
        int result = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            result |= ((argb >> shift & 0xff) > 127 ? 0xff : 0) << shift;
        }
        return result;
    }
}

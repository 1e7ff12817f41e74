/*
 * Stand-in for the app's native library "native-lib", which
 * com.pritabex.camy.nativelib.NdkAdapter loads. It has no video decoder and no real panorama
 * stitcher; each entry point does the plainest thing that lets its caller go on:
 *   stitchImagesPanorama             the input JPEGs side by side, top-aligned, as one JPEG
 *   makingAiByEqualTimeWithWaterMark a copy of the first clip, progress reported per clip
 *   getHistBitmap                    the frame's luma histogram drawn as white bars
 *   decodeThumbnail                  a plain gray JPEG once the video file opens
 *   openVideo / stopVideo            play nothing
 * The int calls return 0 on success and -1 when an input can't be read or an output can't be
 * written, as their callers expect.
 * Built by stubs/native-lib/build.sh (gcc, libjpeg) into target/native/libnative-lib.so.
 */
#include <jni.h>
#include <setjmp.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <jpeglib.h>

/* libjpeg's default error handler exits the process; this one jumps back to the caller. */
struct jpeg_errors {
    struct jpeg_error_mgr mgr;
    jmp_buf jump;
};

static void jump_on_error(j_common_ptr cinfo)
{
    longjmp(((struct jpeg_errors *) cinfo->err)->jump, 1);
}

static struct jpeg_error_mgr *errors(struct jpeg_errors *e)
{
    jpeg_std_error(&e->mgr);
    e->mgr.error_exit = jump_on_error;
    return &e->mgr;
}

static FILE *open_path(JNIEnv *env, jstring path, const char *mode)
{
    if (path == NULL) {
        return NULL;
    }
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(chars, mode);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    return file;
}

/* ---- stitchImagesPanorama ---- */

struct stitch {
    jsize count;
    jsize opened; /* inputs whose file is open and whose decompressor exists */
    FILE **files;
    struct jpeg_decompress_struct *in;
    int out_created;
    FILE *out_file;
    struct jpeg_compress_struct out;
    JSAMPROW row;
    struct jpeg_errors err;
};

static jint stitch_run(JNIEnv *env, struct stitch *s, jobjectArray inPaths, jstring outPath)
{
    if (setjmp(s->err.jump) != 0) {
        return -1;
    }
    JDIMENSION width = 0, height = 0;
    while (s->opened < s->count) {
        jsize i = s->opened;
        FILE *file = open_path(env, (*env)->GetObjectArrayElement(env, inPaths, i), "rb");
        if (file == NULL) {
            return -1;
        }
        s->in[i].err = errors(&s->err);
        jpeg_create_decompress(&s->in[i]);
        s->files[i] = file;
        s->opened++;
        jpeg_stdio_src(&s->in[i], file);
        jpeg_read_header(&s->in[i], TRUE);
        s->in[i].out_color_space = JCS_RGB;
        jpeg_start_decompress(&s->in[i]);
        width += s->in[i].output_width;
        if (s->in[i].output_height > height) {
            height = s->in[i].output_height;
        }
    }

    s->out.err = errors(&s->err);
    jpeg_create_compress(&s->out);
    s->out_created = 1;
    s->out_file = open_path(env, outPath, "wb");
    if (s->out_file == NULL) {
        return -1;
    }
    jpeg_stdio_dest(&s->out, s->out_file);
    s->out.image_width = width;
    s->out.image_height = height;
    s->out.input_components = 3;
    s->out.in_color_space = JCS_RGB;
    jpeg_set_defaults(&s->out);
    jpeg_set_quality(&s->out, 90, TRUE);
    jpeg_start_compress(&s->out, TRUE);

    s->row = malloc((size_t) width * 3);
    for (JDIMENSION y = 0; y < height; y++) {
        JSAMPROW at = s->row;
        for (jsize i = 0; i < s->count; i++) {
            size_t bytes = (size_t) s->in[i].output_width * 3;
            if (s->in[i].output_scanline < s->in[i].output_height) {
                jpeg_read_scanlines(&s->in[i], &at, 1);
            } else {
                memset(at, 0, bytes);
            }
            at += bytes;
        }
        jpeg_write_scanlines(&s->out, &s->row, 1);
    }
    jpeg_finish_compress(&s->out);
    for (jsize i = 0; i < s->count; i++) {
        jpeg_finish_decompress(&s->in[i]);
    }
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_pritabex_camy_nativelib_NdkAdapter_stitchImagesPanorama(JNIEnv *env, jobject self,
        jobjectArray inPaths, jstring outPath)
{
    struct stitch s = {0};
    s.count = (*env)->GetArrayLength(env, inPaths);
    if (s.count == 0) {
        return -1;
    }
    s.files = calloc(s.count, sizeof *s.files);
    s.in = calloc(s.count, sizeof *s.in);

    jint result = stitch_run(env, &s, inPaths, outPath);

    for (jsize i = 0; i < s.opened; i++) {
        jpeg_destroy_decompress(&s.in[i]);
        fclose(s.files[i]);
    }
    if (s.out_created) {
        jpeg_destroy_compress(&s.out);
    }
    if (s.out_file != NULL && fclose(s.out_file) != 0) {
        result = -1;
    }
    free(s.row);
    free(s.in);
    free(s.files);
    return result;
}

/* ---- makingAiByEqualTimeWithWaterMark ---- */

/*
 * EditAiMergeCoroutine passes (clips, music path, watermark clip path, output path, resolution,
 * seconds, temp path): the output is the fourth argument. Music, watermark, resolution, length
 * and temp file are not used here.
 */
JNIEXPORT jint JNICALL
Java_com_pritabex_camy_nativelib_NdkAdapter_makingAiByEqualTimeWithWaterMark(JNIEnv *env,
        jobject self, jobjectArray clips, jstring bgmPath, jstring watermarkPath, jstring outputPath,
        jint resolution, jint seconds, jstring tempPath)
{
    jsize count = (*env)->GetArrayLength(env, clips);
    if (count == 0) {
        return -1;
    }
    jmethodID onAiProgress = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self),
            "onAiProgress", "(I)V");
    for (jsize i = 0; i < count; i++) {
        FILE *in = open_path(env, (*env)->GetObjectArrayElement(env, clips, i), "rb");
        if (in == NULL) {
            return -1;
        }
        if (i == 0) {
            FILE *out = open_path(env, outputPath, "wb");
            if (out == NULL) {
                fclose(in);
                return -1;
            }
            char buffer[8192];
            size_t n;
            int failed = 0;
            while ((n = fread(buffer, 1, sizeof buffer, in)) > 0) {
                if (fwrite(buffer, 1, n, out) != n) {
                    failed = 1;
                    break;
                }
            }
            failed |= ferror(in);
            failed |= fclose(out) != 0;
            if (failed) {
                fclose(in);
                return -1;
            }
        }
        fclose(in);
        (*env)->CallVoidMethod(env, self, onAiProgress, (jint) ((i + 1) * 100 / count));
    }
    return 0;
}

/* ---- getHistBitmap ---- */

/* VLCPlayerView passes (histogram bitmap to fill, captured frame, video width, video height). */
JNIEXPORT jint JNICALL
Java_com_pritabex_camy_nativelib_NdkAdapter_getHistBitmap(JNIEnv *env, jobject self,
        jobject histogram, jobject frame, jint videoWidth, jint videoHeight)
{
    jclass bitmap = (*env)->GetObjectClass(env, frame);
    jmethodID getWidth = (*env)->GetMethodID(env, bitmap, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, bitmap, "getHeight", "()I");
    jmethodID getPixels = (*env)->GetMethodID(env, bitmap, "getPixels", "([IIIIIII)V");
    jmethodID setPixels = (*env)->GetMethodID(env, bitmap, "setPixels", "([IIIIIII)V");

    jint fw = (*env)->CallIntMethod(env, frame, getWidth);
    jint fh = (*env)->CallIntMethod(env, frame, getHeight);
    jintArray framePixels = (*env)->NewIntArray(env, fw * fh);
    (*env)->CallVoidMethod(env, frame, getPixels, framePixels, 0, fw, 0, 0, fw, fh);
    if ((*env)->ExceptionCheck(env)) {
        return -1;
    }
    long counts[256] = {0};
    long highest = 1;
    jint *px = (*env)->GetIntArrayElements(env, framePixels, NULL);
    for (jint i = 0; i < fw * fh; i++) {
        int r = (px[i] >> 16) & 0xff, g = (px[i] >> 8) & 0xff, b = px[i] & 0xff;
        long c = ++counts[(77 * r + 150 * g + 29 * b) >> 8];
        if (c > highest) {
            highest = c;
        }
    }
    (*env)->ReleaseIntArrayElements(env, framePixels, px, JNI_ABORT);

    jint w = (*env)->CallIntMethod(env, histogram, getWidth);
    jint h = (*env)->CallIntMethod(env, histogram, getHeight);
    jint *bars = malloc(sizeof(jint) * w * h);
    for (jint x = 0; x < w; x++) {
        jint bar = (jint) (counts[x * 256 / w] * h / highest);
        for (jint y = 0; y < h; y++) {
            bars[y * w + x] = y >= h - bar ? (jint) 0xffffffff : 0;
        }
    }
    jintArray histogramPixels = (*env)->NewIntArray(env, w * h);
    (*env)->SetIntArrayRegion(env, histogramPixels, 0, w * h, bars);
    free(bars);
    (*env)->CallVoidMethod(env, histogram, setPixels, histogramPixels, 0, w, 0, 0, w, h);
    return (*env)->ExceptionCheck(env) ? -1 : 0;
}

/* ---- decodeThumbnail ---- */

static jint write_gray_jpeg(FILE *out, struct jpeg_compress_struct *c, struct jpeg_errors *err)
{
    if (setjmp(err->jump) != 0) {
        return -1;
    }
    JSAMPLE gray[160 * 3];
    JSAMPROW row = gray;
    memset(gray, 0x80, sizeof gray);
    jpeg_stdio_dest(c, out);
    c->image_width = 160;
    c->image_height = 90;
    c->input_components = 3;
    c->in_color_space = JCS_RGB;
    jpeg_set_defaults(c);
    jpeg_start_compress(c, TRUE);
    while (c->next_scanline < c->image_height) {
        jpeg_write_scanlines(c, &row, 1);
    }
    jpeg_finish_compress(c);
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_pritabex_camy_nativelib_NdkAdapter_decodeThumbnail(JNIEnv *env, jobject self,
        jstring videoPath, jstring outPath)
{
    FILE *in = open_path(env, videoPath, "rb");
    if (in == NULL) {
        return -1;
    }
    fclose(in);
    FILE *out = open_path(env, outPath, "wb");
    if (out == NULL) {
        return -1;
    }
    struct jpeg_compress_struct c;
    struct jpeg_errors err;
    c.err = errors(&err);
    jpeg_create_compress(&c);
    jint result = write_gray_jpeg(out, &c, &err);
    jpeg_destroy_compress(&c);
    if (fclose(out) != 0) {
        result = -1;
    }
    return result;
}

/* ---- openVideo / stopVideo ---- */

/* Nothing here decodes a stream, so the open reports failure; OpenVideoTask ignores the code. */
JNIEXPORT jint JNICALL
Java_com_pritabex_camy_nativelib_NdkAdapter_openVideo(JNIEnv *env, jobject self, jstring path,
        jobject surface)
{
    return -1;
}

JNIEXPORT void JNICALL
Java_com_pritabex_camy_nativelib_NdkAdapter_stopVideo(JNIEnv *env, jobject self)
{
}

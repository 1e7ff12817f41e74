/*
 * Stand-in for the app's native library "native-lib", which
 * com.pritabex.camy.nativelib.NdkAdapter loads. It has no video decoder and no real panorama
 * stitcher; each entry point does the plainest thing that lets its caller go on:
 *   stitchImagesPanorama             the input JPEGs side by side in their file names' order,
 *                                    top-aligned, as one JPEG
 *   makingAiByEqualTimeWithWaterMark a copy of the first clip, progress reported per clip
 *   getHistBitmap                    the frame's luma histogram drawn as white bars
 *   decodeThumbnail                  the source's picture when it is a JPEG (a camera's .THM),
 *                                    else a plain gray JPEG once the source opens (a local path
 *                                    or an http:// address, as the library takes both)
 *   openVideo / stopVideo            play nothing
 * The int calls return 0 on success and -1 when an input can't be read or an output can't be
 * written, as their callers expect.
 * Built by stubs/native-lib/build.sh (gcc, libjpeg) into target/native/libnative-lib.so.
 */
#include <jni.h>
#include <netdb.h>
#include <setjmp.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>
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

/* Copies the rest of in to out; 0, or -1 when a read or write fails. */
static int copy_file(FILE *in, FILE *out)
{
    char buffer[8192];
    size_t n;
    while ((n = fread(buffer, 1, sizeof buffer, in)) > 0) {
        if (fwrite(buffer, 1, n, out) != n) {
            return -1;
        }
    }
    return ferror(in) ? -1 : 0;
}

/* ---- stitchImagesPanorama ---- */

struct stitch {
    jsize count;
    jsize opened; /* inputs whose file is open and whose decompressor exists */
    char **paths; /* the inputs, sorted by file name */
    FILE **files;
    struct jpeg_decompress_struct *in;
    int out_created;
    FILE *out_file;
    struct jpeg_compress_struct out;
    JSAMPROW row;
    struct jpeg_errors err;
};

static const char *file_name(const char *path)
{
    const char *slash = path != NULL ? strrchr(path, '/') : NULL;
    return slash != NULL ? slash + 1 : path != NULL ? path : "";
}

static int by_file_name(const void *a, const void *b)
{
    return strcmp(file_name(*(char *const *) a), file_name(*(char *const *) b));
}

static jint stitch_run(JNIEnv *env, struct stitch *s, jstring outPath)
{
    if (setjmp(s->err.jump) != 0) {
        return -1;
    }
    JDIMENSION width = 0, height = 0;
    while (s->opened < s->count) {
        jsize i = s->opened;
        FILE *file = s->paths[i] != NULL ? fopen(s->paths[i], "rb") : NULL;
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
    s.paths = calloc(s.count, sizeof *s.paths);
    for (jsize i = 0; i < s.count; i++) {
        jstring path = (*env)->GetObjectArrayElement(env, inPaths, i);
        if (path != NULL) {
            const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
            s.paths[i] = strdup(chars);
            (*env)->ReleaseStringUTFChars(env, path, chars);
        }
    }
    /* The parts are placed left to right by their file names, whatever order they come in. */
    qsort(s.paths, s.count, sizeof *s.paths, by_file_name);

    jint result = stitch_run(env, &s, outPath);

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
    for (jsize i = 0; i < s.count; i++) {
        free(s.paths[i]);
    }
    free(s.paths);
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
            int failed = copy_file(in, out) != 0;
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

/* The body of a plain HTTP GET of address ("host[:port]/path") in a temporary file, or NULL. */
static FILE *http_get(const char *address)
{
    char host[256], port[16] = "80";
    size_t length = strcspn(address, "/");
    const char *path = address[length] != '\0' ? address + length : "/";
    if (length >= sizeof host) {
        return NULL;
    }
    memcpy(host, address, length);
    host[length] = '\0';
    char *colon = strchr(host, ':');
    if (colon != NULL) {
        snprintf(port, sizeof port, "%s", colon + 1);
        *colon = '\0';
    }
    struct addrinfo hints = {0}, *found;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &found) != 0) {
        return NULL;
    }
    int fd = socket(found->ai_family, found->ai_socktype, found->ai_protocol);
    int connected = fd >= 0 && connect(fd, found->ai_addr, found->ai_addrlen) == 0;
    freeaddrinfo(found);
    char request[2048];
    int n = snprintf(request, sizeof request, "GET %s HTTP/1.0\r\nHost: %.*s\r\n\r\n", path, (int) length, address);
    FILE *net = connected && n < (int) sizeof request && write(fd, request, n) == n ? fdopen(fd, "rb") : NULL;
    if (net == NULL) {
        if (fd >= 0) {
            close(fd);
        }
        return NULL;
    }
    /* A 200 answer's headers are skipped; the rest is the body. */
    char line[2048];
    int status = 0;
    FILE *body = NULL;
    if (fgets(line, sizeof line, net) != NULL && sscanf(line, "HTTP/%*s %d", &status) == 1 && status == 200) {
        while (fgets(line, sizeof line, net) != NULL && strcmp(line, "\r\n") != 0 && strcmp(line, "\n") != 0) {
        }
        body = tmpfile();
        if (body != NULL && copy_file(net, body) != 0) {
            fclose(body);
            body = NULL;
        }
    }
    fclose(net);
    if (body != NULL) {
        rewind(body);
    }
    return body;
}

/* The source as the library opens it: a local path or an http:// address. */
static FILE *open_source(JNIEnv *env, jstring source)
{
    if (source == NULL) {
        return NULL;
    }
    const char *chars = (*env)->GetStringUTFChars(env, source, NULL);
    FILE *file = strncmp(chars, "http://", 7) == 0 ? http_get(chars + 7) : fopen(chars, "rb");
    (*env)->ReleaseStringUTFChars(env, source, chars);
    return file;
}

JNIEXPORT jint JNICALL
Java_com_pritabex_camy_nativelib_NdkAdapter_decodeThumbnail(JNIEnv *env, jobject self,
        jstring videoPath, jstring outPath)
{
    FILE *in = open_source(env, videoPath);
    if (in == NULL) {
        return -1;
    }
    /* A JPEG source (a camera's .THM) is its own picture. */
    unsigned char head[2];
    int jpeg = fread(head, 1, 2, in) == 2 && head[0] == 0xff && head[1] == 0xd8;
    rewind(in);
    FILE *out = open_path(env, outPath, "wb");
    if (out == NULL) {
        fclose(in);
        return -1;
    }
    jint result = 0;
    if (jpeg) {
        result = copy_file(in, out);
    } else {
        struct jpeg_compress_struct c;
        struct jpeg_errors err;
        c.err = errors(&err);
        jpeg_create_compress(&c);
        result = write_gray_jpeg(out, &c, &err);
        jpeg_destroy_compress(&c);
    }
    fclose(in);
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

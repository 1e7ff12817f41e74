/*
 * Lets Glide load a GalleryFile.DownloadOptions as an InputStream. Each time Glide asks the
 * factory, it builds a new loader that shares one lazily created NdkAdapter and the caller's
 * OkHttp client. The loader picks a path, derives a cache key from it, and returns an OkHttp
 * fetcher for images or a VideoFrameFetcher for videos.
 */
package com.pritabex.camy.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritabex.camy.nativelib.NdkAdapter;

import fetcher.VideoFrameFetcher;

import okhttp3.OkHttpClient;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import org.jetbrains.annotations.NotNull;

import app.preset.GalleryFile;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

import util.GalleryFileExtensions;

/**
 * 글라이드가 카메라의 파일(GalleryFile.DownloadOptions)도 읽을 수 있도록 하는 모델 로더
 */
public final class CamyFileModelLoader implements ModelLoader<GalleryFile.DownloadOptions, InputStream> {

    @NotNull
    public final Context context;

    @NotNull
    public final NdkAdapter ndkAdapter;

    @NotNull
    public final OkHttpClient okHttpClient;

    public CamyFileModelLoader(@NotNull Context context, @NotNull NdkAdapter ndkAdapter, @NotNull OkHttpClient okHttpClient) {
        this.context = context;
        this.ndkAdapter = ndkAdapter;
        this.okHttpClient = okHttpClient;
    }

    @Nullable
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GalleryFile.DownloadOptions downloadOptions, int width, int height, Options options) {
        ModelLoader.LoadData<InputStream> loadData = null;
        GalleryFile.DownloadOptions file = downloadOptions;

        String path = file.previewUrl;
        // The preview (a video's .THM picture) wins, and the file's own url is used only when
        // there is no preview.
        if (path == null) {
            path = file.url;
        }

        if (path != null) {
            String cacheKey = GalleryFileExtensions.getCacheKey(file, context, path);

            // 이미지는 OkHttp 로, 동영상은 NdkAdapter 로 읽어옴
            GalleryFile.MediaType mediaType = file.getMediaType();
            // A null media type, or one that is neither Image nor Video, leaves loadData null.
            if (mediaType != null) {
                switch (mediaType) {
                    case Image: {
                        // The key wraps the derived cache key rather than the raw path, so cache
                        // hits follow GalleryFileExtensions.getCacheKey.
                        loadData = new ModelLoader.LoadData<>(new com.bumptech.glide.signature.ObjectKey(cacheKey), new OkHttpStreamFetcher(okHttpClient, new GlideUrl(path)));
                        break;
                    }
                    case Video: {
                        com.bumptech.glide.signature.ObjectKey videoKey = new com.bumptech.glide.signature.ObjectKey(cacheKey);
                        loadData = new ModelLoader.LoadData<>(videoKey, new VideoFrameFetcher(context, ndkAdapter, path));
                        break;
                    }
                }
            }
        }
        // Returns null when both paths are null or the media type is unsupported; otherwise
        // returns the key and fetcher pair.
        return loadData;
    }

    @Override
    public boolean handles(GalleryFile.DownloadOptions downloadOptions) {
        // Accepts every DownloadOptions, including ones for which a later returns null.
        return true;
    }

    public static final class CamyFileModelLoaderFactory implements ModelLoaderFactory<GalleryFile.DownloadOptions, InputStream> {
        @NotNull
        public final Context context;
        @NotNull
        public final OkHttpClient okHttpClient;
        public final kotlin.Lazy ndkAdapterLazy;

        public CamyFileModelLoaderFactory(@NotNull Context context, @NotNull OkHttpClient okHttpClient) {
            this.context = context;
            this.okHttpClient = okHttpClient;
            // Lazy creation means the NdkAdapter is built on the first b call and reused by every
            // loader this factory makes.
            this.ndkAdapterLazy = kotlin.LazyKt.lazy(() -> new NdkAdapter());
        }

        @NonNull
        @Override
        public ModelLoader<GalleryFile.DownloadOptions, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each call returns a new loader, but all of them share the same adapter and client.
            return new CamyFileModelLoader(context, (NdkAdapter)ndkAdapterLazy.getValue(), okHttpClient);
        }

        @Override
        public void teardown() {
            // 정리할 리소스 없음
        }
    }
}

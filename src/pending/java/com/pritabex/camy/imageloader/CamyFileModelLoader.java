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

import m1.g_2;

import org.jetbrains.annotations.NotNull;

import app.preset.GalleryFile;

import com.bumptech.glide.load.model.GlideUrl;
import s1.m_2;
import s1.n_2;
import s1.q_2;

import util.GalleryFileExtensions;

/**
 * 글라이드가 카메라의 파일(GalleryFile.DownloadOptions)도 읽을 수 있도록 하는 모델 로더
 */
public final class CamyFileModelLoader implements m_2<GalleryFile.DownloadOptions, InputStream> {

    @NotNull
    public final Context context;

    @NotNull
    public final NdkAdapter ndkAdapter;

    @NotNull
    public final x_2 okHttpClient;

    public CamyFileModelLoader(@NotNull Context context, @NotNull NdkAdapter ndkAdapter, @NotNull x_2 okHttpClient) {
        this.context = context;
        this.ndkAdapter = ndkAdapter;
        this.okHttpClient = okHttpClient;
    }

    @Nullable
    @Override
    public m_2.a_2<InputStream> a(GalleryFile.DownloadOptions downloadOptions, int width, int height, g_2 options) {
        m_2.a_2<InputStream> loadData = null;
        GalleryFile.DownloadOptions file = downloadOptions;

        String path = file.activePath;
        // activePath wins, and filePath is used only when activePath is null.
        if (path == null) {
            path = file.filePath;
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
                        loadData = new m_2.a_2<>(new com.bumptech.glide.signature.ObjectKey(cacheKey), new l1.a_2(okHttpClient, new f_2(path)));
                        break;
                    }
                    case Video: {
                        com.bumptech.glide.signature.ObjectKey videoKey = new com.bumptech.glide.signature.ObjectKey(cacheKey);
                        loadData = new m_2.a_2<>(videoKey, new VideoFrameFetcher(context, ndkAdapter, path));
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
    public boolean b(GalleryFile.DownloadOptions downloadOptions) {
        // Accepts every DownloadOptions, including ones for which a later returns null.
        return true;
    }

    public static final class CamyFileModelLoaderFactory implements n_2<GalleryFile.DownloadOptions, InputStream> {
        @NotNull
        public final Context context;
        @NotNull
        public final x_2 okHttpClient;
        public final kotlin.Lazy ndkAdapterLazy;

        public CamyFileModelLoaderFactory(@NotNull Context context, @NotNull x_2 okHttpClient) {
            this.context = context;
            this.okHttpClient = okHttpClient;
            // Lazy creation means the NdkAdapter is built on the first b call and reused by every
            // loader this factory makes.
            this.ndkAdapterLazy = kotlin.LazyKt.lazy(() -> new NdkAdapter());
        }

        @NonNull
        @Override
        public m_2<GalleryFile.DownloadOptions, InputStream> b(@NonNull q_2 multiFactory) {
            // Each call returns a new loader, but all of them share the same adapter and client.
            return new CamyFileModelLoader(context, (NdkAdapter)ndkAdapterLazy.getValue(), okHttpClient);
        }

        @Override
        public void c() {
            // 정리할 리소스 없음
        }
    }
}

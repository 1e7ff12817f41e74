/*
 * Sets Glide up so it can load files from the camera protocol. At build time, default request
 * options are set to prefer ARGB_8888 decoding. At registration, two loaders are added: an OkHttp
 * loader for f_2 models and a CamyFileModelLoader factory for GalleryFile.DownloadOptions. Both
 * loaders share the single okHttpClient field, so any client setting applies to each.
 */
package com.pritabex.camy.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import okhttp3.OkHttpClient;

import java.io.InputStream;

import app.preset.GalleryFile;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 글라이드의 이미지로딩 기능을 카메라 프로토콜에서도 가능하게 만들어주는 클래스.
 * Camy 전용 CamyFileModelLoader 를 등록해서 카메라의 파일을 읽어옴.
 */
@GlideModule
public class CamyGlideModule extends AppGlideModule {

    // 글라이드의 URL 로더와 CamyFileModelLoader 가 함께 쓰는 OkHttp 클라이언트
    public final OkHttpClient okHttpClient = new OkHttpClient();

    // 기본 디코드 포맷을 ARGB_8888 로 지정함.
    @SuppressWarnings("unchecked")
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        DecodeFormat decodeFormat = DecodeFormat.PREFER_ARGB_8888;
        // The same decode format is stored under two option keys, k_2.f and h_2.a, so every
        // decoder reading either key prefers ARGB_8888.
        RequestOptions options = new RequestOptions().set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat);
        builder.setDefaultRequestOptions(options);
    }

    // 카메라 프로토콜에도 글라이드 API 를 쓰기 위해 여기서 등록함.
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // OkHttp3 LibraryGlide Module 사용
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));

        // Glide.with(Activity).load(CamyPath)를 하면 CamyFileModelLoader 에서 처리하도록 등록
        CamyFileModelLoader.CamyFileModelLoaderFactory camyLoader = new CamyFileModelLoader.CamyFileModelLoaderFactory(context, okHttpClient);
        // 다른 로더보다 먼저 쓰이도록 맨 앞에 추가하고 로더 캐시를 비움
        // prepend puts this entry ahead of every earlier DownloadOptions-to-InputStream entry, so
        // it is matched first, and drops the cached loaders.
        registry.prepend(GalleryFile.DownloadOptions.class, InputStream.class, camyLoader);
    }
}

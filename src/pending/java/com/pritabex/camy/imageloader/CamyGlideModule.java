/*
 * Sets Glide up so it can load files from the camera protocol. At build time, default request
 * options are set to prefer ARGB_8888 decoding. At registration, two loaders are added: an OkHttp
 * loader for f_2 models and a CamyFileModelLoader factory for GalleryFile.DownloadOptions. Both
 * loaders share the single okHttpClient field, so any client setting applies to each.
 */
package com.pritabex.camy.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import e2.g_2;

import okhttp3.OkHttpClient;

import java.io.InputStream;

import m1.b_2;

import app.preset.GalleryFile;

import com.bumptech.glide.load.model.GlideUrl;
import s1.o_2;
import s1.q_2;

import v1.k_2;

import z1.h_2;

/**
 * 글라이드의 이미지로딩 기능을 카메라 프로토콜에서도 가능하게 만들어주는 클래스.
 * Camy 전용 CamyFileModelLoader 를 등록해서 카메라의 파일을 읽어옴.
 */
public class CamyGlideModule extends c2.a_2 {

    // 글라이드의 URL 로더와 CamyFileModelLoader 가 함께 쓰는 OkHttp 클라이언트
    public final x_2 okHttpClient = new x_2();

    // 기본 디코드 포맷을 ARGB_8888 로 지정함.
    @SuppressWarnings("unchecked")
    @Override
    public void a(@NonNull Context context, @NonNull d_2 builder) {
        b_2 decodeFormat = b_2.PREFER_ARGB_8888;
        // The same decode format is stored under two option keys, k_2.f and h_2.a, so every
        // decoder reading either key prefers ARGB_8888.
        g_2 options = new g_2().x(k_2.f, decodeFormat).x(h_2.a, decodeFormat);
        builder.m = new e_2(builder, options);
    }

    // 카메라 프로토콜에도 글라이드 API 를 쓰기 위해 여기서 등록함.
    @Override
    public void b(@NonNull Context context, @NonNull c_2 components, @NonNull Registry registry) {
        // OkHttp3 LibraryGlide Module 사용
        registry.j(f_2.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.b_2.a_2(okHttpClient));

        // Glide.with(Activity).load(CamyPath)를 하면 CamyFileModelLoader 에서 처리하도록 등록
        CamyFileModelLoader.CamyFileModelLoaderFactory camyLoader = new CamyFileModelLoader.CamyFileModelLoaderFactory(context, okHttpClient);
        // 다른 로더보다 먼저 쓰이도록 맨 앞에 추가하고 로더 캐시를 비움
        o_2 modelLoaderRegistry = registry.a;
        // The registry lock and then the multi-factory lock are held while the entry list changes,
        // so a concurrent lookup never sees a half-edited list.
        synchronized (modelLoaderRegistry) {
            q_2 multiFactory = modelLoaderRegistry.a;
            synchronized (multiFactory) {
                q_2.b_2 entry = new q_2.b_2<>(GalleryFile.DownloadOptions.class, InputStream.class, camyLoader);
                // Index 0 puts this entry ahead of every earlier DownloadOptions-to-InputStream
                // entry, so it is matched first.
                multiFactory.a.add(0, entry);
            }
            // Cached loaders are dropped so later lookups rebuild from the edited list. Without
            // this, a cached result could skip the new entry.
            modelLoaderRegistry.b.a.clear();
        }
    }
}

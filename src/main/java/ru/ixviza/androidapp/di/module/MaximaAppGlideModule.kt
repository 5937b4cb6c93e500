package ru.ixviza.androidapp.di.module

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.firebase.ui.storage.images.FirebaseImageLoader
import e0.g_2
import e0.j
import java.io.InputStream
import q0.a_2

class MaximaAppGlideModule : a_2() {

    override fun b(context: Context, glide: Glide, registry: Registry) {
        // Lets Glide load h8.i models as an InputStream through FirebaseImageLoader.
        registry.c(h8.i::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }

    override fun a(context: Context, builder: GlideBuilder) {
        // 10 MiB
        builder.f = j(10485760L)
        builder.i = g_2(context)
    }
}

/*
 * Configures Glide for the app: a loader lets StorageReference models be fetched through
 * FirebaseImageLoader, and the builder gets a fixed-size in-memory LRU cache plus a disk cache in
 * the app's internal cache directory. Glide calls both hooks once, when it first initializes.
 */
package ru.ixviza.androidapp.di.module

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

class MaximaAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Lets Glide load StorageReference models as an InputStream through FirebaseImageLoader.
        registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 10 MiB
        builder.setMemoryCache(LruResourceCache(10485760L))
        // The factory places cached images in the app's internal cache directory, using Glide's
        // default disk size limit.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context))
    }
}

package image.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import okhttp3.OkHttpClient
import r3.z_2

/**
 * INSTANCE is volatile so a holder assigned on one thread is visible to readers on others. This
 * class never assigns it itself.
 */
class ImageLoaderHolder(context: Context) {

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: ImageLoaderHolder? = null
    }

    val imageLoader: h.h_2

    init {
        val builder = ImageLoader.Builder(context)
        // Each holder builds its own OkHttpClient, so its connection pool is not shared with other
        // clients.
        val okHttpClient = OkHttpClient.Builder().build()
        builder.c = K3.d(okHttpClient)
        builder.b = r.b.a(builder.b, null, 28671)
        builder.b = r.b.a(builder.b, null, 24575)
        builder.b = r.b.a(builder.b, v.d.a, 32751)
        val defaults = builder.b
        val memoryCacheLazy = J3.n_2.h(h.c(builder, 0))
        val diskCacheLazy = J3.n_2.h(h.c(builder, 1))
        val callFactoryLazy = builder.c ?: J3.n_2.h(J2.a_2(1))
        val empty = z_2.a
        val components = h.a_2(empty, empty, empty, empty, empty)
        imageLoader = h.h_2(builder.a, defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy, components, builder.d_3)
    }

    fun loadImage(imageView: ImageView?, imageUrl: String?) {
        // A null view returns before any request is built. A null URL is still passed through to
        // the request.
        if (imageView == null) return

        // FIT_XY stretches the image to the view's bounds, ignoring aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        val builder = ImageRequest.Builder(imageView.context)
        builder.c = imageUrl
        builder.d_3 = ImageViewTarget(imageView)
        builder.q = null
        builder.r_3 = null
        builder.s_3 = null
        builder.p = s.f.FILL
        builder.m = 2131231066
        builder.n = 2131231017
        builder.j = false
        builder.f_3 = v.a_2(300)
        builder.o = s.e(imageView)
        builder.q = null
        builder.r_3 = null
        builder.s_3 = null
        val request = builder.a()
        imageLoader.b(request)
    }

    /**
     * Unlike loadImage, this leaves the view's scale type unchanged and does not set j, f_3 or o.
     */
    fun loadDrawable(imageView: AppCompatImageView, drawable: Drawable) {
        val builder = ImageRequest.Builder(imageView.context)
        builder.c = drawable
        builder.d_3 = ImageViewTarget(imageView)
        builder.q = null
        builder.r_3 = null
        builder.s_3 = null
        builder.p = s.f.FILL
        builder.m = 2131231066
        builder.n = 2131231017
        val request = builder.a()
        imageLoader.b(request)
    }
}

/*
 * Holds one Coil ImageLoader backed by its own OkHttpClient and queues asynchronous image requests
 * into views; both load methods share the same placeholder, error image and fill scaling. INSTANCE
 * is a shared slot that nothing here assigns.
 */
package image.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.ImageViewTarget
import okhttp3.OkHttpClient

class ImageLoaderHolder(context: Context) {

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: ImageLoaderHolder? = null
    }

    val imageLoader: ImageLoader

    init {
        val okHttpClient = OkHttpClient.Builder().build()
        imageLoader = ImageLoader.Builder(context)
            .okHttpClient(okHttpClient)
            .build()
    }

    fun loadImage(imageView: ImageView?, imageUrl: String?) {
        // A null view returns before any request is built.
        if (imageView == null) return

        // FIT_XY stretches the image to the view bounds, matching Scale.FILL, and the 300 ms
        // crossfade softens the swap from the placeholder.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(ImageViewTarget(imageView))
            .placeholder(2131231066)
            .error(2131231017)
            .scale(Scale.FILL)
            .crossfade(300)
            .build()
        // enqueue returns at once; the image is set on the view when loading finishes.
        imageLoader.enqueue(request)
    }

    /**
     * Unlike loadImage, this leaves the view's scale type unchanged and sets no crossfade.
     */
    fun loadDrawable(imageView: AppCompatImageView, drawable: Drawable?) {
        val request = ImageRequest.Builder(imageView.context)
            .data(drawable)
            .target(ImageViewTarget(imageView))
            .placeholder(2131231066)
            .error(2131231017)
            .scale(Scale.FILL)
            .build()
        imageLoader.enqueue(request)
    }
}

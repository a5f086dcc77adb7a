/*
 * Holds a RenderScript blur bound to the given context and a fallback blur, both created once with
 * the transformer.
 */
package app.image.blur;

import android.content.Context;

import util.files.FileSystemPathBase;

public final class BlurTransformer extends FileSystemPathBase{

    public final RenderScriptBlur renderScriptBlur;
    public final FallbackBlur fallbackBlur = new FallbackBlur();


    public BlurTransformer(Context context){
        renderScriptBlur=new RenderScriptBlur(context);
    }
}

package app.image.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import util.files.FileSystemPathBase;

/**
 * Blurs bitmaps with RenderScript.
 */

public final class RenderScriptBlur extends FileSystemPathBase{
    public final Context context;

    public RenderScriptBlur(Context context){
        this.context=context;
    }

    //draws the input onto the output bitmap and blurs the output in place
    public final Bitmap blur(Bitmap inputBitmap,Bitmap outputBitmap){

        Paint paint=new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // With sampling at 1 the scale is 1/1, so the input is drawn at full size.
        float sampling=1F;
        Canvas canvas=new Canvas(outputBitmap);//draw on output Bitmap

        canvas.scale(1/sampling,1/sampling);
        // Drawn at 0,0, so an input larger than the output is clipped.
        canvas.drawBitmap(inputBitmap,0,0,paint);

        //detach the output bitmap from the canvas
        canvas.setBitmap(null);

        Allocation from=null;
        Allocation to=null;
        ScriptIntrinsicBlur intrinsicBlur=null;
        RenderScript renderScript=null;

        try{
            renderScript=RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            // The allocation wraps the output bitmap, so the blur works on the drawn copy and
            // inputBitmap is left unchanged.
            from = Allocation.createFromBitmap(renderScript,outputBitmap,Allocation.MipmapControl.MIPMAP_NONE,Allocation.USAGE_SCRIPT);
            to = Allocation.createTyped(renderScript,from.getType());

            // U8_4 means four bytes per pixel, as in ARGB_8888 bitmaps.
            intrinsicBlur = ScriptIntrinsicBlur.create(renderScript,Element.U8_4(renderScript));
            //before call the forEach on intrinsicBlur, we must do the steps below
            intrinsicBlur.setInput(from);
            // 25 is the largest radius ScriptIntrinsicBlur accepts; higher values throw.
            intrinsicBlur.setRadius(25);
            intrinsicBlur.forEach(to);
            to.copyTo(outputBitmap);
        }finally{
            if(from!=null){
                from.destroy();
            }
            if(to!=null){
                to.destroy();
            }
            if(intrinsicBlur!=null){
                intrinsicBlur.destroy();
            }
            // Only the context created above is released; other users' contexts stay.
            if(renderScript!=null){
                renderScript.destroy();
            }
        }

        return outputBitmap;
    }
}

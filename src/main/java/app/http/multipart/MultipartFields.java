/*
 * Adds one named part to a multipart builder, choosing how by the runtime type of the value. Files
 * and streams are wrapped in FileRequestBody, request bodies and ready-made parts are added as
 * they are, and any other value becomes a plain text field.
 */
package app.http.multipart;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import network.LogHelper;

import app.http.upload.FileRequestBody;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Okio;

import network.RequestInfo;

import media.ContentTypes;

/**
 * shared multipart fields
 */
public abstract class MultipartFields {

    public static void addMultipartPart(RequestInfo request, MultipartBody.Builder builder, String partName, Object part){
        String fileName=null;
        if(part instanceof File){
            File file=(File) part;

            // fileName starts as null, so the file's own name is always used.
            if(TextUtils.isEmpty(fileName))
                fileName=file.getName();

            // If the file is missing or cannot be read while the body is built, the error is
            // logged and the part is skipped, leaving the builder unchanged.
            try{

                FileRequestBody requestBody=new FileRequestBody(file);
                //just upload file
                builder.addPart(MultipartBody.Part.createFormData(partName,fileName,requestBody));
            }catch(FileNotFoundException e){
                //file not found , don't construct the file request body
               LogHelper.d(request,"File does not exist, will be ignored upload: "+partName+" = "+file.getPath());
            }catch(IOException e){
                LogHelper.e(request,e);
                LogHelper.d(request,"File stream reading failed and will be ignored upload: "+partName+" = "+file.getPath());
            }
            return;
        }else if(part instanceof InputStream){
            InputStream inputStream=(InputStream) part;
            // available() tells only what can be read without blocking, so the length is left
            // unknown: FileRequestBody reports -1 for 0.
            FileRequestBody requestBody=new FileRequestBody(Okio.source(inputStream),ContentTypes.STREAM,
                    partName,0);
            // A stream has no name, so its part is sent without a filename.
            builder.addPart(MultipartBody.Part.createFormData(partName,null,requestBody));
            return;
        }else if(part instanceof RequestBody){
            RequestBody requestBody=(RequestBody) part;
            // A FileRequestBody keeps the name it was built with. Other bodies are added without a
            // filename.
            if(requestBody instanceof FileRequestBody){
                fileName=((FileRequestBody) requestBody).fileName;
                builder.addPart(MultipartBody.Part.createFormData(partName,fileName,requestBody));
            }else{
                builder.addPart(MultipartBody.Part.createFormData(partName,null,requestBody));
            }
            return;
        }else if(part instanceof MultipartBody.Part){
            MultipartBody.Part multipartBody=(MultipartBody.Part) part;
            builder.addPart(multipartBody);
            return;
        }
        // Fallback for every other type, null included: String.valueOf turns a null part into the
        // text "null", and an Integer 5 into "5".
        builder.addFormDataPart(partName,String.valueOf(part));
    }
}

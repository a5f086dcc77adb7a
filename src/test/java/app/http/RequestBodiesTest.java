/*
 * Three Robolectric tests of the HTTP helpers. The first adds parts through
 * MultipartFields.addMultipartPart and writes the built form to a buffer; the second writes a JSON
 * body through ProgressRequestBody and reads its counters; the third resolves header values by
 * index through LazyHeaderValue.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.http.config.LazyHeaderValue;
import app.http.multipart.MultipartFields;
import app.http.upload.JsonRequestBody;
import app.http.upload.ProgressRequestBody;

import android.os.Looper;

import com.bratevik.overtime.ui.activity.AboutActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.file.Files;

import network.RequestInfo;
import network.ResponseHeaders;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Upload bodies as a multipart request builds them, upload progress, and the lazily parsed answer headers. */
@RunWith(RobolectricTestRunner.class)
public class RequestBodiesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void multipartCarriesFilesAndFieldsAndSkipsMissingFiles() throws Exception {
        // The '#' in the name must reach the filename parameter unchanged.
        File file = folder.newFile("note#1.txt");
        Files.write(file.toPath(), "hello".getBytes());
        RequestInfo request = new RequestInfo(null, "upload");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MultipartFields.addMultipartPart(request, builder, "file", file);
        // A file that does not exist adds no part, so four calls give three parts.
        MultipartFields.addMultipartPart(request, builder, "missing", new File(folder.getRoot(), "none.png"));
        MultipartFields.addMultipartPart(request, builder, "name", "计算");
        // available() tells only the first stream's 2 bytes of the 4
        MultipartFields.addMultipartPart(request, builder, "stream", new SequenceInputStream(new ByteArrayInputStream("ab".getBytes()), new ByteArrayInputStream("cd".getBytes())));
        MultipartBody multipart = builder.build();
        assertEquals(3, multipart.size());
        long declared = multipart.contentLength();
        Buffer sink = new Buffer();
        multipart.writeTo(sink);
        // The declared length must be unknown, -1, or match the bytes written; a stream part sized
        // by available() would declare too few.
        assertTrue(declared == -1 || declared == sink.size());
        String text = sink.readUtf8();
        // The non-ASCII field checks UTF-8 text, and "abcd" shows both joined streams were read to
        // their end.
        assertTrue(text.contains("filename=\"note#1.txt\"") && text.contains("hello") && text.contains("计算") && text.contains("abcd"));
    }

    @Test
    public void progressBodyCountsEveryByteItPassesOn() throws Exception {
        AboutActivity owner = Robolectric.buildActivity(AboutActivity.class).setup().get();
        JsonRequestBody json = new JsonRequestBody(new JSONObject().put("feedback", "计算错误"));
        ProgressRequestBody body = new ProgressRequestBody(new RequestInfo(owner, "upload"), json, owner);
        Buffer sink = new Buffer();
        body.writeTo(sink);
        // Idling the main looper runs anything the body posted there before the counters are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(json.json, sink.readUtf8());
        // bytesWritten equal to the wrapped body's length and lastPercent at 100 show every byte
        // passed on was counted once.
        assertEquals(json.contentLength(), body.bytesWritten);
        assertEquals(100, body.lastPercent);
    }

    @Test
    public void answerHeadersParseLazily() {
        ResponseHeaders headers = new ResponseHeaders(Headers.of("Cache-Control", "max-age=60", "Content-Type", "application/json"));
        // Index 0 yields the parsed Cache-Control and index 1 the Content-Type media type.
        assertEquals(60, ((CacheControl) new LazyHeaderValue(headers, 0).invoke()).maxAgeSeconds());
        assertEquals(MediaType.get("application/json"), new LazyHeaderValue(headers, 1).invoke());
        // A missing Content-Type header yields null, not an exception.
        assertEquals(null, new LazyHeaderValue(new ResponseHeaders(Headers.of()), 1).invoke());
    }
}

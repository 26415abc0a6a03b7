package app.cache.store;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import app.tracker.support.util.StringDecoder;

public class Downloader implements Callback {
    public static OkHttpClient client;
    public final String url;
    public final File file;
    public final Listener2 listener;

    public Downloader(String url, File target, Listener2 listener) {
        this.url = url;
        this.file = target;
        this.listener = listener;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }

        return client;
    }

    public static void download(Context context, String url, File target, Listener2 listener) {
        Request request = new Request.Builder().url(url).build();
        getClient().newCall(request).enqueue(new Downloader(url, target, listener));
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            File file = File.createTempFile(this.file.getName(), StringDecoder.decode(""), this.file.getParentFile());
            int expectedLength = null == listener ? 0 : listener.getExpectedLength();
            BufferedSink sink = Okio.buffer(Okio.sink(file));

            //note - make sure remote length is the same as local...
            BufferedSource source = response.body().source();
            if (expectedLength > 0) {
                sink.write(source, expectedLength);
            } else {
                sink.writeAll(source);
            }

            sink.close();
            response.close();

            if (expectedLength > 0 && expectedLength != file.length()) {
                file.delete();
                return;
            }

            if (null != listener && listener.verify(url, file)) {
                this.file.delete();
                file.renameTo(this.file);

                listener.onSuccess(url, this.file);
            }

            file.delete();
        }
    }

    public interface Listener2 {
        boolean verify(String url, File temp);

        int getExpectedLength();

        void onSuccess(String url, File file);
    }

}

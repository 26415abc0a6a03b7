package app.api.service.client.internal.scope;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.service.client.internal.scope.builder.Api;
import app.api.service.client.internal.scope.builder.Client;
import app.api.service.client.internal.scope.fragment.ConnectionData;

/** The entry to one API: builds its client once and runs calls against it when connected. */
public class ClientBase<O> {

    public final Context context;
    public final Api<O> api;
    public final O options;
    public final Settings settings;
    public Client client;

    public ClientBase(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /**
     * Connects the client on the settings' looper, then runs the call's operation with it and the
     * task's source; the task fails when the client cannot connect or the operation throws.
     */
    @SuppressWarnings("unchecked")
    public Task<Void> doWrite(ConnectionData call) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(settings.looper).post(() -> {
            if (client == null) {
                client = api.clientFactory.create(context, settings.looper, null, options, null, null);
            }
            Client connected = client;
            connected.connect(() -> {
                try {
                    call.operation.accept(connected, source);
                } catch (RuntimeException e) {
                    source.trySetException(e);
                }
            }, source::trySetException);
        });
        return source.getTask();
    }

    /** Where an API's calls run. */
    public static final class Settings {
        public static final Settings SETTINGS = new Settings(Looper.getMainLooper());

        public final Looper looper;

        public Settings(Looper looper) {
            this.looper = looper;
        }
    }
}

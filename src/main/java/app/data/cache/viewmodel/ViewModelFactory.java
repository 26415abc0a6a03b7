package app.data.cache.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.weldeza.common_data.data.source.TasksRepository;
import com.weldeza.common_data.viewmodel.BaseViewModel;

import app.tracker.support.util.StringDecoder;

/**
 * A [ViewModelProvider.Factory] that creates [BaseViewModel] instances and hands them the
 * [TasksRepository].
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final TasksRepository repository;

    public ViewModelFactory(final TasksRepository repository) {
        this.repository = repository;
    }

    // The factory over the app's repository: remote calls through RpcClient, queued calls kept locally.
    public static ViewModelFactory create(final android.content.Context context) {
        android.content.Context appContext = context.getApplicationContext();
        return new ViewModelFactory(TasksRepository.Companion.getInstance(appContext,
                new app.sync.bridge.rpc.service.client.RpcClient(appContext),
                app.sync.bridge.rpc.service.impl.QueuedRpcService.FACTORY.getInstance()));
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        try {
            T model = modelClass.newInstance();

            if (model instanceof BaseViewModel) {
                ((BaseViewModel) model).setRepository(this.repository);
                return model;
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception unchanged, including the checked ones from newInstance()
    @SuppressWarnings({"unchecked"})
    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }

}

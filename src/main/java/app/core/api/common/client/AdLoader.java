package app.core.api.common.client;

public interface AdLoader extends app.core.api.common.base.service.connection.LoadResult {
    void load(app.core.api.common.client.internal.LoadResult result);

    void refresh();
}

package server;

import java.util.Arrays;
import java.util.List;

/**
 * The one place where the replacement server's endpoints are registered: add a handler class here.
 */
final class Endpoints {
    static List<Endpoint> all() {
        return Arrays.asList(
                new EchoEndpoint(),
                new StatusEndpoint(),
                new BytesEndpoint(),
                new RecognitionEndpoint(),
                new ConfigEndpoint(),
                new ReportEndpoint(),
                new FilesEndpoint(),
                new VipEndpoint());
    }
}

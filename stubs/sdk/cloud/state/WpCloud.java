// Stand-in for the "wp" cloud SDK's state (sdk.cloud, not served): 0 = the cloud said no, 1 = yes, anything else =
// no answer yet. There is no such cloud here, so it never answers.
package sdk.cloud.state;

public final class WpCloud {
    private WpCloud() {
    }

    public static int getState() {
        return -1;
    }
}

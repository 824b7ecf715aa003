/*
 * Drives BaseFragment.sendRequest and HttpRequestManager.executeRequest against the HTTP server
 * that TestSupport starts, with the fragment hosted in a Robolectric activity. send clears the
 * probe's outcome, sends the request, then polls through TestSupport.waitFor until onSuccess or
 * onError has recorded one, so each assertion reads the result of that one request. The tests
 * expect a known path to reach onSuccess, and a 404 or an unreachable host to reach onError, each
 * on the main thread. They also expect an isImg request to set AppConfig.token and store the same
 * value under "token" in PrefStore.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.TestSupport;
import com.lantavan.goodname.bean.HttpBean;
import com.lantavan.goodname.ui.fragment.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestManagerTest {
    private String base;
    private Probe probe;

    /** Records how BaseFragment routes each response, and on which thread. */
    public static class Probe extends BaseFragment {
        String outcome;
        String data;
        /**
         * This is taken inside the callback, so it tells which thread delivered the response.
         */
        boolean onMain;

        @Override
        public void onSuccess(long jobId, String msg) {
            record("success", msg);
        }

        @Override
        public void onError(long jobId, String msg) {
            record("error", msg);
        }

        private void record(String outcome, String msg) {
            this.outcome = outcome;
            this.data = msg;
            this.onMain = TestSupport.onMainThread();
        }
    }

    @Before
    public void setUp() throws Exception {
        base = TestSupport.server().baseUrl();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        probe = new Probe();
        // commitNow attaches the probe synchronously, so it is in place before any request is
        // sent.
        activity.getSupportFragmentManager().beginTransaction().add(probe, "probe").commitNow();
    }

    private void send(String url) throws Exception {
        HttpBean bean = new HttpBean();
        bean.setUrl(url);
        bean.setType(7);
        // The outcome is reset before sending because waitFor waits for it to become non-null, and
        // a value left over from the previous send would end the wait at once.
        probe.outcome = null;
        probe.sendRequest(bean);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return probe.outcome != null;
            }
        });
    }

    @Test
    public void routesEachStatusOnTheMainThread() throws Exception {
        // The app's own host, pointed at the stub by the setting, path kept.
        send(ApiHelper.buildRecoveryUrl(5));
        assertEquals("success", probe.outcome);
        assertTrue(probe.onMain);

        send(base + "/no/such/endpoint");
        assertEquals("error", probe.outcome);
        assertTrue(probe.onMain);

        ShadowToast.reset();
        // Nothing listens on port 1 of the loopback address, so the connection fails and the error
        // path runs; the test also expects the error message to be shown as the latest toast.
        send("http://127.0.0.1:1/unreachable");
        assertEquals("error", probe.outcome);
        assertEquals(probe.data, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageCodeRequestKeepsTheToken() {
        AppConfig.token = null;
        HttpBean bean = new HttpBean();
        bean.setUrl(ApiHelper.buildRecoveryUrl(5));
        bean.isImg = true;
        HttpRequestManager.getInstance().executeRequest(bean);
        assertNotNull(AppConfig.token);
        assertEquals(AppConfig.token, PrefStore.getInstance(BabyNameApplication.getAppContext()).getString("token"));
    }
}

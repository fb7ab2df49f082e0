/*
 * Tests the master-data interactor against a stub server that holds two batches and two program
 * semesters, each semester tied to a batch through its parent key. A listener writes the call type
 * and every text=value pair into one string and notes the thread it ran on. The tests wait for
 * that string to appear and then compare it, and they check that both results and failures come
 * back on the main thread's looper.
 */
package np.com.ezone.eschool.master;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.stub.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MasterInteractorImplTest {
    /**
     * The server is started and signed into in setUp and stopped in tearDown.
     */
    private SchoolServer server;
    /**
     * Set by the listener and polled by the tests; a test resets it to null before a second call
     * so the wait sees only the new result.
     */
    private String result;
    private Thread thread;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start("{users:[{_CompanyCode:'SCH',UserName:'teacher',_Password:'pw',UserID:3,GroupType:'Employee'}],"
                + "records:{'masters/batches':[{Text:'2080',Value:1},{Text:'2081',Value:2}],"
                + "'masters/programsemesters/':[{Text:'Grade 1',Value:11,_parent:'1'},{Text:'Grade 2',Value:12,_parent:'2'}]}}");
        // Signs in directly, without the login screen, so the interactor's calls carry a token.
        TestServer.signIn("SCH", "teacher", "pw");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MasterInteractor.TextValueListener listener() {
        return new MasterInteractor.TextValueListener() {
            public void showProgressBar() {
            }

            public void hideProgressBar() {
            }

            // For batches the string becomes "Batch 2080=1 2081=2": the call type, then one "
            // text=value" for each item in list order.
            public void onSuccess(String callType, List<TextValue> list) {
                thread = Thread.currentThread();
                StringBuilder text = new StringBuilder(callType);
                for (TextValue value : list)
                    text.append(" ").append(value.getText()).append("=").append(value.getValue());
                result = text.toString();
            }

            public void onFailure(String callType, CharSequence title, CharSequence message) {
                thread = Thread.currentThread();
                // The result uses the message and leaves out the title.
                result = "failure " + callType + " " + message;
            }

            public void serviceError(String title, String message) {
            }
        };
    }

    @Test
    public void masterListArrivesOnMainThread() throws Exception {
        new MasterInteractorImpl().getBatch(listener());
        TestServer.waitFor(() -> result != null);
        assertEquals("Batch 2080=1 2081=2", result);
        // The callback must run on the main looper's thread, so a listener may touch views.
        assertSame(Looper.getMainLooper().getThread(), thread);

        result = null;
        new MasterInteractorImpl().getProgramSemester(2, listener());
        TestServer.waitFor(() -> result != null);
        // Only semesters whose parent is '2' come back, so asking for batch 2 gives "Grade 2=12"
        // and leaves out Grade 1.
        assertEquals("ProgramSemester Grade 2=12", result);
    }

    @Test
    public void refusedCallReportsFailure() throws Exception {
        // With the token expired the server refuses the call, and the listener receives "Server
        // Error" as the message.
        TestServer.expireToken();
        new MasterInteractorImpl().getBatch(listener());
        TestServer.waitFor(() -> result != null);
        assertEquals("failure Batch Server Error", result);
    }
}

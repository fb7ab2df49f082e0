package np.com.ezone.eschool;

import org.junit.After;
import org.junit.Before;

import np.com.ezone.eschool.stub.SchoolServer;

// a test against the sample school of stubs/data.json, served for each test anew
public abstract class SampleSchoolTest {
    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.startSample();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}

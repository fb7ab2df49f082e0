package np.com.ezone.eschool.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

import np.com.ezone.eschool.stub.SchoolServer;

/**
 * The start: runs the stub school server with stubs/data.json on this machine, starts the app's launcher activity
 * under Robolectric and prints the screen. With "COMPANY USER PASSWORD" as arguments it signs in and prints the dashboard.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        // The stub's addresses are put in system properties before the run, so the app under test
        // can reach it.
        SchoolServer server = SchoolServer.fromFile("stubs/data.json").start();
        System.setProperty("eschool.authUrl", server.authUrl());
        System.setProperty("eschool.resourceUrl", server.resourceUrl());
        // Any other number of arguments just prints the first screen.
        if (args.length == 3)
            System.setProperty("eschool.login", String.join("\n", args));
        Result result = new JUnitCore().run(Request.aClass(ScreenPrinter.class));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        // The exit status is 1 when ScreenPrinter failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

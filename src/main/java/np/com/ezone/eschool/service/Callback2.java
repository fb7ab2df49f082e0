/*
 * Provides an invoke() hook that does nothing unless a subclass overrides it.
 */
package np.com.ezone.eschool.service;

public class Callback2 {

    public void invoke(){

    }
}

/*
 * Holds a list of Library entries, read through getLibrary.
 */
package np.com.ezone.eschool.dashboard.model;

import java.util.List;

public class Libraries {

    private List<Library> library;

    public List<Library> getLibrary() {
        return library;
    }
}

/*
 * Pairs a file name with a location string in a plain object that has getters, setters and no JSON
 * key annotations.
 */
package np.com.ezone.eschool.model;

public class ReadyFileUpload {

    private String fileName;
    private String location;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}

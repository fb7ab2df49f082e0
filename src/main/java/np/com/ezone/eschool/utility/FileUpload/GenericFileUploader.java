package np.com.ezone.eschool.utility.FileUpload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class GenericFileUploader {
    public static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    private static final int PICK_FILE_REQUEST = 1;

    private Context context;
    private String selectedFilePath;

    public GenericFileUploader(Context context) {
        this.context = context;
    }

    // true when the files may be read; otherwise asks for the permission through the screen handed in, else the one that made this uploader
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;
        Context screen = context instanceof Activity ? context : this.context;
        if (screen instanceof Activity)
            ActivityCompat.requestPermissions((Activity) screen,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        return false;
    }

    public int getPickFileRequest() {
        return PICK_FILE_REQUEST;
    }

    public String getSelectedFilePath() {
        return selectedFilePath;
    }

    public void setSelectedFilePath(String selectedFilePath) {
        this.selectedFilePath = selectedFilePath;
    }
}

// Stand-in for the in-app update downloader library (not served): the callbacks of one download.
package downloadlistener;

import java.io.File;

public interface DownloadListener {
    void onStart();

    void onPause();

    void onResume();

    void onFailure(String reason);

    void onProgressUpdate(int percent, int downloadedSize, int totalSize);

    void onCompleted(File file);

    void onCancel();
}

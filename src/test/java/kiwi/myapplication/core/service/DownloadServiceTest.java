/*
 * Tests the upgrade path. UpgradeManager fetches the config from the server that RemoteConfigTest
 * starts and posts notification 10000 for a newer version; tapping it starts DownloadService,
 * which hands the URL to DownloadManager. The test then acts as the download manager: it writes
 * the file, moves the byte count and status, and checks the progress broadcasts and the install
 * intent. DownloadService2 fetches the apk itself, and with overlay drawing allowed it shows a
 * dialog whose positive button opens the unknown app sources setting. The work runs on other
 * threads, so every check waits with await.
 */
package kiwi.myapplication.core.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.RemoteConfigTest.await;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.RemoteConfigTest;
import unnamed.UpgradeIntents;
import unnamed.UpgradeManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The expected bytes; each downloaded copy must match them byte for byte.
     */
    private final byte[] apk = read(new File("stubs/standin/app.apk"));
    /**
     * Both services write here; the FileProvider URI checked below maps to this file.
     */
    private final File downloaded = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "upgrade.apk");

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            // Wrapped so the method can serve as a field initializer, which cannot throw checked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    private Intent awaitStartedActivity() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The array carries the popped intent out of the lambda, which cannot assign to a local.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private void assertInstallStarted() throws InterruptedException {
        Intent install = awaitStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install is given a FileProvider content URI for the downloaded file, not a file URI.
        assertEquals("content://kiwi.myapplication.files/downloads/upgrade.apk", install.getData().toString());
        assertArrayEquals(apk, read(downloaded));
    }

    @Before
    public void setUp() throws Exception {
        RemoteConfigTest.startStandIn();
        // FileProvider keeps the folders of the first app it served; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aNewerVersionPostsTheNoticeWhoseTapDownloadsThroughDownloadManagerAndInstalls() throws Exception {
        // The served version is newer, so once the config arrives a notice is posted.
        UpgradeManager.getInstance(app).requestConfigIfIdle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(nm).getNotification(10000) != null);
        Notification notice = shadowOf(nm).getNotification(10000);
        assertEquals("Version 1.1 is ready", notice.extras.getString(Notification.EXTRA_TEXT));

        shadowOf(app).clearStartedServices(); // the services MyApp starts
        notice.contentIntent.send();
        // The notice's pending intent only records the service start, so the test builds the
        // service from that intent.
        Intent started = shadowOf(app).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();

        // The test is the download manager: the size is unknown (-1) until the download starts.
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request[] request = new DownloadManager.Request[1];
        // The service enqueues off the main thread, so the request is awaited under the id the
        // service keeps.
        await(() -> (request[0] = manager.getRequest(DownloadService.getDownloadId(service))) != null);
        shadowOf(request[0]).setTotalSize(-1);
        assertEquals(started.getStringExtra("url"), shadowOf(request[0]).getUri().toString());
        assertEquals(Uri.fromFile(downloaded), shadowOf(request[0]).getDestination());
        // Reads the same URL the service asked for and writes the file that DownloadManager would
        // have written.
        try (InputStream in = new URL(started.getStringExtra("url")).openStream()) {
            Files.copy(in, downloaded.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Half the bytes with a known total must produce a progress broadcast carrying progress
        // and all.
        shadowOf(request[0]).setBytesSoFar(apk.length / 2);
        shadowOf(request[0]).setTotalSize(apk.length);
        await(() -> progress().size() > 0);
        assertEquals(apk.length / 2, progress().get(0).getLongExtra("progress", 0));
        assertEquals(apk.length, progress().get(0).getLongExtra("all", 0));
        // No install is started before the status turns successful.
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(request[0]).setBytesSoFar(apk.length);
        shadowOf(request[0]).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        assertInstallStarted();
    }

    private List<Intent> progress() {
        // Keeps only the app's sent broadcasts with the service's progress action.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "com.google.activity.gocle.progress".equals(intent.getAction())).collect(Collectors.toList());
    }

    @Test
    public void downloadService2FetchesTheApkFromTheServerAndInstalls() throws Exception {
        // The start intent comes from UpgradeIntents.createDefault; the service downloads the file
        // itself, with no DownloadManager step.
        Robolectric.buildService(DownloadService2.class, UpgradeIntents.createDefault(app)).create().startCommand(0, 1);
        assertInstallStarted();
        // Exactly one apk request, so the file was fetched once.
        assertEquals(1, RemoteConfigTest.requests("/app.apk"));
    }

    @Test
    public void whereInstallsAreNotAllowedADialogOffersTheirSetting() throws Exception {
        // Overlay drawing allowed is the case in which the service shows its dialog instead of
        // starting the install.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(DownloadService2.class, UpgradeIntents.createDefault(app)).create().startCommand(0, 1);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(app).getNextStartedActivity().getAction());
    }
}

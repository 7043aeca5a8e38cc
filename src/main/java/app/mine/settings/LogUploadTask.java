/*
 * Starts a log upload from the about-us screen. It shows a loading dialog, zips the app's external
 * log folder into a file named after the user and the time, and queues the zip for the COS upload
 * manager on a background pool. Each step is reported to a LogUploadProgressHandler as a code and
 * message. A zip error reports 999 and a missing folder reports 998, and both close the dialog.
 */
package app.mine.settings;

import android.os.AsyncTask;

import app.renvarex.COSManager;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;
import kotlin.jvm.functions.Function0;
import logupload.LogUploadCallback;
import logupload.ZipUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import userdata.UserSession;

import java.io.File;
import java.io.IOException;

public final class LogUploadTask extends Lambda implements Function0 {

    public final AboutUsActivity activity;

    public LogUploadTask(AboutUsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LoadingWeakReference loadingDialog = LoadingViewKt.loadingDialog(this.activity, "开始上传日志,请勿关闭当前页面,等待上传完成");
        loadingDialog.show();
        // The handler is later also passed to LogUploadCallback for the background upload.
        LogUploadProgressHandler logUploadProgressCallback = new LogUploadProgressHandler(this.activity, loadingDialog);
        AboutUsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        File externalFilesDir = activity.getExternalFilesDir("");
        com.blankj.utilcode.util.LogUtils.d(new Object[]{externalFilesDir != null ? externalFilesDir.listFiles() : null});
        logUploadProgressCallback.invoke(new Pair(0, "开始准备上传"));
        File dir = activity.getExternalFilesDir("log");
        // getExternalFilesDir returns null when shared storage is not available; then nothing is
        // zipped and code 998 ends the dialog.
        if (dir != null) {
            File sourceFile = new File(dir.getAbsolutePath());
            LoginUserInfoBean loginUser = UserSession.Companion.getState().getLoginUserInfo();
            UserInfoBean userInfo = null;
            if (loginUser != null) {
                userInfo = loginUser.getUserInfo();
            }
            Integer userId = userInfo != null ? Integer.valueOf(userInfo.getUser_id()) : null;
            String nickName = userInfo != null ? userInfo.getNick_name() : null;
            long currentTimeMillis = System.currentTimeMillis();
            // A logged-in user 42 named Ann at millis 5000 gives 42_Ann_5000.zip; with no user
            // info both parts append as null, giving null_null_5000.zip.
            String fileName = new StringBuilder().append(userId).append("_")
                    .append(nickName).append("_").append(currentTimeMillis).append(".zip").toString();
            File backupDir = dir.getParentFile();
            // The zip is written beside the log folder, in its parent; only a folder with no
            // parent gets the zip inside it.
            File zipParent = backupDir != null ? backupDir : dir;
            File targetDir = new File(text.Strings.concat(zipParent.getAbsolutePath(), "/", fileName));
            try {
                ZipUtils.zip(sourceFile, targetDir);
                logUploadProgressCallback.invoke(new Pair(1, "创建zip文件成功"));
                COSManager manager = COSManager.UploadManagerHolder.INSTANCE;
                LogUploadCallback logUploadCallback = new LogUploadCallback(logUploadProgressCallback);
                // The upload runs on the shared AsyncTask pool, so this method returns right after
                // queuing it.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new app.renvarex.LogUploadTask(manager, targetDir, logUploadCallback));
            } catch (IOException x) {
                x.printStackTrace();
                String it = x.getMessage();
                // A null exception message becomes an empty string, so the handler always logs
                // non-null text.
                if (it == null) {
                    it = "";
                }
                logUploadProgressCallback.invoke(new Pair(999, it));
            }
        } else {
            logUploadProgressCallback.invoke(new Pair(998, "没有日志文件"));
        }
        return Unit.INSTANCE;
    }
}

package com.ralbemex.custom.utility;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.ralbemex.custom.CustomConfig;

import java.io.File;

public class Downloader {
    private String TAG = "DownloadApk";
    private boolean isLoadingProgress = false;
    private String downloadUrl = null;
    int downloadId;
    private String downloadMessage = "Downloading...";
    private String lastMessage = "Finishing...";
    private String MessageError = "Error: Try Again";
    private String MessageSuccess = "Update Done";
    // The app's own files folder: no other app can swap the APK before it is installed.
    private String PATH;
    private String FileName = "app-debug.apk";
    @SuppressLint("StaticFieldLeak")
    private Context context;
    private ProgressDialog progressDialog;

    public Downloader setApkUrl(String value) {
        downloadUrl = value;
        return this;
    }

    public Downloader(Context activity) {
        PATH = activity.getFilesDir() + "/Download/";
        if (CustomConfig.mainApp != null) {
            if (isLoadingProgress && progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(downloadMessage);
                progressDialog.setIndeterminate(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        }
    }

    public void StartDownload() {
        if (downloadUrl == null)
            return;

        File fileSource = new File(new File(PATH), FileName);
        if (fileSource.exists()) {
            fileSource.delete();
        }
        downloadId = PRDownloader.download(downloadUrl, PATH, FileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Installer installer = new Installer(CustomConfig.mainApp.getApplicationContext());
                        installer.install(PATH, FileName);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                    }
                });
    }


}

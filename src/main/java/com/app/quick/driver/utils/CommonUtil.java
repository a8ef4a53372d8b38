/*
 * Static helpers that probe device capabilities and run small one-off actions. They cover camera
 * and microphone checks that open and release the hardware, a storage write probe, direct dialing
 * and playing a bundled sound. Each call acquires and releases its own resources, so the methods
 * share no state and can be called in any order. DMPermissions uses the camera and microphone
 * probes as its fallback below API 23.
 */
package com.app.quick.driver.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.io.File;

public class CommonUtil {

    /**
     * Measuring with UNSPECIFIED on both axes lets the view report its natural size, so
     * getMeasuredWidth and getMeasuredHeight are usable afterwards, even before layout.
     */
    public static void measureWidthAndHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * 判断相机是否可用
     */
    public static boolean checekCamera() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            // The probe opens the default camera and writes its own parameters back. Any exception
            // on the way, including one caused by open returning null, marks the camera as
            // unusable.
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false; //不能使用
        }
        // The camera is released at once so the probe does not keep holding it. A failure in
        // release does not change the answer, because both paths return canUse.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return canUse;
            }
        }
        return canUse;
    }

    /**
     * 判断录音权限
     */
    public static boolean checkRecorderPermission() {
        // 音频获取源
        int audioSource = MediaRecorder.AudioSource.MIC;
        // 设置音频采样率，44100是目前的标准，但是某些设备仍然支持22050，16000，11025
        int sampleRateInHz = 44100;
        // 设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
        int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        // 音频数据格式:PCM 16位每个样本。保证设备支持。PCM 8位每个样本。不一定能得到设备支持。
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // 缓冲区字节大小
        int bufferSizeInBytes = 0;
        // The minimum buffer for 44100 Hz stereo 16-bit PCM is what sizes the recorder.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                    channelConfig, audioFormat, bufferSizeInBytes);
            audioRecord.startRecording();
        } catch (IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        // If the recorder could not be made (e.g. stereo unsupported, so the buffer size is an error
        // value) or startRecording did not reach RECORDSTATE_RECORDING, the microphone is treated as
        // unavailable.
        if (audioRecord == null) {
            return false;
        }
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            return false;
        }
        //检查是否在录音
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        // Reading 1024 bytes is the final test. A count of zero or less, which includes
        // ERROR_INVALID_OPERATION, is treated as no microphone access.
        int audioRecordStatus = audioRecord.read(buffer, 0, bufferSize);
        if (audioRecordStatus == AudioRecord.ERROR_INVALID_OPERATION ||
                audioRecordStatus <= 0) {
            audioRecord.release();
            return false;
        }
        // If recording has already stopped, only release is needed before reporting success.
        // Otherwise the recorder is stopped first and then released.
        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
            audioRecord.release();
            return true;
        }
        audioRecord.stop();
        audioRecord.release();
        return true;
    }

    /**
     * 判断写入权限
     */
    public static boolean perissionWrite() {
        // Write access is probed by creating a fixed folder and a log file on external storage.
        // False is returned only when one of these steps throws.
        String path = "/sdcard/exampleco/";
        String logName = "log.txt";
        try {
            File filePath = new File(path);
            if (!filePath.exists()) {
                filePath.mkdir();
            }
            File fileLog = new File(path + logName);
            if (!fileLog.exists()) {
                fileLog.createNewFile();
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 去设置中开启权限
     */
    public static void gotoPermissionSettings(Context context) {
        PermissionSettingPage.start(context, true);
    }

    /**
     * 拨打电话（直接拨打电话）
     *
     * @param phoneNum 电话号码
     */
    public static void callPhone(Activity activity, String phoneNum) {
        // ACTION_CALL dials at once without showing the dialer and needs CALL_PHONE. Without that
        // grant the method returns silently and nothing is started.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * 播放音频
     */

    public static void palyVoice(Activity activity) {
        try {
            // Plays the bg.wav asset once, with a new MediaPlayer for each call. Because prepare
            // is synchronous, start can follow directly, and any failure is only logged.
            AssetFileDescriptor fileDescriptor = activity.getAssets().openFd("bg.wav");
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openRawMusicS() {
    }
}

/*
 * Keeps one UserModel on disk in the app's private file user.dat using Java serialization.
 * saveObject writes over that file, openUserInfoResponseParam reads it back, and deleteUserInfo
 * removes it. All three reach the file through MyApplication.getInst, so that instance must exist
 * before any of them is called.
 */
package com.app.quick.user;

import android.content.Context;

import com.app.quick.base.MyApplication;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SaveObjectTool {
    private static final String USER_INFO = "user.dat";//用户信息

    /**
     * 保存用户信息
     */
    public static void saveObject(UserModel user) {
        MyApplication application = MyApplication.getInst();
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            // MODE_PRIVATE replaces any earlier contents, so only the latest saved user is kept.
            // Any failure while opening or writing is printed and swallowed, so callers get no
            // sign that the save failed.
            fileOutputStream = application.openFileOutput(USER_INFO, Context.MODE_PRIVATE);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(user);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取用户信息
     */
    public static UserModel openUserInfoResponseParam() {
        MyApplication application = MyApplication.getInst();
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        UserModel result;
        try {
            fileInputStream = application.openFileInput(USER_INFO);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // Any failure here returns null, so null means no usable saved user. That includes a
            // missing file, an unreadable stream, or a stored object that is not a UserModel.
            result = (UserModel) objectInputStream.readObject();
        } catch (Exception e) {
            // The finally block still runs after this return and closes whichever streams were
            // opened.
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 删除用户信息
     */
    public static void deleteUserInfo() {
        // deleteFile returns false when there is no file. That result is ignored, so deleting with
        // nothing saved has no effect.
        MyApplication.getInst().deleteFile(USER_INFO);
    }
}

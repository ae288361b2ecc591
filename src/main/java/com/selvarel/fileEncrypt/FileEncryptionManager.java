/*
 * Lazily creates one process-wide FileEncryption backed by AesFileEncryption with a fixed key
 * string, using double-checked locking on a volatile field. If building the cipher throws, the
 * error is printed and getFileEncryption returns null for the life of the instance.
 */
package com.selvarel.fileEncrypt;

public class FileEncryptionManager {
    private static volatile FileEncryptionManager INSTANCE;
    private FileEncryption mFileEncryption;
    public static boolean ocrPicFormat = true;
    public static FileEncryptionManager getInstance(){
        if(INSTANCE == null){
            synchronized(FileEncryptionManager.class){
                if(INSTANCE == null){
                    INSTANCE=new FileEncryptionManager();
                }
            }
        }
        return INSTANCE;
    }

    private FileEncryptionManager(){
        try {
            mFileEncryption = new FileEncryption(new AesFileEncryption("YOUR_FILE_ENCRYPTION_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FileEncryption getFileEncryption(){
        if(mFileEncryption!=null){
            return mFileEncryption;
        }
        return null;
    }
}

/*
 * Keeps HTTP responses on disk in a DiskLruCache, keyed by the MD5 hex of the URL, with two values
 * per entry: an 8-byte write timestamp and the body. beginWriteCache stamps the time and returns a
 * CacheWriter; the caller writes the body, calls commit, then endWriteCache, and closing an
 * uncommitted writer aborts the edit. beginReadCache checks the stored time against the allowed
 * age before returning a CacheReader, which must be closed with endReadCache to release its
 * snapshot. A process-wide instance is created by initCache under the app cache directory and
 * fetched with defaultCache.
 */
package com.sf.network.http.cache;

import android.content.Context;
import android.text.TextUtils;

import com.jakewharton.disklrucache.DiskLruCache;
import com.sf.network.http.utils.Utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * 	    磁盘缓存实现， 使用DiskLruCache 实现
 *      1：默认缓存文件夹 DEFAULT_CACHE_DIR， 数据默认缓存在这里，如果有问题，请修改文件夹路径
 *      2：默认缓存文件大小DEFAULT_MAX_CACHE_SIZE =10m, 磁盘缓存大于10M，自动删除最老的缓存
 *		3：beginWriteCache 接口开始缓存数据， 缓存数据完毕需要调用 endWriteCache 接口
 *		4：beginReadCache 读取缓存数据，读取缓存数据完毕需要调用 endReadCache 接口
 *		5：缓存写入时间存放在cache的index INDEX_CACHE_TIME 中，大小为8字节，单位为毫秒
 *		6：initCache 接口是初始化接口，需要在调用前 初始化， 如果调用失败了，不影响其他功能
*/
 
public final class ResponseCache {

	static final long DEFAULT_MAX_CACHE_SIZE	= 10 * 1024 * 1024; 
	/**
	 * Value slot 0 of each entry holds the write time, slot 1 holds the body, and INDEX_COUNT
	 * matches the 2 passed to DiskLruCache.open.
	 */
	static final int INDEX_CACHE_TIME = 0;
	static final int INDEX_CONTENT = 1;
	static final int INDEX_COUNT = 2;
	static final String TAG = "ResponseCache";
	
	static String DEFAULT_CACHE_DIR = null;
	
	public static class CacheReader implements Closeable {
		
		private InputStream  instream;
		private DiskLruCache.Snapshot snapShot;
		private Throwable    error;
		private long cacheTime; //缓存写入时间
		
		public long getCacheTime() {
			return cacheTime;
		}
		/**
		 * Failures are not thrown from the constructor but kept in error. beginReadCache checks
		 * that field, and read rethrows it. If the timestamp read fails, instream is never opened.
		 */
		public CacheReader(DiskLruCache.Snapshot snapShot){
			this.snapShot = snapShot;
			InputStream cacheistream = null;
			 
			try {
				cacheistream = snapShot.getInputStream(INDEX_CACHE_TIME);
				byte[] data = new byte[8];
				cacheistream.read(data);
				this.cacheTime = ResponseCache.bytesToLong(data);
			} catch (Exception e) {   
				this.error = e;
				return ;
			} finally {
				if (cacheistream != null) {
					Util.closeQuietly(cacheistream);
				}
			}
			try {
			    this.instream = snapShot.getInputStream(INDEX_CONTENT);
			} catch (Exception e) {
				e.printStackTrace();
			    this.error = e;
			}
		}

		/**
		 * Once a read fails, the stream is closed and every later call rethrows the same stored
		 * error.
		 */
		public int read(byte [] data) throws Throwable
		{
			if ( error != null) {
				throw error;
			}
			try{
				return instream.read(data);
			}catch(Exception e) {
				error = e;
				Util.closeQuietly(instream);
				throw error;
			}
		}
	 
		@Override
		public void close() throws IOException {
			if(snapShot != null) {
				snapShot.close();
			}
		}
		
	} 
	
  	public static class CacheWriter implements Closeable {
		private OutputStream ostram;
		private Throwable error;
		private String url;
		private DiskLruCache       cache;
		private DiskLruCache.Editor editor;
		private boolean committed = false;
		/**
		 * Guards removeEntry so that repeated failures remove the entry only once. The url field
		 * holds whatever key the creator passed, which from beginWriteCache is already the MD5
		 * key.
		 */
		private boolean entryRemoved = false;
		
  		public CacheWriter(DiskLruCache.Editor editor, DiskLruCache cache , String url){
  			this.editor = editor;
			this.cache = cache;
  			this.url = url;
  			try{
	 	        this.ostram =  editor.newOutputStream(INDEX_CONTENT);
	 	    } catch(IOException e) {
	 	    	error = e;
	 			removeEntry();
				e.printStackTrace();
	 	        return;    
	 	    }
  		}
  		
  		private void removeEntry() {
  			if(entryRemoved) return;
  			try{
  				cache.remove(url);
  			}catch(Exception e) {}
  			entryRemoved = true;
  		}
  		
  		public void write(byte [] data,int start,int count){
  			if(error != null){
				removeEntry();
				return;
			}
  			try {
 				ostram.write(data,start,count) ;
			} catch (Exception e) {
				error = e;
				removeEntry();
				Util.closeQuietly(ostram);
			}
  		}
  		
  		/**
  		 * Commits only if no write failed. On a failed write nothing is committed, and close later
  		 * aborts the editor.
  		 */
  		public void commit(){
  			if ( ostram != null ) {
  				try{
  					ostram.flush();
  				}catch(Exception e){}
	  			Util.closeQuietly(ostram);
				ostram = null;
  			}
 	        
	        if ( editor != null ){
    			if(error!= null){
  	  	        }else{
	  	  	        try{ 
		  	  	        editor.commit();
		  	  	        committed = true;
	  	  	        }catch(Exception e){}
  	  	        }  
	        }
  	 		
  		}
  		
		@Override
		public void close() throws IOException {
			if(ostram != null) {
	  			try{
	  				ostram.flush();
	  			}catch(Exception e){}
	 			Util.closeQuietly(ostram);
			}
 			// An editor that was never committed is aborted, so calling endWriteCache without
 			// commit discards the whole entry.
 			if(editor != null && !committed) {
 				editor.abort();
			}
		}
  	};

	public  void setupCache(Context context, File directory, long maxSize) throws IOException
	{ 
		if(  maxSize <= 0) { maxSize = DEFAULT_MAX_CACHE_SIZE; }
				
    	// The app version code is the cache version, and DiskLruCache discards existing entries
    	// when it changes. The 2 is the number of values per entry.
    	mCache = DiskLruCache.open(directory, Utils.getAppVersionCode(context), 2 ,maxSize);
	}

	private DiskLruCache mCache ;
	
	public static byte[] longToBytes(long x) {
        // ByteBuffer is big-endian by default, so bytesToLong reads back exactly what longToBytes
        // wrote.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(x);
        return buffer.array();
    }
	
	public static long bytesToLong(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return buffer.getLong();
    }
	
	private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	
  	private static String bytesToHexString(byte[] bytes) {
    	char[] digits = DIGITS;
    	char[] buf = new char[bytes.length * 2];
    	int c = 0;
    	for (byte b : bytes) {
      		// The mask undoes sign extension. For example, byte 0xAB (-85) gives high nibble 0xa
      		// ('a') and low nibble 0xb ('b'), so the 16 MD5 bytes become 32 lowercase hex chars
      		// that DiskLruCache accepts as a key.
      		buf[c++] = digits[(b >> 4) & 0xf];
      		buf[c++] = digits[b & 0xf];
    	}
    	return new String(buf);
  	}

	private String uriToKey(String uriString){
	 	  
		try {
		    MessageDigest digest = MessageDigest.getInstance("MD5");
		    byte[] md5bytes = digest.digest(uriString.getBytes("UTF-8"));
		    return bytesToHexString(md5bytes);
		} catch (NoSuchAlgorithmException e) {
		    throw new AssertionError(e);
		} catch (UnsupportedEncodingException e) {
		    throw new AssertionError(e);
		}
	}
	
	
   	public void removeCache(String uriString){
   		 if(TextUtils.isEmpty(uriString)) return;
		 if(null == mCache )   return;
		 try {
			String key = uriToKey(uriString);
			mCache.remove(key);
		} catch (Exception e) { 
			e.fillInStackTrace();
		}
   	}
	
	public CacheWriter beginWriteCache(String uriString, long expiredMillis) {
		
 		if(TextUtils.isEmpty(uriString)) return null;
 		String key = uriToKey(uriString);
 		// Only zero disables writing. The expiry value is not stored, so the allowed age is
 		// decided later by the reader's validCacheMillis.
 		if(  expiredMillis == 0) return null;
 		if(TextUtils.isEmpty(key)) return null;
		if(null == mCache )   return null;
 		DiskLruCache.Editor editor = null;
 		OutputStream timeOstram = null;
		try {
			// Any old entry is removed first. If edit still returns null, the next line throws
			// inside the try and the method returns null.
			mCache.remove(key);
			editor = mCache.edit(key); 
			timeOstram =  editor.newOutputStream(INDEX_CACHE_TIME);
			// The time is stamped at the start of the write, so the body's age counts from when
			// writing began.
			timeOstram.write(longToBytes(System.currentTimeMillis()));
			timeOstram.flush();
			return new CacheWriter(editor,mCache,key);
		} catch (Exception e) {
			e.printStackTrace();  
			if(editor != null){
				try{
					editor.abort();
				}catch(Exception ignored){}
			}
		} finally { 
			if(timeOstram != null){
				Util.closeQuietly(timeOstram);
			}
			// 关闭失败不影响功能
		}
	    return null;
	}

    public  void endWriteCache(CacheWriter writer){
		if(  writer == null)  return ;
    	Util.closeQuietly(writer);
    }
    
    public CacheReader beginReadCache(String uriString, long validCacheMillis){
    	
 		if(TextUtils.isEmpty(uriString)) return null;
 		String key = uriToKey(uriString);
 		if(  validCacheMillis == 0) return null;
 		if(TextUtils.isEmpty(key)) return null;
		if(null == mCache )   return null;
  		try {
			DiskLruCache.Snapshot snapshot = mCache.get(key);
			if(snapshot == null) return null;
	    	CacheReader cacheReader = new CacheReader(snapshot);
	    	if(cacheReader.error != null) {
	    		Util.closeQuietly(cacheReader);
	    		mCache.remove(key);
	    		return null;
	    	}
 	    	// 时间无效
	    	long infoCacheTime = cacheReader.getCacheTime();
	    	long currentTime = System.currentTimeMillis();
	    	// The entry stays valid for validCacheMillis after it was stamped. For example,
	    	// stamped at 1000 with 500 allowed, a read at 1600 exceeds 1500 and removes the entry.
	    	// A stamp in the future, such as after the clock was set back, is removed too.
	    	if(currentTime  >  infoCacheTime + validCacheMillis ){
	    		Util.closeQuietly(cacheReader);
	    		mCache.remove(key);
	    		return null;
	    	}else if(currentTime < infoCacheTime) {
	    		Util.closeQuietly(cacheReader);
	    		mCache.remove(key);
	    		return null;
	    	}
	    	return cacheReader;
		} catch (Exception e) { 
			e.printStackTrace();
		}

    	return null;
    }
    
    public void endReadCache(CacheReader cacheReader){
		if(cacheReader == null ) return ;
		Util.closeQuietly(cacheReader);
    }

    public void clearCache(){
		if(mCache != null) {
			try {
				// delete closes the DiskLruCache and removes its files. Later gets, edits and
				// removes then throw inside their try blocks, so the begin methods return null.
				mCache.delete();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
    }
    
	  private static ResponseCache sDefaultCache;
		
	/**
	 * Failures are swallowed, so defaultCache stays null and callers must check for null. Repeated
	 * calls after a success do nothing.
	 */
	public static final synchronized void initCache(Context context){
	  	if ( sDefaultCache == null) {
			try {
				sDefaultCache = newDefaultCache(context);
			} catch ( Exception e) {
	 		}
	  	} 
	}
	public static final synchronized ResponseCache defaultCache(){
		return sDefaultCache ;
	}
	public volatile int hitCount;
	public volatile int missCount;
	private static ResponseCache newDefaultCache(Context context) throws IOException {
	  	ResponseCache cache = new ResponseCache();
		DEFAULT_CACHE_DIR = new File(context.getCacheDir(), "http_cache").getPath();
		// A size of 0 makes setupCache fall back to DEFAULT_MAX_CACHE_SIZE, which is 10485760
		// bytes.
		cache.setupCache(context, new File(DEFAULT_CACHE_DIR), 0);
		return cache;
	}	
	
	/**
	 * Until setupCache succeeds, every begin method returns null and removeCache does nothing.
	 */
	public ResponseCache() {
		mCache = null;
	}
	
}

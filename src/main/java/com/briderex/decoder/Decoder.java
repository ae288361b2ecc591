/*
 * Wraps a native barcode-decoding library, loaded in a static block, behind one process-wide
 * instance whose public methods mostly forward to private native calls. getInstance creates the
 * object once and runs native encryption setup when Utility.getIMEI returns a value. initLicense
 * must come next: it checks the license and creates the native decoder for a frame size, which
 * also installs default time limits and symbology flags. Decoding runs only after
 * enableDecoding(true). The region fields are shared inclusive pixel bounds, and regionMode picks
 * between decoding the whole frame with a region of interest (7) or cropping to that region first
 * (8).
 */
package com.briderex.decoder;

import android.content.Context;
import android.util.SparseIntArray;

import com.seuic.ddscanner.activate.DecodeEngine;
import com.seuic.ddscanner.activate.Utility;
import com.seuic.ddscanner.util.ImageUtils;
import com.seuic.ddscanner.util.LogUtils;
import com.seuic.ddscanner.util.StringUtils;

import java.util.ArrayList;

/**
 * This class implements the interface to all functions that are required to decode images.
 */
public class Decoder {

	/**
	 * Frame size stored by initFsaDecoder; the multi and single decode overloads use these values,
	 * not a size from the caller.
	 */
	private int           width             = 0;
	private int           height            = 0;
	/**
	 * Inclusive region bounds shared by every decode path; initFsaDecoder resets them to the full
	 * frame, so 640x480 gives 0, 0, 639, 479, and setImageRoi narrows them.
	 */
	private int           left              = 0;
	private int           top               = 0;
	private int           right             = 0;
	private int           bottom            = 0;
	private Context       context           = null;
	/**
	 * Starts false, so every decode overload returns null until enableDecoding(true) is called.
	 */
	private boolean       decoderEnabled    = false;
	/**
	 * Only checkSymbology uses this list; it stays null until initFsaDecoder succeeds.
	 */
	private ArrayList<String> symbologyList = null;  
	/**
	 * Mirrors the 0/1 state of each symbology id set through this class; it is null until
	 * initFsaDecoder succeeds, so getSymbologyValue falls into its catch and returns -1 before
	 * then.
	 */
	private SparseIntArray    mSymbologyArray = null;
	/**
	 * Read and written only under the Decoder.class lock.
	 */
	private static volatile Decoder instance = null;
	/**
	 * Last level sent through setSecurityLevel; the initial 2 matches the level that
	 * setDecoderDefaults applies.
	 */
	private int securityLevel = 2;
	// 7 = 整幅图像内按ROI解码, 8 = 先剪切再解码
	private int regionMode = 7;

	//加载so库文件
	static {
		// Loads the native library so the native methods below resolve; this runs once, when the
		// class is first initialized.
		try {
			System.loadLibrary("asdi");
		} catch (Exception ex) {
			LogUtils.e("load so error");
		}
	}

	private Decoder(Context con) {
		LogUtils.d("version:2.1.7");
		try {
			context = con;
			// Native encryption setup runs only when a device identifier is available; otherwise
			// the object is still created and initLicense later refuses to open.
			if (Utility.getIMEI(con) != null)
				InitEncrypt(con);
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	/**
	 * @return Decoder Single instance Decoder
	 * */
	public static Decoder getInstance(Context con) {
		// The context from the first call is kept; later calls return the same object and ignore
		// their argument.
		synchronized (Decoder.class) {
			if (instance == null)
				instance = new Decoder(con);
			return instance;
		}
	}

	/**
	 * 初始化解码器
	 * @param width
	 * @param height
	 * @return boolean
	 */
	private boolean initFsaDecoder(int width, int height) {
		this.width = width;
		this.height = height;
		left = 0;
		top = 0;
		right = width - 1;
		bottom = height - 1;
		// A return of 1 is treated as success; any other value is logged and reported as false.
		int ret = InitDecoder(width, height);
		LogUtils.d("initDecoder:" + ret);
		if (ret == 1) {
			setDecoderDefaults();
			symbologyList = new ArrayList<String>();
			ret = 1;
		} else {
			LogUtils.e("init Decoder failed: " + ret);
			ret = 0;
		}

		if (ret == 1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 初始化许可并创建解码器
	 * @param width
	 * @param height
	 * @return boolean
	 */
	public boolean initLicense(int width, int height) {
		// Steps run in order: device-id check, Disconnect, license check, activation and date
		// check when needed, then creation of the decoder.
		LogUtils.trace();
		//初始化时判断imei/andriod id号
		if (Utility.getIMEI(context) == null) {
			LogUtils.e("open failed,device without imei or android id!");
			return false;
		} else {
			LogUtils.d("device info:" + Utility.getIMEI(context));
		}

		try {
			Disconnect();
			int licenceResult = isTheLicenseVaild();
			// Without a valid license an activation is started, the license is not checked again,
			// and the date check alone decides whether initialization goes on.
			if (licenceResult != 1) {
				LogUtils.d("license is not valid!");
				// we do not have a valid license. check hardware and date
				DecodeEngine.startImmediatelyActivate(context);
				if (!Utility.isValidDate()) {
					LogUtils.e("date is not valid ");
					return false;
				}
			}
			return initFsaDecoder(width, height);
		} catch (Exception e) {
			LogUtils.e(e);
		}
		return false;
	}
	/**
	 * 是否允许解码
	 * @param decoderEnabled
	 */
	public void enableDecoding(boolean decoderEnabled) {
		this.decoderEnabled = decoderEnabled;
	}
	
	/**
	 * 判断解码功能是否启用
	 * @return decoderEnabled
	 */
	public boolean isDecodingEnabled() {
		return decoderEnabled;
	}

	/**
	* 断开单例解码器的连接
	*/
	public static void destroyInstance() {
		LogUtils.trace();
		// Only disconnects; instance stays set, so getInstance later returns the same object and
		// initLicense is needed before decoding again.
		synchronized (Decoder.class) {
			try {
				if (instance != null) 
					instance.Disconnect();
			} catch (Exception e) {
				LogUtils.e(e);
			}
		}
	}


	/**
	* 设置解码器的默认参数
	*/
	private void setDecoderDefaults() {
		// Defaults: each search is limited to 200 ms and the whole attempt to 400 ms.
		SetDecodeSearchLimit(200); // Set the single search time to 200ms
		SetDecodeAttemptLimit(400); // Set the decoding time to 400ms; the time includes two single searches
		
		mSymbologyArray = new SparseIntArray();
		// All ids 1 through 53 are disabled and recorded as 0 first, so after the enables below
		// exactly ids 3, 4, 10, 15, 17 and 19 are on.
		for (int i = 1; i <=53; i++) {
			mSymbologyArray.put(i, 0);
			DisableSymbology(i);
		}

		mSymbologyArray.put(3, 1);
		mSymbologyArray.put(4, 1);
		mSymbologyArray.put(10, 1);
		mSymbologyArray.put(17, 1);
		mSymbologyArray.put(19, 1);
		mSymbologyArray.put(15, 1);

		EnableSymbology(3);
		EnableSymbology(4);
		EnableSymbology(10);
		EnableSymbology(17);
		EnableSymbology(19);
		EnableSymbology(15);

		setDecoderConfig(DecoderTagConfig.TAG_C128_SECURITY_LEVEL, 2); //0=no check, 1=check 1 char (default), 2=check 2 chars
		//设置是否采用短切区域(宁收空无错，不收有可能错)
		setDecoderConfig(DecoderTagConfig.TAG_C128_SHORT_MARGIN, 0); //Set whether to use short margin (0=long, 1=short) when only the right margin is damaged (default=long)
		setDecoderConfig(DecoderTagConfig.TAG_C128_DAMAGE_IMPROVE, 1);       //Enable the enhanced decoding capability when the code is damaged. (0=disable (default), 1=enable)
	}

	/**
	 * 图像解码
	 * @param byBuff
	 * @param width
	 * @param height
	 * @return DecodeResult
	 */
	public synchronized DecodeResult decode(byte[] byBuff, int width, int height) {
		 // Only this overload is synchronized; it returns null while disabled, and an empty result
		 // when regionMode is neither 7 nor 8.
		 LogUtils.trace();
		if (!decoderEnabled)
			return null;

		DecodeResult result = new DecodeResult();
		try {
			if (!isDecodingEnabled()) {
				return result;
			}
			// Decodes the whole buffer at the caller's size; the stored region is not applied in
			// this mode.
			if (regionMode == 7) {
				DecodeImage(byBuff, result, width, height);
			} else if (regionMode == 8) {
				//剪切图像
				byBuff = ImageUtils.cutYuv420(byBuff, this.left, this.top, this.right, this.bottom, width, height);
				DecodeImage(byBuff,  result, width, height);
			}
		} catch (Exception e) {
			LogUtils.e(e);
		}
		return result;
	}

	/**
	 * 图像解码(支持多个)
	 * @param byBuff
	 * @param maxcount
	 * @return DecodeResult[]
	 */
	public DecodeResult[] decode(byte[] byBuff, int maxcount) {
		// Uses the width and height stored at initialization, and returns null while disabled.
		LogUtils.trace();
		if (!decoderEnabled)
			return null;

		int decodemultinum = 0;
		if (regionMode == 7) {
			// Select MultiImage mode, and specify the local area
			setDecoderImageRoi(left, top, right, top, right, bottom, left, bottom);
			long starttime = System.currentTimeMillis();
			decodemultinum = DecodeImageMultiBarcode(byBuff, width, height, maxcount);
			long endtime = System.currentTimeMillis();
			LogUtils.d("decode time:" + (endtime - starttime));

		} else if (regionMode == 8) {
			// Inclusive bounds give the crop size, so left 100 and right 539 give a width of 440;
			// the ROI that follows then covers the whole crop in crop coordinates.
			int cropwidth = right - left + 1;
			int cropheight = bottom - top + 1;
			setDecoderImageCrop(left, top, right, bottom); 
			setDecoderImageCenter(cropwidth / 2, cropheight / 2);
			setDecoderImageRoi(0, 0, cropwidth - 1, 0, cropwidth - 1, cropheight - 1, 0, cropheight - 1);
			//Select MultiImage
			decodemultinum = DecodeImageMultiBarcode(byBuff, cropwidth, cropheight, maxcount);
		}
		// Stays null when nothing decodes or regionMode is neither 7 nor 8; entries whose length
		// is 0 stay null, so callers must check each element.
		DecodeResult result[] = null;
		if (decodemultinum > 0) {
			result = new DecodeResult[decodemultinum];
			for (int i = 0; i < decodemultinum; i++) {
				DecodeResult tempresult = new DecodeResult();
				GetMultiResult(tempresult, i);
				if (tempresult.length > 0)
					result[i] = tempresult;
			}
		}
		return result;
	}

	/**
	 * 图像解码(只解一个条码)
	 * @param byBuff
	 * @return DecodeResult
	 */
	public DecodeResult decode(byte[] byBuff) {
		LogUtils.trace();

		if (!decoderEnabled)
			return null;

		// Decodes at most one code through the multi-barcode call; when nothing is found, an empty
		// DecodeResult is returned rather than null.
		DecodeResult result = new DecodeResult();

		try {
			if (regionMode == 7) {
				setDecoderImageRoi(left, top, right, top, right, bottom, left, bottom);
				long start = System.currentTimeMillis();
				int size = DecodeImageMultiBarcode(byBuff, width, height, 1);
				long end = System.currentTimeMillis();
				LogUtils.d("decode time:" + (end - start));
				if (size > 0) {
					GetMultiResult(result, 0);
				}
			} else if (regionMode == 8) {
				int cropwidth = right - left + 1;
				int cropheight = bottom - top + 1;
				setDecoderImageCrop(left, top, right, bottom); //set crop region. (0, 0) - (639, 479) crops the full image (640x480)
				setDecoderImageCenter(cropwidth / 2, cropheight / 2);
				setDecoderImageRoi(0, 0, cropwidth - 1, 0, cropwidth - 1, cropheight - 1, 0, cropheight - 1);
				//解码
				int size = DecodeImageMultiBarcode(byBuff, cropwidth, cropheight, 1);
				if (size > 0) {
					GetMultiResult(result, 0);
				}
			}
		} catch (Exception e) {
			LogUtils.e(e);
		}

		return result;
	}

	/**
	 * 获取symbology byte的值
	 * @param symbologyType
	 * @return int
	 */
	public int getSymbologyValue(int symbologyType) {
		try {
			LogUtils.trace();
			// Ids that were never stored read as -1.
			return mSymbologyArray.get(symbologyType, -1);
		} catch (Exception e) {
			LogUtils.e(e);
		}
		return -1;
	}

	/**
	 * 判断当前解码器是否有有效许可
	 * @return boolean
	 */
	public boolean isThereValidLicense() {
		int res = isTheLicenseVaild();
		if (res == 1)
			return true;
		else
			return false;
	}
	
	/**
	 * Encrypts the input param
	* @param input
	* @return the encrypted text
	*/
	public String Encrypt(String input){
		return EncryptText(input); 
	}
	
	public String FsaDecoderGetEncryptData() {
		return getEncryptData();
	}

	public int setInkSpotSearchLimit(int limit) {
		return setDecoderInkSpotSearchLimit(limit);
	}
	
	public int setInkSpotMode(int inkspot) {
		return setDecoderInkSpot(inkspot);
	}
	
	public int createDecoder(int width, int height) {
		return InitDecoder(width, height);
	}

	public void FsaDecoderProcessImage(byte[] yuv, DecodeResult result, int width, int height) {
		DecodeImage(yuv, result, width, height);
	}
	
	public void destroyDecoder() {
		Disconnect();
	}
	
	/**
	 * The native call reports success with 1, as with the other wrappers that compare against 1.
	 */
	public boolean enableSymbology(int barCodeType) {
		return EnableSymbology(barCodeType) == 1;
	}

	public boolean disableSymbology(int barCodeType) {
		return DisableSymbology(barCodeType) == 1;
	}

	public void setSearchTimeout(int millisecs) {
		SetDecodeSearchLimit(millisecs);
	}

	public void setDecodingTimeout(int millisecs) {
		SetDecodeAttemptLimit(millisecs);
	}

	/**
	 * Only values 0 and 1 are accepted; the map changes only when the native call reports success,
	 * which keeps it in step with the library.
	 */
	public boolean setSymbology(int symbologyType, int symbologyValue) {
		try {
			LogUtils.trace();
			if (symbologyValue == 0) {
				if (disableSymbology(symbologyType)) {
					mSymbologyArray.put(symbologyType, 0);
					return true;
				}
			} else if (symbologyValue == 1) {
				if (enableSymbology(symbologyType)) {
					mSymbologyArray.put(symbologyType, 1);
					return true;
				}
			}
		} catch (Exception e) {
			LogUtils.e(e);
		}
		return false;
	}
	
	/**
	 * Any int is accepted; values other than 7 and 8 make every decode overload skip decoding.
	 */
	public void setRegionMode(int mode) {
		regionMode = mode;
	}
	
	public int getRegionMode() {
		return regionMode;
	}
	
	/**
	 * right and bottom are exclusive here and stored inclusive, so setImageRoi(0, 0, 640, 480)
	 * stores right 639 and bottom 479; empty or inverted regions are rejected.
	 */
	public boolean setImageRoi(int left, int top, int right, int bottom) {
		LogUtils.trace();

		if (left >= right || top >= bottom)
			return false;

		try {
			this.left = left;
			this.top = top;
			this.right = right - 1;
			this.bottom = bottom - 1;
		} catch (Exception e) {
			com.seuic.ddscanner.util.LogUtils.e(e);
			return false;
		}
		return true;
	} 
	
	public int getSecurityLevel() {
		return securityLevel;
	}
	
	public boolean setSecurityLevel(int level) {
		// The field is updated even when the native call does not return 1.
		securityLevel = level;
		return setDecoderConfig(DecoderTagConfig.TAG_C128_SECURITY_LEVEL, securityLevel) == 1;
	}
	
	/**
	 * 连续两次解出相同条码时才返回结果
	 * @param result
	 * @return
	 */
	private DecodeResult checkSymbology(DecodeResult result) {		
		// Returns a code only when two consecutive calls see the same data: the first call returns
		// an empty result, and the second compares the two. A mismatch or an exception clears both
		// entries, so the next match needs two new calls.
		DecodeResult tempresult = new DecodeResult();
		LogUtils.trace();
		try {
			String symbology = StringUtils.getBarcodeString(result.byteBarcodeData);
			symbologyList.add(symbology);
			if (symbologyList.size() != 2) {
				return tempresult;
			}
			if (symbologyList.get(0).equals(symbologyList.get(1))) {
				symbologyList.clear();
				return result;
			}
		} catch (Exception e) {
			LogUtils.e(e);
		}
		symbologyList.clear();
		return tempresult;
	}

	/**
	 * 解码库开放JNI接口
	 */
	private native int    InitDecoder(int width, int height);
	private native int    Disconnect();
	private native int    DecodeImage(byte[] byBuff, DecodeResult result, int width, int height);
	private native int    SetDecodeSearchLimit(int limit);
	private native int    SetDecodeAttemptLimit(int limit);
	private native int    EnableSymbology(int barcodeType);
	private native int    DisableSymbology(int barcodeType);
	private native int    setDecoderConfig(int cfgTag, int cfgContext);
	private native int   DecodeImageMultiBarcode(byte[] imagedata, int x_res_param, int y_res_param, int maxBarcodeCount);
	private native int   GetMultiResult(DecodeResult result, int pos);
	private native int   setDecoderImageCrop(int left, int top, int right, int bottom);
	private native int   setDecoderImageRoi(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);
	private native int   setDecoderImageCenter(int x, int y);
	private native String EncryptText(String input);
	private native int   InitEncrypt(Object contextSet);
	private native int   isTheLicenseVaild();
	private native String getEncryptData();
	private native int   setDecoderInkSpotSearchLimit(int limit);
	private native int   setDecoderInkSpot(int mode);
}

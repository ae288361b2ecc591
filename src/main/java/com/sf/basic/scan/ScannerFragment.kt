/*
 * Hosts a camera barcode-scanning screen that copies its options and callbacks from SFScanner when
 * the view is built, then either shows a supplied mask view or builds its own title bar, menu and
 * permission prompt. resumeScan creates a CameraManager and either opens the camera at once or
 * waits for surfaceCreated, depending on hasSurface. initCamera opens the driver, applies the
 * torch and creates a ScannerFragmentHandler, and also starts the SDScanner when the DONGDA SDK is
 * selected. Decoded text reaches onScanComplete from handleDecode, from the manual-input dialog,
 * or through QRDecode for an album image. pauseScan, called from onPause, shuts the camera down
 * again.
 */
package com.sf.basic.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import com.seuic.ddscanner.SDScanner
import com.sf.basic.scan.camera.CameraManager
import com.sf.basic.scan.common.ScanResultType
import com.sf.basic.scan.common.Scanner
import com.sf.basic.scan.decode.QRDecode
import com.sf.basic.scan.dongda.DecodeDDFormatManager
import com.evrario.lib.common.function.dp2px
import com.evrario.lib.sfdesign.dialog.ButtonInputWrapper
import com.evrario.lib.sfdesign.dialog.ButtonMessageWrapper
import com.evrario.lib.sfdesign.dialog.ButtonStatus
import com.evrario.lib.sfdesign.dialog.SFDialog

import java.io.IOException

/**
 * Registers itself as the SurfaceView's SurfaceHolder.Callback so that surfaceCreated and
 * surfaceDestroyed keep hasSurface in step with the real surface.
 */
open class ScannerFragment : Fragment(), SurfaceHolder.Callback {
    companion object {
        /**
         * The request codes only need to differ from each other, so onRequestPermissionsResult and
         * onActivityResult can tell which request answered.
         */
        private const val CAMERA_PERMISSIONS_REQUEST_CODE = 0x00000021
        private const val IMAGE_REQUEST_CODE= 0x00000102
        private const val IMAGE_TYPE="image/*"
        private const val STORAGE_PERMISSIONS_REQUEST_CODE = 0x00000022
        private const val TAG = "ScannerFragment"
        /**
         * Kept in the companion, so it is shared by every instance of this fragment and reassigned
         * from SDScanner.getInstance in each onCreate.
         */
        var sdScanner: SDScanner? = null
        /**
         * 初始化扫描Fragment
         * clazz 内部包含的Fragment
         * containerViewId 放Fragment的容器 id
         */
        internal fun <Clazz : ScannerFragment> initScannerFragment(activity: FragmentActivity, clazz: Class<Clazz>, containerViewId: Int) : Clazz {
            // newInstance needs a public no-argument constructor on clazz. replace drops whatever
            // fragment already sits in the container, and commitAllowingStateLoss still commits
            // after the activity has saved its state.
            val fragment = clazz.newInstance()
            activity.supportFragmentManager.beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss()
            return fragment
        }
        /**
         * 初始化扫描Fragment
         * clazz 内部包含的Fragment
         * containerViewId 放Fragment的容器 id
         */
        internal fun <Clazz : ScannerFragment> initScannerFragment(fragment: Fragment, clazz: Class<Clazz>, containerViewId: Int): Clazz {
            // Same as the activity variant, but it uses the parent fragment's
            // childFragmentManager, so the scanner is tied to that fragment's lifecycle.
            val scannerFragment = clazz.newInstance()
            fragment.childFragmentManager.beginTransaction().replace(containerViewId, scannerFragment).commitAllowingStateLoss()
            return scannerFragment
        }
    }


    /**
     * Assigned only in resumeScan, so pauseScan and toggleLight throw
     * UninitializedPropertyAccessException if they run before the first resumeScan.
     */
    private lateinit var mCameraManager: com.sf.basic.scan.camera.CameraManager
    /**
     * In handleDecode a true return schedules a preview restart after previewDelay. The
     * manual-input and album paths ignore the return value.
     */
    private var onScanComplete: ((scanResultType: ScanResultType) -> Boolean)? = null
    /**标题栏右侧按钮的回调函数**/
    private var onTitleRightViewClick:(() -> Unit)? = null
    private var onBackBtnClick : (() -> Unit)? = null

    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. resumeScan uses it to choose between
     * opening the camera now and waiting for the callback.
     */
    private var hasSurface = false
    private var mBeepManager: BeepManager? = null
    private var mScannerFragmentHandler: ScannerFragmentHandler? = null
    private lateinit var scannerOptions: ScannerOptions
    /**是否开启闪光灯，默认false**/
    private var lightMode = false
    //是否是第一次打开界面
    private var  isInitial = false

    /**
     * Filled by initAllMenuViews with the two built-in items. It stays empty when a mask view is
     * used, because onViewCreated returns before building menus.
     */
    private val menuMap = HashMap<MenuTypeEnum, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset so a re-created fragment always waits for a fresh surfaceCreated before opening
        // the camera.
        hasSurface = false
        sdScanner = SDScanner.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Marks the first display, so onResume and surfaceCreated start the camera even when
        // startScanWhenResume is false. surfaceCreated clears it afterwards.
        isInitial = true
        // Options and callbacks are copied here on every view creation, so later changes to
        // SFScanner only take effect after the view is rebuilt.
        scannerOptions = SFScanner.scannerOptions
        onScanComplete = SFScanner.onScanComplete
        onBackBtnClick = SFScanner.onBackBtnClick
        onTitleRightViewClick = SFScanner.onTitleRightViewClick

        return inflater.inflate(R.layout.fragment_scanner, null)
    }

    override fun onDestroyView() {
        isInitial = false
        // Dropping the callbacks makes handleDecode and the dialog buttons do nothing once the
        // view is gone.
        onScanComplete = null
        onBackBtnClick = null
        onTitleRightViewClick = null
        // Detaching stops surface events from reaching a fragment whose view is being destroyed.
        requireView().findViewById<SurfaceView>(R.id.surfaceView)?.holder?.removeCallback(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SurfaceView>(R.id.surfaceView).holder?.addCallback(this)
        // When the permission is missing, the request goes out asynchronously and its outcome
        // arrives in onRequestPermissionsResult.
        if (!checkSinglePermission(Manifest.permission.CAMERA, CAMERA_PERMISSIONS_REQUEST_CODE)) {
            Toast.makeText(requireContext(), "没有相机权限", Toast.LENGTH_SHORT).show()
        }
        val maskView = scannerOptions.maskView
        // A View can only have one parent, so the mask is detached first; otherwise addView would
        // throw. The early return skips the title bar, menus and click handlers, and onBind hands
        // this fragment to the mask so it can call the public methods.
        if (maskView != null) {
            requireView().findViewById<RelativeLayout>(R.id.rlDefaultMask).visibility = View.GONE
            (maskView.parent as? ViewGroup)?.removeView(scannerOptions.maskView)
            val rlParent = requireView().findViewById<RelativeLayout>(R.id.rlParent)
            rlParent.addView(maskView)
            maskView.onBind(this)
            return
        }
        val param = requireView().findViewById<View>(R.id.statusBar).layoutParams
        // statusBarHeight goes through dp2px before it is set as the status bar view's height.
        param.height = dp2px(scannerOptions.statusBarHeight)
        requireView().findViewById<View>(R.id.statusBar).layoutParams = param
        requireView().findViewById<TextView>(R.id.tvTitleView).apply {
            text = scannerOptions.titleText
        }
        //初始化菜单
        initAllMenuViews()
        // Cleared first so that only the configured menu types appear, in the order given by
        // scannerOptions.menuTypes.
        requireView().findViewById<LinearLayout>(R.id.menuLayout).removeAllViews()
        for (menuItemView in updateMenuViews(scannerOptions.menuTypes)) {
            requireView().findViewById<LinearLayout>(R.id.menuLayout).addView(menuItemView)
        }
        requireView().findViewById<ImageView>(R.id.ivLeftView).setOnClickListener {
            // The back stack is popped before the host's onBackBtnClick runs.
            onBackPress()
            onBackBtnClick?.invoke()
        }
        //标题栏
        requireView().findViewById<TextView>(R.id.tvRightView).apply {
            text = scannerOptions.titleRightText
        }
        requireView().findViewById<TextView>(R.id.tvRightView).setOnClickListener {
            // Opens the album unless an onTitleRightViewClick callback is set; see onAlbumClick.
            onAlbumClick()
        }
        //权限
        requireView().findViewById<TextView>(R.id.tvCameraPermissionBtn).setOnClickListener {
            toSelfSetting(requireActivity())
        }
    }

    private fun initAllMenuViews() {
        // The new RelativeLayout params copy only the width and height of llMenu, so any alignment
        // rules from the layout file are dropped and only topMargin is applied.
        if (scannerOptions.menuLayoutY != null) {
            val menuHeight = requireView().findViewById<LinearLayout>(R.id.llMenu).layoutParams.height
            val menuWidth = requireView().findViewById<LinearLayout>(R.id.llMenu).layoutParams.width
            val params = RelativeLayout.LayoutParams(menuWidth,menuHeight)
            params.topMargin =  scannerOptions.menuLayoutY ?: 0
            requireView().findViewById<LinearLayout>(R.id.llMenu).layoutParams = params
        }

        arrayListOf(MenuTypeEnum.MANUAL_INPUT, MenuTypeEnum.FLASH_LIGHT).forEach {
            val menuView = View.inflate(requireActivity(), R.layout.item_memu, null)
            val ivMenuItem = menuView.findViewById<ImageView>(R.id.ivMenuItem)
            val tvMenuItem = menuView.findViewById<TextView>(R.id.tvMenuItem)
            when (it) {
                MenuTypeEnum.MANUAL_INPUT -> {
                    ivMenuItem.setImageResource(R.drawable.icon_input)
                    tvMenuItem.text = MenuTypeEnum.MANUAL_INPUT.type
                    menuView.setOnClickListener {
                        onManualInputClick()
                    }
                }
                MenuTypeEnum.FLASH_LIGHT -> {
                    ivMenuItem.setImageResource(R.drawable.selector_image_flashlight)
                    tvMenuItem.text = MenuTypeEnum.FLASH_LIGHT.type
                    menuView.setOnClickListener {
                        onFlashLightClick()
                    }
                }
                else -> {}
            }
            // Each view creation overwrites the entry, so the map always holds the views inflated
            // for the current view.
            menuMap[it] = menuView
        }
    }

    fun onAlbumClick() {
        // A host callback takes over completely. Otherwise, without storage permission, a request
        // is sent and the album is opened later from onRequestPermissionsResult.
        onTitleRightViewClick.let {
            if (it == null) {
                if (checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSIONS_REQUEST_CODE)) {
                    //打开相册操作
                    openAlbum()
                }
            } else {
                it.invoke()
            }
        }
    }

    fun onManualInputClick() {
        SFDialog.getBuilderInputConfirm(requireActivity(),
        scannerOptions.inputTitleText)
            .hint(scannerOptions.inputHintText)
            .addButton(ButtonInputWrapper("取消", ButtonStatus.ButtonStatusBlack) { dialog, _ ->
                dialog.dismiss()
            })
            .addButton(ButtonInputWrapper("确定", ButtonStatus.ButtonStatusTheme) { dialog, s ->
                dialog.dismiss()
                // A null input becomes an empty string, so the callback receives Success("") in
                // that case.
                onScanComplete?.invoke(ScanResultType.Success(s ?: ""))
            })
            .build()
            .show()
    }

    fun onFlashLightClick() {
        // Requires mCameraManager, so it only works after resumeScan has run.
        toggleLight(!lightMode)
    }

    /**
     * Types without a view in menuMap are skipped. A type listed twice yields the same View twice
     * in the result.
     */
    fun updateMenuViews(menuTypes: List<MenuTypeEnum>) : List<View>{
        val resultMenuItemViews = ArrayList<View>()
        menuTypes.forEach {
            val menuItemView = menuMap[it]
            if (menuItemView != null) {
                resultMenuItemViews.add(menuItemView)
            }
        }
        return resultMenuItemViews
    }

    /**
     * 点击左侧按钮关闭界面
     */
    private fun onBackPress() {
        // Pops the activity's supportFragmentManager even when this fragment was added through a
        // parent's childFragmentManager. It is a no-op if that stack is empty.
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it fires the request and
     * returns false at once, so callers act only on true and rely on the result callback for the
     * rest.
     */
    private fun checkSinglePermission(permission: String, permissionsRequestCode: Int): Boolean {
        val permissionArrays = ArrayList<String>()
        if (!isAuthorityPermitted(permission)) {
            permissionArrays.add(permission)
            requestPermissions(permissionArrays.toTypedArray(), permissionsRequestCode)
            return false
        }
        return true
    }

    /**
     * 判断是否授权了某个权限
     */
    private fun isAuthorityPermitted(permission: String): Boolean {
        // With targetSdkVersion 23 or higher, runtime permissions are checked with ContextCompat.
        // Below that, PermissionChecker is used, which also considers the app-op state that legacy
        // apps are limited by.
        return if (requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).applicationInfo.targetSdkVersion >= 23) {
            ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED
        } else {
            PermissionChecker.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            CAMERA_PERMISSIONS_REQUEST_CODE -> {
                val flashLight = menuMap[MenuTypeEnum.FLASH_LIGHT]
                // Only the first result is read, because each request asks for a single
                // permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    flashLight?.apply { isEnabled = true }
                    //隐藏权限缺失布局
                    requireView().findViewById<LinearLayout>(R.id.llCameraPermission)?.visibility =  View.GONE
                    // When startScanWhenResume is true, onResume calls resumeScan after the
                    // permission dialog closes, so it is called here only otherwise, avoiding a
                    // second start.
                    if (!scannerOptions.startScanWhenResume)
                        resumeScan()
                }else{
                    flashLight?.apply { isEnabled = false }
                    //展示权限缺失布局
                    requireView().findViewById<LinearLayout>(R.id.llCameraPermission)?.visibility =   View.VISIBLE
                }
            }
            STORAGE_PERMISSIONS_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum()
            } else {
                // A denial offers a dialog that can jump to the app's settings page.
                showStoragePermissionDialog()
            }
            else -> {}
        }
    }
    private fun showStoragePermissionDialog() {
        SFDialog.getBuilderMessageConfirm(requireActivity())
            .message("相册权限未开启，开启后使用相册相关功能")
            .addButton(ButtonMessageWrapper("暂不开启", ButtonStatus.ButtonStatusBlack) {
                it.dismiss()
            })
            .addButton(ButtonMessageWrapper("去开启", ButtonStatus.ButtonStatusTheme) {
                it.dismiss()
                toSelfSetting(requireActivity())
            })
            .build()
            .show()
    }

    private fun toSelfSetting(fragmentActivity: FragmentActivity) {
        val intent = Intent()
        // NEW_TASK lets the settings screen start in its own task, and the package URI selects
        // this app's details page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", fragmentActivity.packageName, null)
        fragmentActivity.startActivity(intent)
    }

    /**
     * 打开相册处理事件
     */
    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK )
        intent.type=IMAGE_TYPE
        startActivityForResult(intent, IMAGE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                IMAGE_REQUEST_CODE -> setPicSelectActivityResult(data)
                else -> {}
            }
        }
    }

    /**
     * 设置选择照片结果
     */
    private fun setPicSelectActivityResult(data: Intent?) {
        if (data != null && data.data != null) {
            data.data?.apply {
                Log.e("onActivityResult",toString())
                val path=getRealPathFromContentURI(this)
                Log.e("setImage:Path",path)
                // The path can be empty when the provider returns no row or a null value. QRDecode
                // receives it unchanged, together with the current callback.
                QRDecode.decodeQR(path, onScanComplete)
            }
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row. The result is "" when the query returns
     * null, the cursor is empty or the value is null. getColumnIndexOrThrow throws
     * IllegalArgumentException if the provider lacks that column.
     */
    private fun getRealPathFromContentURI(contentUri: Uri): String {
        val res: String
        lateinit var cursor: Cursor
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        return requireActivity().contentResolver?.query(contentUri, proj, null, null, null)?.run {
            cursor=this
            if (cursor.moveToFirst()) {
                (cursor.getString(cursor.getColumnIndexOrThrow(proj[0])) ?: "")
                    .also{
                        res=it
                    }
            } else {
                res=""
            }
            cursor.close()
            res
        } ?: ""
    }

    override fun onResume() {
        super.onResume()
        // The first display always starts scanning; later resumes start it only when
        // startScanWhenResume is set.
        if (scannerOptions.startScanWhenResume || isInitial )
        resumeScan()
    }

    fun resumeScan(){
        // The permission UI is refreshed only on later resumes. On first display, the request from
        // onViewCreated and its result callback handle it.
        if (!isInitial) {
            val flashLight = menuMap[MenuTypeEnum.FLASH_LIGHT]
            if (isAuthorityPermitted(Manifest.permission.CAMERA)) {
                flashLight?.apply { isEnabled = true }
                //隐藏权限缺失布局
                requireView().findViewById<LinearLayout>(R.id.llCameraPermission)?.visibility = View.GONE
            } else {
                flashLight?.apply { isEnabled = false }
                //展示权限缺失布局
                requireView().findViewById<LinearLayout>(R.id.llCameraPermission)?.visibility = View.VISIBLE
            }
        }
        // 摄像管理器
        mCameraManager = CameraManager(requireActivity(), scannerOptions)
        // 扫描框View
        requireView().findViewById<ViewfinderView>(R.id.viewfinderView)?.setCameraManager(mCameraManager)
        requireView().findViewById<ViewfinderView>(R.id.viewfinderView)?.setScannerOptions(scannerOptions)
        // 播放音效和开启振动时候的设置
        mBeepManager?.updatePrefs()
        // Cleared so that initCamera builds a new handler bound to the new CameraManager.
        mScannerFragmentHandler = null
        val surfaceHolder: SurfaceHolder? = requireView().findViewById<SurfaceView>(R.id.surfaceView)?.holder
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists.
            // Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder)
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder?.addCallback(this)
        }
    }

    override fun onPause() {
        super.onPause()
        pauseScan()
    }

    /**
     * Public so a host can pause and later call resumeScan without leaving the screen. The handler
     * is stopped first, then sound, the camera driver, the laser bitmap and, for DONGDA, the
     * SDScanner.
     */
    fun pauseScan(){
        if (mScannerFragmentHandler != null) {
            mScannerFragmentHandler?.quitSynchronously()
            mScannerFragmentHandler = null
        }
        mBeepManager?.close()
        mCameraManager.closeDriver()
        requireView().findViewById<ViewfinderView>(R.id.viewfinderView)?.laserLineBitmapRecycle()

        if (scannerOptions.scanSdk is ScannerOptions.ScanSdk.DONGDA) {
            sdScanner?.stopScan()
            sdScanner?.close()
        }
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        // Thrown before the try block, so this exception reaches the caller instead of being
        // logged.
        if (surfaceHolder == null) {
            throw IllegalStateException("No SurfaceHolder provided")
        }
        // Guards against a second open when both resumeScan and surfaceCreated reach this method
        // for the same surface.
        if (mCameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?")
            return
        }
        try {
            mCameraManager.openDriver(surfaceHolder)
            // Reapplying the torch lets lightMode survive a pause and resume.
            mCameraManager.setTorch(lightMode)
            if (mScannerFragmentHandler == null) {
                mScannerFragmentHandler = ScannerFragmentHandler(this, scannerOptions,mCameraManager)
            }

            if (scannerOptions.scanSdk is ScannerOptions.ScanSdk.DONGDA) {
                if (mCameraManager.isOpen()) {
                    // Each resolution coordinate falls back to 0 when getCameraResolution returns
                    // null.
                    sdScanner?.open(mCameraManager.getCameraResolution()?.x ?: 0, mCameraManager.getCameraResolution()?.y ?: 0)
                    sdScanner?.setParams(5, 8)
                    // Each format code from DecodeDDFormatManager is set to 1 only if
                    // scannerOptions.decodeFormats contains it and it is not 306. Every other
                    // code, including all of them when decodeFormats is null, is set to 0; for
                    // example decodeFormats {X} enables X alone.
                    DecodeDDFormatManager.parseDecodeFormats(null)?.forEach { format ->
                        if (scannerOptions.decodeFormats?.contains(format.toInt()) == true && format.toInt() != 306) {
                            sdScanner?.setParams(format.toInt(), 1) // 读条码开关
                        } else {
                            sdScanner?.setParams(format.toInt(), 0) // 不读条码开关
                        }
                    }
                    // Scanning starts only after every format switch has been set.
                    sdScanner?.startScan()
                }
            }
        } catch (ioe: IOException) {
            // Failures are only logged, leaving the camera closed and, if openDriver failed, no
            // handler created.
            Log.w(TAG, ioe)
        } catch (re: RuntimeException) {
            Log.w(TAG, "Unexpected error initializing camera", re)
        }
    }

    /**
     * 恢复捕获
     */
    fun restartPreviewDelay(delayMS: Long) {
        // Posts an empty message with what 0 after delayMS. Nothing happens if the handler is
        // null, as after pauseScan.
        mScannerFragmentHandler?.sendEmptyMessageDelayed(
            0,
            delayMS
        )
    }

    internal fun handleDecode(rawResult: Result, barcode: Bitmap?, scaleFactor: Float) {
        onScanComplete?.apply{
            // A true return from the callback schedules the restart after previewDelay. With false
            // or no callback, nothing restarts until restartPreviewDelay is called.
            invoke(ScanResultType.Success(rawResult.text)).also { if (it) restartPreviewDelay(scannerOptions.previewDelay) }
        }
        if (barcode != null) {
            requireView().findViewById<ViewfinderView>(R.id.viewfinderView)?.drawResultBitmap(barcode)
        }

        // A mediaResId of 0 disables sound. The BeepManager is created once at the first decode
        // with the id current then, so later changes to mediaResId are not applied to it.
        if (scannerOptions.mediaResId != 0) {
            if (mBeepManager == null) {
                mBeepManager = BeepManager(requireActivity())
                mBeepManager?.setMediaResId(scannerOptions.mediaResId)
            }
            mBeepManager?.playBeepSoundAndVibrate()
        }
    }

    private fun drawResultPoints(barcode: Bitmap, scaleFactor: Float, rawResult: Result) {
        val points = rawResult.resultPoints
        if (points != null && points.isNotEmpty()) {
            val canvas = Canvas(barcode)
            val paint = Paint()
            paint.color = Scanner.CommonColor.RESULT_POINTS
            if (points.size == 2) {
                paint.strokeWidth = 4.0f
                drawLine(canvas, paint, points[0], points[1], scaleFactor)
            } else if (points.size == 4 && (rawResult.barcodeFormat === BarcodeFormat.UPC_A || rawResult.barcodeFormat === BarcodeFormat.EAN_13)) {
                // Hacky special case -- draw two lines, for the barcode and metadata
                drawLine(canvas, paint, points[0], points[1], scaleFactor)
                drawLine(canvas, paint, points[2], points[3], scaleFactor)
            } else {
                paint.strokeWidth = 10.0f
                for (point in points) {
                    if (point != null) {
                        canvas.drawPoint(scaleFactor * point.x, scaleFactor * point.y, paint)
                    }
                }
            }
        }
    }

    private fun drawLine(canvas: Canvas, paint: Paint, a: ResultPoint?, b: ResultPoint?, scaleFactor: Float) {
        if (a != null && b != null) {
            canvas.drawLine(
                scaleFactor * a.x, scaleFactor * a.y, scaleFactor * b.x,
                scaleFactor * b.y, paint
            )
        }
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        // Only the first surfaceCreated per surface acts. The camera opens on first display or
        // when startScanWhenResume is set, and clearing isInitial afterwards leaves later surfaces
        // to the option alone.
        if (!hasSurface) {
            hasSurface = true
            if (scannerOptions.startScanWhenResume || isInitial )
                initCamera(surfaceHolder)
            isInitial = false
        }
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        // The next resumeScan will then wait for surfaceCreated instead of opening the camera
        // directly.
        hasSurface = false
    }

    internal fun drawViewfinder() {
        requireView().findViewById<ViewfinderView>(R.id.viewfinderView)?.drawViewfinder()
    }

    /**
     * Returns this so a host can chain calls. It needs mCameraManager to be initialised.
     */
    fun toggleLight(mode : Boolean) : ScannerFragment{
        lightMode = mode
        mCameraManager.setTorch(lightMode)
        return this
    }

    /**
     * This and the following getters look the view up on every access, and requireView makes them
     * throw IllegalStateException outside the view's lifetime.
     */
    val barLayout: LinearLayout
        get() = requireView().findViewById(R.id.llBarLayout) as LinearLayout

    val statusBar: View
        get() =  requireView().findViewById<View>(R.id.statusBar)

    val leftImageView: ImageView
        get() =  requireView().findViewById<ImageView>(R.id.ivLeftView)

    val titleTextView: TextView
        get() =  requireView().findViewById<TextView>(R.id.tvTitleView)

    val rightTextView: TextView
        get() =  requireView().findViewById<TextView>(R.id.tvRightView)

    val cameraPermissionBtn: TextView
        get() =  requireView().findViewById<TextView>(R.id.tvCameraPermissionBtn)

    val menuLayout: LinearLayout
        get() = requireView().findViewById(R.id.menuLayout) as LinearLayout
}

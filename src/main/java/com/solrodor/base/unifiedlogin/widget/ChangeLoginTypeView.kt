/*
 * Builds a row of icon-and-text entries offering other ways to sign in, chosen from the current
 * login type and filtered by the login type set in the manager's config. The constructor registers
 * with UnifiedLoginManager for type changes, reads padding, text size and colour once, and anchors
 * the row above the versionTv sibling. init and onLoginTypeChanged both rebuild the row:
 * generateLoginTypeItems picks enum entries, generateTextViews turns them into TextViews, and
 * showLoginTypeItems chains them side by side. Tapping an entry logs the tap and asks the manager
 * to switch to that entry's login type.
 */
package com.solrodor.base.unifiedlogin.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.core.UnifiedLoginType
import com.solrodor.base.unifiedlogin.util.getThemeColor
import kotlin.properties.Delegates

/**
 * 其他登录方式视图
 *
 */
class ChangeLoginTypeView : ConstraintLayout, UnifiedLoginManager.OnLoginTypeChangedListener {
    /**
     * The constructor builds no entries, so the row stays empty until this is called with the
     * starting type.
     */
    fun init(currentLoginType: Int) {
        showLoginTypeItems(currentLoginType)
    }

    /**
     * When the new type passes supportSFIM, the row is not rebuilt and keeps the entries it showed
     * before.
     */
    override fun onLoginTypeChanged(currentLoginType: Int, prevLoginType: Int) {
        if (!UnifiedLoginType.supportSFIM(currentLoginType)) {
            showLoginTypeItems(currentLoginType)
        }
    }

    /**
     * These notNull delegates throw if read before being set; the constructor sets all three
     * before any entry is built.
     */
    private var drawablePaddingValue by Delegates.notNull<Int>()
    private var textSizePixelValue by Delegates.notNull<Float>()
    private var textColorValue by Delegates.notNull<Int>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Registering here makes this instance receive type changes from construction onwards.
        UnifiedLoginManager.registerOnLoginTypeChangeListener(this)
        drawablePaddingValue = resources.getDimensionPixelSize(
            R.dimen.unified_login_other_login_type_drawable_padding
        )
        textSizePixelValue =
            resources.getDimensionPixelSize(R.dimen.unified_login_other_login_type_text_size)
                .toFloat()
        // The colour comes from the theme attribute, with the colour resource passed as the second
        // argument to getThemeColor.
        textColorValue = context.getThemeColor(
            R.attr.unifiedLoginTextLoginTypeItem,
            R.color.unified_login_text_login_type_item
        )
        setLayoutParams()
    }

    /**
     * bottomToTop only takes effect if the parent is a ConstraintLayout with a sibling whose id is
     * versionTv.
     */
    private fun setLayoutParams() {
        layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                bottomToTop = R.id.versionTv
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.unified_login_other_login_type_margin_bottom)
            }
    }

    private fun showLoginTypeItems(currentLoginType: Int) {
        // Old entries are cleared first so repeated rebuilds replace the row instead of adding to
        // it; the addView calls below then request a new layout.
        this.removeAllViewsInLayout()
        val views = generateTextViews(currentLoginType)
        // Each entry's start is tied to the previous entry's end and its end to the next entry's
        // start, which makes a horizontal chain. With two entries, the first runs parent→second
        // and the second runs first→parent. A single entry is tied to both parent edges and so is
        // centred. An empty list leaves no children.
        for (i in views.indices) {
            val view = views[i]
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                if (i == 0) {
                    startToStart = LayoutParams.PARENT_ID
                } else {
                    // Neighbour ids can be read here because createTextView gave every entry an id
                    // before this loop runs.
                    startToEnd = views[i - 1].id
                }
                if (i == views.size - 1) {
                    endToEnd = LayoutParams.PARENT_ID
                } else {
                    endToStart = views[i + 1].id
                }
                // Tying top and bottom to the parent centres each entry vertically in the row.
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            }
            view.layoutParams = layoutParams
            addView(view)
        }
    }

    private fun generateTextViews(currentLoginType: Int): List<TextView> =
        mutableListOf<TextView>().apply {
            val loginTypeItems = generateLoginTypeItems(currentLoginType)
            for (i in loginTypeItems.indices) {
                add(
                    createTextView(
                        loginTypeItems[i].text,
                        loginTypeItems[i].drawableId,
                        loginTypeItems[i].onClickListener
                    )
                )
            }
        }

    private fun createTextView(
        text: String,
        drawableId: Int,
        onClickListener: View.OnClickListener?
    ): TextView =
        TextView(context).apply {
            gravity = Gravity.CENTER
            // The icon is placed above the text; the other three sides get no drawable.
            setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0)
            compoundDrawablePadding = drawablePaddingValue

            // The size was read as pixels with getDimensionPixelSize, so it is applied as PX to
            // avoid being scaled a second time as sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixelValue)
            setTextColor(textColorValue)
            // A generated id is required so that sibling chain constraints can refer to this view.
            id = ConstraintLayout.generateViewId()
            setOnClickListener(onClickListener)
            setText(text)
        }

    /**
     * Maps the current type to candidate entries: INNER_PASSWORD gives SFIM plus inner code,
     * OUTER_PASSWORD gives outer verify code, OUTER_VERIFY_CODE gives outer password, InnerSIM
     * gives inner password plus inner code, and InnerCode gives SFIM plus inner password. Any
     * other type yields an empty list. For example, INNER_PASSWORD with a config that supports
     * only inner code produces one centred inner-code entry.
     */
    private fun generateLoginTypeItems(currentLoginType: Int): MutableList<LoginTypeItemModel> =
        mutableListOf<LoginTypeItemModel>().apply {
            when (currentLoginType) {
                UnifiedLoginType.INNER_PASSWORD -> {
                    addLoginItem(LoginTypeItemModel.SFIMLoginTypeItem)
                    addLoginItem(LoginTypeItemModel.InnerCodeLoginTypeItem)
                }
                UnifiedLoginType.OUTER_PASSWORD -> {
                    addLoginItem(LoginTypeItemModel.OuterVerifyCodeLoginTypeItem)
                }
                UnifiedLoginType.OUTER_VERIFY_CODE -> {
                    addLoginItem(LoginTypeItemModel.OuterPasswordLoginTypeItem)
                }
                UnifiedLoginType.InnerSIM -> {
                    addLoginItem(LoginTypeItemModel.InnerPasswordLoginTypeItem)
                    addLoginItem(LoginTypeItemModel.InnerCodeLoginTypeItem)
                }
                UnifiedLoginType.InnerCode -> {
                    addLoginItem(LoginTypeItemModel.SFIMLoginTypeItem)
                    addLoginItem(LoginTypeItemModel.InnerPasswordLoginTypeItem)
                }
            }
        }

    /**
     * A candidate is kept only if the configured login type (UnifiedLoginManager.config.loginType)
     * supports it, not the current type, so an entry is offered only for modes the config enables.
     */
    private fun MutableList<LoginTypeItemModel>.addLoginItem(loginTypeItemModel: LoginTypeItemModel) {
        when (loginTypeItemModel) {
            LoginTypeItemModel.InnerCodeLoginTypeItem -> {
                // 只支持内部验证码登录
                if (UnifiedLoginType.supportInnerCode(UnifiedLoginManager.config.loginType)) {
                    add(LoginTypeItemModel.InnerCodeLoginTypeItem)
                }
            }
            LoginTypeItemModel.InnerPasswordLoginTypeItem -> {
                // 只支持内部密码登录
                if (UnifiedLoginType.supportInnerPassword(UnifiedLoginManager.config.loginType)) {
                    add(LoginTypeItemModel.InnerPasswordLoginTypeItem)
                }
            }
            LoginTypeItemModel.InnerSIMLoginTypeItem -> {
                // 只支持内部一键登录
                if (UnifiedLoginType.supportInnerSIM(UnifiedLoginManager.config.loginType)) {
                    add(LoginTypeItemModel.InnerSIMLoginTypeItem)
                }
            }
            LoginTypeItemModel.OuterPasswordLoginTypeItem -> {
                // 只支持外部密码登录
                if (UnifiedLoginType.supportOuterPassword(UnifiedLoginManager.config.loginType)) {
                    add(LoginTypeItemModel.OuterPasswordLoginTypeItem)
                }
            }
            LoginTypeItemModel.OuterVerifyCodeLoginTypeItem -> {
                // 只支持外部验证码登录
                if (UnifiedLoginType.supportOuterVerifyCode(UnifiedLoginManager.config.loginType)) {
                    add(LoginTypeItemModel.OuterVerifyCodeLoginTypeItem)
                }
            }
            LoginTypeItemModel.SFIMLoginTypeItem -> {
                // 只支持丰声登录
                if (UnifiedLoginType.supportSFIM(UnifiedLoginManager.config.loginType)) {
                    add(LoginTypeItemModel.SFIMLoginTypeItem)
                }
            }
        }
    }

    /**
     * Each entry bundles its label, top icon and click handler. The inner and outer password
     * entries share a label and icon and differ only in the type they switch to. Every handler
     * passes null as the first argument of updateLoginType.
     */
    enum class LoginTypeItemModel(
        val text: String = "",
        val drawableId: Int = -1,
        val onClickListener: View.OnClickListener? = null
    ) {
        InnerPasswordLoginTypeItem(
            "密码登录",
            R.drawable.unified_login_ic_password_login,
            View.OnClickListener {
                UnifiedLoginManager.i("on Click 切换内部密码登录")
                UnifiedLoginManager.updateLoginType(null, UnifiedLoginType.INNER_PASSWORD)
            }
        ),
        OuterPasswordLoginTypeItem(
            "密码登录",
            R.drawable.unified_login_ic_password_login,
            View.OnClickListener {
                UnifiedLoginManager.i("on Click 切换外部密码登录")
                UnifiedLoginManager.updateLoginType(null, UnifiedLoginType.OUTER_PASSWORD)
            }
        ),
        OuterVerifyCodeLoginTypeItem(
            "验证码登录",
            R.drawable.unified_login_ic_verify_code_login,
            View.OnClickListener {
                UnifiedLoginManager.i("on Click 切换外部验证码登录")
                UnifiedLoginManager.updateLoginType(null, UnifiedLoginType.OUTER_VERIFY_CODE)
            }
        ),
        InnerCodeLoginTypeItem(
            "验证码登录",
            R.drawable.unified_login_ic_verify_code_login,
            View.OnClickListener {
                UnifiedLoginManager.i("on Click 切换内部验证码登录")
                UnifiedLoginManager.updateLoginType(null, UnifiedLoginType.InnerCode)
            }
        ),
        SFIMLoginTypeItem(
            "丰声登录",
            R.drawable.unified_login_ic_fs_login,
            View.OnClickListener {
                UnifiedLoginManager.i("on Click 切换丰声登录")
                UnifiedLoginManager.updateLoginType(null, UnifiedLoginType.SFIM)
            }
        ),
        InnerSIMLoginTypeItem(
            "一键登录",
            R.drawable.unified_login_ic_sim_login,
            View.OnClickListener {
                UnifiedLoginManager.i("on Click sim一键登录")
                UnifiedLoginManager.updateLoginType(null, UnifiedLoginType.InnerSIM)
            }
        )
    }
}

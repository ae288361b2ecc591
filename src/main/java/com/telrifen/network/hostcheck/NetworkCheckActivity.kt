/*
 * Network check page. startCheck clears the result rows, shows the waiting tip, resets loadFinish
 * and asks the view model to check its hosts. Each result arriving on innerLivedata or outLivedata
 * becomes one colored row. When loadFinish turns true, the tip shows plain completion, or
 * completion with no network when the view model's packetloss flag is true. A check runs when the
 * page opens and again on each retry tap.
 */
package com.telrifen.network.hostcheck

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telrifen.adplayer.BaseActivity
import com.telrifen.adplayer.R
import com.telrifen.adplayer.databinding.ActivityNetworkCheckBinding
import java.util.Locale

/**
 * 网络检测页面：逐个ping检测地址，每次结果一行
 */
class NetworkCheckActivity : BaseActivity<ActivityNetworkCheckBinding, NetworkCheckVm>() {

    override fun getViewBinding(): ActivityNetworkCheckBinding {
        return ActivityNetworkCheckBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.headerTitle.text = "网络检测"
        binding.leftImage.setOnClickListener { finish() }
        binding.btnRetry.text = "重新检测"
        binding.btnRetry.setOnClickListener { startCheck() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each value is destructured into the checked url and its result.
        viewModel.innerLivedata.observe(this) { (url, bean) ->
            addRow(url, bean)
        }
        viewModel.outLivedata.observe(this) { bean ->
            addRow("外网（${bean.host}）", bean)
        }
        // loadFinish comes with the public host's results; packetloss is still true then only if
        // no host answered at all.
        viewModel.loadFinish.observe(this) { finish ->
            if (finish) {
                binding.tvLoadingTips.text = if (viewModel.packetloss.value == true) {
                    "检测完成：网络不通，请检查网线或WiFi连接"
                } else {
                    "检测完成"
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        startCheck()
    }

    private fun startCheck() {
        binding.llContent.removeAllViews()
        binding.tvLoadingTips.text = "正在检测网络，请稍候…"
        binding.tvLoadingTips.visibility = View.VISIBLE
        // Reset before checking, so the finish observer cannot show a completed tip left over from
        // the previous run.
        viewModel.loadFinish.value = false
        viewModel.checkUrl()
    }

    private fun addRow(title: String, bean: NetStatusBean) {
        // Green when any reply came back. Values 0..99 mean at least one packet returned, while
        // 100, the default for a host never reached, is shown in red.
        val ok = bean.packetloss in 0..99
        val row = TextView(this).apply {
            // %%, for example, prints a literal percent sign and %.1f rounds to one decimal:
            // packetloss 25 and elapsedTime 12.34 show as 25% and 12.3 ms.
            text = String.format(
                Locale.getDefault(), "%s\nIP：%s    丢包率：%d%%    平均耗时：%.1f ms",
                title, bean.ip ?: "--", bean.packetloss, bean.elapsedTime
            )
            // The size comes from a dimension resource already in pixels, so COMPLEX_UNIT_PX
            // applies it as is, without scaling it again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_28px))
            setTextColor(if (ok) Color.parseColor("#009B5F") else ContextCompat.getColor(this@NetworkCheckActivity, R.color.color_E0000))
            val padding = resources.getDimensionPixelSize(R.dimen.dimen_20px)
            setPadding(padding, padding, padding, padding)
        }
        binding.llContent.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    companion object {
        fun startMe(context: Context) {
            context.startActivity(Intent(context, NetworkCheckActivity::class.java))
        }
    }
}

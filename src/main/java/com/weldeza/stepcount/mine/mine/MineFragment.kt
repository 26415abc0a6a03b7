/*
 * Builds the personal-center screen: onViewCreated attaches click handlers to views found through
 * the Fragment.findViewById extension at the bottom, which returns null whenever the fragment has
 * no view. Handlers open activities, show agreement text through a service fetched from
 * ServiceLocator, start login through LoginHelper or the ViewModel, or launch the camera flow,
 * which showResultPage lets through only for logged-in users. refreshUserInfo rewrites the date,
 * amount and avatar views from LoginHelper state and runs on view creation, on every onResume,
 * after a successful login callback, and whenever the ViewModel's loadData LiveData emits true.
 */
package com.weldeza.stepcount.mine.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.data.cache.live.LiveDataUtils as LiveDataExt
import app.data.cache.viewmodel.ViewModelFactory
import app.analytics.EventLog as EventLogger2
import app.account.api.AccountApi
import app.camera.config.CameraConfigFactory
import app.camera.config.CameraRequest as CameraItem
import app.camera.config.CameraLauncher as CameraService
import app.camera.config.ResultLabels as ResultPageUtil
import app.init.registry.ServiceLocator
import app.init.registry.ServiceLocator as ServiceProvider
import camera.launch.provider.ConfigProvider as AgreementService
import app.ui.base.LazyFragment
import app.common.ui.main.CacheUtil
import app.mine.ui.dialog.CommonIds
import app.mine.ui.dialog.LayoutIds
import app.mine.ui.dialog.StringIds
import app.mine.ui.dialog.ViewIds
import app.ui.decor.dialog.PopupDialog
import app.store.db.cache.callback.LoginHelper
import app.common.ui.main.login.LongCallback
import app.tracker.support.util.StringDecoder
import app.common.ui.util.MessageUtil
import app.helper.ApplicationHolder
import com.weldeza.bridge.home.ResultType
import com.weldeza.bridge.paster.PasteManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.obmevex.GridMenuView as CameraListView
import app.obmevex.MineRecordActivity
import pages.SettingsActivity
import app.obmevex.MineRecordActivity as StepRecordActivity
import pages.VipDialog
import app.core.AppSdk

/**
 * @Description: 个人中心
 */
class MineFragment: LazyFragment() {
    /**
     * Page key passed as the first argument to every EventLogger2 call in this fragment.
     */
    private val tag: String = StringDecoder.decode("")
    override fun getLayoutId(): Int {
        return LayoutIds.fragmentMine
    }

    /**
     * Built lazily on first access with a factory made from requireContext(), so it must not be
     * touched before the fragment is attached; its first use here is observeData() or the dateView
     * click.
     */
    val viewModel by viewModels<MineViewModel> {
        val context=requireContext()
        ViewModelFactory.create(context)
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger2.logPage(tag)//用户打开我的页面

        // Uses !!, so this line throws if the layout has no nicknameView, while most other lookups
        // here use ?. and quietly skip a missing view.
        findViewById<TextView>(ViewIds.nicknameView)!!.setOnClickListener {
            context?.let {
                startActivity(Intent(it, StepRecordActivity::class.java))
            }
            EventLogger2.log(tag,selfName = StringDecoder.decode(""))
        }
        findViewById<RelativeLayout>(ViewIds.headerLayout)?.setOnClickListener {
            context?.let {
                startActivity(MineRecordActivity.newIntent(it))
            }
        }
        findViewById<ImageView>(ViewIds.avatarImage)?.setOnClickListener {
            if(!LoginHelper.isLoggedIn()){
                VipDialog.show(it.context,StringDecoder.decode(""))
            }

        }
        findViewById<TextView>(ViewIds.dateView)?.setOnClickListener {
            val hostActivity=activity
            // Starts login only while an activity is attached and LoginHelper reports no login
            // already in progress, so repeated taps do not start a second login.
            if(hostActivity!=null&&!LoginHelper.isProcessing()){
                viewModel.login(hostActivity)
            }
        }
        findViewById<RelativeLayout>(ViewIds.privacyLayout)?.setOnClickListener {
            //隐私政策
            val agreementService=ServiceProvider.get(AgreementService::class.java)
            // The title comes from a string resource and the body text from PasteManager; the
            // user-agreement handler below follows the same steps with its own title and text.
            val title=getString(StringIds.privacyTitle)
            agreementService.show(it.context,title,PasteManager.INSTANCE.getPrivacyAgreement())
        }
        findViewById<RelativeLayout>(ViewIds.userAgreementLayout)?.setOnClickListener {
            //用户协议
            val agreementService=ServiceProvider.get(AgreementService::class.java)
            val title=getString(StringIds.userAgreementTitle)
            agreementService.show(it.context,title,PasteManager.INSTANCE.getUserAgreement())
        }
        findViewById<RelativeLayout>(ViewIds.couponLayout)?.setOnClickListener {
            ApplicationHolder.show(couponIntent())
        }
        findViewById<RelativeLayout>(ViewIds.recordLayout)!!.setOnClickListener {
            context?.let {
                startActivity(Intent(it, SettingsActivity::class.java))
            }
        }
        // The version label shows whatever AppSdk.getChannelId2() returns.
        findViewById<TextView>(ViewIds.versionView)?.text =AppSdk.getChannelId2()
        findViewById<TextView>(ViewIds.logoutView)?.setOnClickListener {
            context?.let {
                PopupDialog(it).show()
            }
            EventLogger2.log(tag,selfName = StringDecoder.decode(""))
        }
        val list= arrayListOf<CameraItem>()
        // The list view starts with an empty list; clicks are handled by the listener set just
        // below.
        findViewById<CameraListView>(ViewIds.listView)?.setNewDataList(list)

        // Every item click goes through showResultPage, so the launch lambda runs only for a
        // logged-in user; otherwise the login activity opens and this click does nothing more.
        findViewById<CameraListView>(ViewIds.listView)?.setOnItemClickListener { config ->
            showResultPage(config.resultPage.type){
                val hostActivity=activity
                // 页面已销毁或正在关闭时不再跳转
                if(hostActivity==null||hostActivity.isDestroyed||hostActivity.isFinishing){
                    // Leaves only the lambda, so no event is logged and no camera flow starts once
                    // the host activity is gone or finishing.
                    return@showResultPage
                }

                EventLogger2.log(tag,selfName =ResultPageUtil.getLabel(config.resultPage))
                val activity2= requireActivity()
                // The camera config is built from the item's result type, and the launcher
                // receives the host activity and a fixed decoded string.
                ServiceLocator.get(CameraService::class.java).launch(activity2, CameraConfigFactory.create(config.resultPage.type),
                    StringDecoder.decode("n7vT3+O3")
                )
            }
        }
        findViewById<TextView>(ViewIds.marketView)?.setOnClickListener {
            //登录
            LoginHelper.request(it.context,object: LongCallback {
                override fun onStart() {

                }

                // The server message is ignored; a decoded notice is shown and the labels
                // refreshed only if the fragment still has a context.
                override fun onSuccess(message: String) {
                    context?.let {
                        MessageUtil.show(it,StringDecoder.decode(""))
                        refreshUserInfo()
                    }
                }

                override fun onFinish() {

                }

                override fun onFail(code: Int?, message: String?) {
                }
            })
            EventLogger2.log(
                tag,
                selfName = StringDecoder.decode("")
            )
        }
        refreshUserInfo()
        observeData()
    }

    /**
     * Reads login state and the login activity class from AccountApi on every call. When logged
     * in, the callback runs at once on the calling thread; when logged out, the callback is
     * dropped and the login activity opens with the type as an extra, so the user must tap again
     * after logging in.
     */
    fun showResultPage(type: ResultType,callback:(()->Unit)?){
        val isLoggedIn=ServiceLocator.get(AccountApi::class.java).isLoggedIn()
        val cls=ServiceLocator.get(AccountApi::class.java).getLoginActivityClass()
        if(isLoggedIn){
            //已登录
            callback?.invoke()
        }else{
            //未登录
            val intent=Intent(context,cls)
            intent.putExtra(StringDecoder.decode(""),type)
            context?.startActivity(intent)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Refreshing here updates the labels when the user comes back from the login, record or
        // settings screens.
        refreshUserInfo ()
    }

    /**刷新用户信息 */
    fun refreshUserInfo(){
        // Three cases: logged in, logged out with login required, and logged out without it. Only
        // the first two hide the avatar and amount; the third leaves visibility unchanged, and no
        // branch makes either view visible again.
        if(LoginHelper.isLoggedIn()){
                findViewById<TextView>(ViewIds.dateView)?.text =StringDecoder.decode("")
                findViewById<TextView>(ViewIds.dateView)?.setTextColor(ContextCompat.getColor(requireContext(),
                    CommonIds.textColor
                ))
            findViewById<TextView>(ViewIds.amountView)?.text = StringDecoder.decode("")
            findViewById<ImageView>(ViewIds.avatarImage)?.visibility=View.GONE
            findViewById<TextView>(ViewIds.amountView)!!.visibility=View.GONE
        }else{
            if(LoginHelper.isLoginRequired()){
                // A stored value of 0L means no timestamp was saved, so the date text and colour
                // are left as they were.
                val markTime=CacheUtil.readLong()
                if(markTime!=0L){
                    val simpleDateFormat= SimpleDateFormat(
                        StringDecoder.decode(""),
                    Locale.CHINA)
                    // The saved millisecond value is formatted with a decoded pattern under
                    // Locale.CHINA and appended to a decoded prefix.
                    val date=simpleDateFormat.format(Date(markTime))
                    findViewById<TextView>(ViewIds.dateView)?.text =StringDecoder.decode("")+date
                    findViewById<TextView>(ViewIds.amountView)?.text = StringDecoder.decode("")
                    findViewById<TextView>(ViewIds.dateView)?.setTextColor(ContextCompat.getColor(requireContext(),
                        CommonIds.textColor
                    ))
                }
                findViewById<TextView>(ViewIds.amountView)!!.visibility=View.GONE
                findViewById<ImageView>(ViewIds.avatarImage)?.visibility=View.GONE
            }else{
                // Uses a literal empty string, unlike the decoded texts set elsewhere.
                findViewById<TextView>(ViewIds.dateView)!!.text =  ""
                findViewById<TextView>(ViewIds.amountView)?.text = StringDecoder.decode("")
            }
        }
    }

    /**监听ViewModel */
    fun observeData(){
        // Only true values trigger a refresh; false emissions are ignored.
        LiveDataExt.observe(this,viewModel.loadData()){
            if(it){
                refreshUserInfo()
            }
        }
    }
}

/**
 * Looks up ids in the fragment's root view and returns null before the view is created or after it
 * is destroyed; the caller chooses T, and nothing here checks that the found view is of that type.
 */
fun <T : View> Fragment.findViewById(id: Int): T? {
   return view?.findViewById(id)
}

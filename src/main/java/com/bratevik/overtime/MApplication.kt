/*
 * Sets up the whole app process: before onCreate it restores the saved language into the base
 * context, then onCreate configures per-app locales, image loading, activity tracking, list and
 * title bar defaults, an ObjectBox store built from a hand-written model, the toast and logging
 * toolkit, and the HTTP configuration. It also serves as a lifecycle owner and an activity
 * listener. ActivityTracker reports background and foreground changes here, and a return to the
 * foreground after a trip to the background reopens LaunchActivity once the privacy flag is
 * stored. Shared static state lives in instance, LocaleHelper.application, the ToastUtil fields,
 * ObjectBoxManager and AppConfig.instance.
 */
package com.bratevik.overtime

import android.app.Activity
import android.app.Application
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.allesplayer.library.titlebar.TitleBar
import com.bratevik.overtime.ui.activity.LaunchActivity
import com.bumptech.glide.AppUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import database.ObjectBoxManager
import entity.AdvertDataEntityInfo
import entity.FailedRecordEntityInfo
import entity.HourlyDailyWageEntityInfo
import entity.RemunerationEntityInfo
import entity.SalaryEntityInfo
import util.ToastUtil
import image.loader.ActivityListener
import image.loader.ActivityTracker
import image.loader.AppHelper
import image.loader.AppHolder
import image.loader.ImageLoaderHolder
import image.loader.ServiceFactory
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import locale.LocaleHelper
import logging.Logger
import network.AppConfig
import okhttp3.OkHttpClient
import refresh.RefreshInitializer
import startup.ActivityCallbacks
import startup.IdleTask
import support.HeaderFactory
import support.NetworkCallback
import support.ResponseParser
import titlebar.TitleBarStyle
import toolkit.ActivityMonitor
import common.BarItemFactory
import toolkit.ConfigLoader

/**
 * Acts as its own LifecycleOwner through lifecycleRegistry, and as an ActivityListener whose
 * onBackground and onForeground are driven by ActivityTracker.
 */
class MApplication : Application(), LifecycleOwner, ActivityListener {
    val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Set by onBackground and cleared at the end of every onForeground, so only the first
     * foreground event after a background trip can open the launch screen.
     */
    private var wentToBackground = false
    /**
     * Runs before onCreate, so MMKV has to be initialized here before AppHelper.storage() is read
     * for the saved language.
     */
    override fun attachBaseContext(base: Context) {
        AppHelper.getInstance()
        //初始化本地存储框架
        MMKV.initialize(base)
        AppHelper.getInstance()
        //获取之前选中的语言
        val languageCode: Int =
            AppHelper.storage().getInt("CurrentLanguage", 3000)
        AppHelper.getInstance()
        AppHelper.getLocale(languageCode)
        val resources = base.resources
        // The context created from this copied configuration is what LocaleHelper wraps below.
        val configuration = Configuration(resources.configuration)
        val context = base.createConfigurationContext(configuration)
        // Pushes the same configuration back into the base resources as well.
        resources.updateConfiguration(
            configuration, resources.displayMetrics
        )
        // The wrapped context becomes the application's base context, so later resource lookups go
        // through LocaleHelper's wrapper.
        super.attachBaseContext(LocaleHelper.wrap(context))
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onCreate() {
        super.onCreate()
        System.loadLibrary("msaoaidsec")
        // Setting LocaleHelper.application inside the block makes this locale setup run only while
        // that field is still unset.
        if (LocaleHelper.application == null) {
            LocaleHelper.application = this
            val configuration: Configuration = resources.configuration
            // Makes the resource configuration's locale list the process default.
            LocaleList.setDefault(configuration.getLocales())
            registerActivityLifecycleCallbacks(ActivityCallbacks())
            // On API 33 and above, an empty list hands the app locale back to the system setting,
            // while a one-entry list pins it to LocaleHelper.currentLocale.
            if (Build.VERSION.SDK_INT >= 33) {
                val localeManager = getSystemService(LocaleManager::class.java)
                if (localeManager != null) {
                    if (AppUtils.followsSystemLanguage(this)) {
                        localeManager.applicationLocales = LocaleList.getEmptyLocaleList()
                    } else {
                        localeManager.applicationLocales =
                            LocaleList(LocaleHelper.currentLocale(this))
                    }
                }
            }
            // The IdleTask runs only once the main thread's message queue goes idle, which moves
            // it past the startup work.
            val myQueue = Looper.myQueue()
            myQueue.addIdleHandler(IdleTask(this))
        }
        instance = this
        // Double-checked locking ensures only one ImageLoaderHolder is created, even if another
        // thread checks at the same time; it holds the application context.
        if (ImageLoaderHolder.INSTANCE == null) {
            synchronized(ImageLoaderHolder::class.java) {
                if (ImageLoaderHolder.INSTANCE == null) {
                    ImageLoaderHolder.INSTANCE = ImageLoaderHolder(getApplicationContext())
                }
            }
        }
        // From Android P, WebView data directories cannot be shared between processes, so any
        // process whose name differs from the package name gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = getPackageName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Adds this app to the tracker's listeners, then registers the tracker for activity
        // callbacks; that registration is how onBackground and onForeground get called.
        ActivityTracker.getInstance().listeners.add(this@MApplication)
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance())

        TitleBar.setDefaultStyle(TitleBarStyle(0))

        // Two separate HeaderFactory instances back the refresh header and the refresh footer.
        SmartRefreshLayout.setDefaultRefreshInitializer(RefreshInitializer(10))
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(HeaderFactory(this))
        SmartRefreshLayout.setDefaultRefreshFooterCreator(HeaderFactory(this))

        //数据库模型
        val objectBoxManager = ObjectBoxManager.getInstance()
        // Each ID and UID pair must match the model already stored on the device. lastEntityId
        // uses 6 because HourlyDailyWageEntity has the highest entity id, 6. Index and relation
        // ids are 0 because no indexes or relations are declared.
        val modelBuilder = ModelBuilder()
        modelBuilder.lastEntityId(6, 8883499115133676685L)
        modelBuilder.lastIndexId(0, 0L)
        modelBuilder.lastRelationId(0, 0L)
        val advertDataEntity = modelBuilder.entity("AdvertDataEntity")
        // lastPropertyId always names the highest property id. Here it is 11, which is hengFuEcpm.
        advertDataEntity.id(2, 1422555355094672770L).lastPropertyId(11, 6626156258954604626L)
        advertDataEntity.flags(1)
        advertDataEntity.property("id", 6).id(1, 5151731447428029130L).flags(3)
        advertDataEntity.property("kaiPingNum", 5).id(2, 8867016301041787363L)
        advertDataEntity.property("yuanShengNum", 5).id(3, 5267999286481907358L)
        advertDataEntity.property("chaPingNum", 5).id(4, 8751430335189612591L)
        advertDataEntity.property("jiLiNum", 5).id(5, 6077785447605981088L)
        advertDataEntity.property("hengFuNum", 5).id(6, 2075325078263183031L)
        advertDataEntity.property("kaiPingEcpm", 8).id(7, 3190892004816796851L)
        advertDataEntity.property("yuanShengEcpm", 8).id(8, 6104971606423352873L)
        advertDataEntity.property("chaPingEcpm", 8).id(9, 1829218094335703831L)
        advertDataEntity.property("jiLiEcpm", 8).id(10, 4854433266865125292L)
        advertDataEntity.property("hengFuEcpm", 8).id(11, 6626156258954604626L)
        advertDataEntity.entityDone()
        val failedRecordEntity = modelBuilder.entity("FailedRecordEntity")
        failedRecordEntity.id(3, 7742127155857771047L).lastPropertyId(3, 6776126646821448058L)
        failedRecordEntity.flags(1)
        failedRecordEntity.property("id", 6).id(1, 1544336984286103295L).flags(3)
        failedRecordEntity.property("title", 9).id(2, 2812192340806382862L)
        failedRecordEntity.property("time", 6).id(3, 6776126646821448058L)
        failedRecordEntity.entityDone()
        val hourlyDailyWageEntity = modelBuilder.entity("HourlyDailyWageEntity")
        hourlyDailyWageEntity.id(6, 8883499115133676685L).lastPropertyId(7, 8967376402484297307L)
        hourlyDailyWageEntity.flags(1)
        hourlyDailyWageEntity.property("id", 6).id(1, 3907007606648719416L).flags(3)
        hourlyDailyWageEntity.property("type", 5).id(2, 564078652436146957L)
        // Properties are identified by their ids, not by the order of these calls. typeName is id
        // 5 even though it comes right after type, which is id 2.
        hourlyDailyWageEntity.property("typeName", 9).id(5, 9117769954683756401L)
        hourlyDailyWageEntity.property("name", 9).id(3, 5577305313171362162L)
        hourlyDailyWageEntity.property("wage", 8).id(4, 8877490288385123318L)
        hourlyDailyWageEntity.property("multiples", 8).id(6, 2285698030427129357L)
        hourlyDailyWageEntity.property("overtimeWage", 8).id(7, 8967376402484297307L)
        hourlyDailyWageEntity.entityDone()
        val remunerationEntity = modelBuilder.entity("RemunerationEntity")
        // lastPropertyId is 15 because salaryOvertimeTitle holds id 15, even though curDay is
        // declared last with id 12.
        remunerationEntity.id(5, 872297613602439464L).lastPropertyId(15, 4155695090279174081L)
        remunerationEntity.flags(1)
        remunerationEntity.property("id", 6).id(1, 2656006166364764601L).flags(3)
        remunerationEntity.property("hourDuration", 8).id(2, 4883517100836083532L)
        remunerationEntity.property("hourSalary", 8).id(3, 359668364783216078L)
        remunerationEntity.property("overTime", 5).id(4, 4540145520028029525L)
        remunerationEntity.property("type", 5).id(5, 7894525011034414246L)
        remunerationEntity.property("overTimeDuration", 8).id(6, 2122119401082736418L)
        remunerationEntity.property("overTimeSalary", 8).id(7, 2475825326483847621L)
        remunerationEntity.property("multiples", 8).id(8, 4402865232182573576L)
        remunerationEntity.property("remark", 9).id(9, 3452020196572531569L)
        remunerationEntity.property("salaryTitle", 9).id(13, 2018473379422014951L)
        remunerationEntity.property("salaryOvertimeTitle", 9).id(15, 4155695090279174081L)
        remunerationEntity.property("overtimeSalaryTitle", 9).id(14, 6114735031070818953L)
        remunerationEntity.property("curYear", 5).id(10, 5551503534701252959L)
        remunerationEntity.property("curMonth", 5).id(11, 8141530513506740571L)
        remunerationEntity.property("curDay", 5).id(12, 5942371380663192981L)
        remunerationEntity.entityDone()
        val salaryEntity = modelBuilder.entity("SalaryEntity")
        salaryEntity.id(4, 5407052091161720858L).lastPropertyId(5, 4132057664709962190L)
        salaryEntity.flags(1)
        salaryEntity.property("id", 6).id(1, 3014831552346817577L).flags(3)
        salaryEntity.property("title", 9).id(2, 2439147888843950621L)
        salaryEntity.property("salary", 8).id(3, 1179613928330340353L)
        salaryEntity.property("type", 5).id(4, 7750124446186227915L)
        salaryEntity.property("multiples", 8).id(5, 4132057664709962190L)
        salaryEntity.entityDone()
        // The five EntityInfo instances registered next correspond to the five entities declared
        // in the model above.
        val model = modelBuilder.build()
        val boxStoreBuilder = BoxStoreBuilder(model)
        boxStoreBuilder.entity(AdvertDataEntityInfo.instance)
        boxStoreBuilder.entity(FailedRecordEntityInfo.instance)
        boxStoreBuilder.entity(HourlyDailyWageEntityInfo.instance)
        boxStoreBuilder.entity(RemunerationEntityInfo.instance)
        boxStoreBuilder.entity(SalaryEntityInfo.instance)
        // build() opens the store against the application context, and ObjectBoxManager keeps it
        // for the rest of the app.
        objectBoxManager.boxStore = boxStoreBuilder.androidContext(applicationContext).build()
        // The toolkit setup runs before the network configuration is published.
        setMFrameWork()
        setOkHttp()
    }

    override fun onBackground(activity: Activity) {
        wentToBackground = true
    }

    /**
     * 热启动开屏：回到前台时打开 LaunchActivity（冷启动走 SplashActivity，同意隐私协议之前不打开）
     */
    override fun onForeground(activity: Activity) {
        // On a cold start wentToBackground is false, so nothing opens. After the user leaves and
        // comes back, it is true, and LaunchActivity is started from the returning activity, but
        // only if isProtocolPrivacy has been stored as true.
        if (wentToBackground && AppHelper.storage().getBoolean("isProtocolPrivacy", false)) {
            activity.startActivity(Intent(activity, LaunchActivity::class.java))
        }
        wentToBackground = false
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers; it stays null until onCreate assigns
         * it.
         */
        @JvmField
        var instance: MApplication? = null
    }

    /**
     * M-Framework框架设置
     */
    private fun setMFrameWork() {
        //错误信息框架
        val logger = Logger(12)
        // The one-time setup runs again whenever any of the three ToastUtil fields is missing.
        // debug and bar below are overwritten on every call.
        if (ToastUtil.application == null || ToastUtil.configLoader == null || ToastUtil.logger == null) {
            ToastUtil.application = this
            val activityMonitor = ActivityMonitor.getInstance()
            // Registers ActivityMonitor for activity lifecycle callbacks alongside ActivityTracker
            // and ActivityCallbacks.
            registerActivityLifecycleCallbacks(activityMonitor)
            val configLoader = ConfigLoader()
            ToastUtil.configLoader = configLoader
            configLoader.application = ToastUtil.application
            ToastUtil.logger = logger
        }
        ToastUtil.debug = false
        ToastUtil.bar = BarItemFactory(0)
    }

    /**
     * 设置ok网络配置
     */
    private fun setOkHttp() {
        // The read timeout limits each single read to 2 minutes. The call timeout limits the whole
        // call, including its retries and redirects, to 20 minutes.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(2, TimeUnit.MINUTES)
            .callTimeout(20, TimeUnit.MINUTES)
            .build()
        val builder = AppConfig()
        builder.logEnabled = true
        builder.client = okHttpClient
        // Starts with empty maps of shared headers and parameters.
        builder.headers = hashMapOf()
        builder.params = hashMapOf()
        builder.logEnabled = false
        builder.serviceFactory = ServiceFactory()
        builder.appHolder = AppHolder(this)
        builder.retryCount = 1
        builder.responseParser = ResponseParser()
        if (builder.client == null) {
            throw IllegalArgumentException("Please set up the OkHttpClient object")
        }
        //校验服务器地址
        try {
            // The URL constructor checks syntax only. A malformed address is rethrown as
            // IllegalArgumentException, which aborts onCreate.
            URL("https://service.example/")
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            throw IllegalArgumentException("The configured host path url address is not correct")
        }
        // Falls back to Logger(6) when no logger has been set.
        if (builder.logger == null) {
            builder.logger = Logger(6)
        }
        // The configuration is published only after every field above is set.
        AppConfig.instance = builder
        //网络监听
        val manager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
        // If ContextCompat returns no ConnectivityManager, no network callback is registered.
        manager?.registerDefaultNetworkCallback(NetworkCallback())
    }

}

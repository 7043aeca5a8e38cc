/*
 * The binding properties mBinding and binding hold the same object. It is set before the content
 * view and before every hook, so either name is valid from initView on. The hooks run in the order
 * written in onCreate, so a later hook can rely on the views and listeners that earlier hooks set
 * up.
 */
package app.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import state.TypeMarker

/**
 * Base screen: builds the view binding, sets it as the content view and then runs the setup hooks
 * in order (views, listeners, observers, data). The screens override the hooks under several names;
 * each name is called once, so a screen overrides whichever it uses. Screens marked @TypeMarker are
 * registered with EventBus for their lifetime.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    lateinit var binding: VB

    /** A handler on the main thread, for work that finishes off it (payment results and such). */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so window features requested here still apply to the
        // content.
        configureWindow()
        mBinding = createBinding()
        binding = mBinding
        setContentView(mBinding.root)
        // Registration comes after setContentView, so subscriber methods can reach the views.
        // EventBus throws if a marked class has no @Subscribe methods.
        if (isEventBusMarked(this)) {
            EventBus.getDefault().register(this)
        }
        setupToolbar()

        mBinding.initView()
        initViews()
        initViews(mBinding)
        setupView(mBinding)
        setupViews(mBinding)
        bindViews(mBinding)
        bindViewBinding(mBinding)
        setUpViews(mBinding)
        onViewBound(mBinding)

        initListeners()
        initListener()

        observeData()
        observeViewModel()
        initObserver()
        initObservers()
        observeLiveData()

        initData()
        // The data hooks run after the observers are attached, so results that arrive at once
        // still reach an observer.
        loadData()
        requestData()
        saveSettings()

        onPageReady()
        onInitComplete()
        onEmptyHook()
    }

    override fun onDestroy() {
        // The isRegistered guard lets unmarked screens skip the unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /** The binding of this screen's layout; one of the three names is overridden. */
    open fun createBinding(): VB = inflateBinding()

    open fun inflateBinding(): VB = createViewBinding()

    /**
     * The end of the chain: a screen that overrides none of the three names fails in onCreate with
     * this exception.
     */
    open fun createViewBinding(): VB =
        throw IllegalStateException(javaClass.name + " makes no view binding")

    /** Window setup run before the content view is set. */
    open fun configureWindow() {}

    open fun setupToolbar() {}

    open fun VB.initView() {}

    open fun initViews() {}

    open fun initViews(binding: VB) {}

    open fun setupView(binding: VB) {}

    open fun setupViews(binding: VB) {}

    open fun bindViews(binding: VB) {}

    open fun bindViewBinding(binding: VB) {}

    open fun setUpViews(binding: VB) {}

    open fun onViewBound(binding: VB) {}

    open fun initListeners() {}

    open fun initListener() {}

    open fun observeData() {}

    open fun observeViewModel() {}

    open fun initObserver() {}

    open fun initObservers() {}

    open fun observeLiveData() {}

    open fun initData() {}

    open fun loadData() {}

    open fun requestData() {}

    /** Despite the name, the settings screens load their settings here. */
    open fun saveSettings() {}

    /** Run last, once the screen is set up. */
    open fun onPageReady() {}

    open fun onInitComplete() {}

    open fun onEmptyHook() {}

    /** Whether the screen draws under the status bar; the window setup is configureWindow. */
    open fun isEnableImmersive(): Boolean = false

    /**
     * isAnnotationPresent reads the annotation by reflection, so TypeMarker must have runtime
     * retention for the check to see it.
     */
    companion object {
        /** Whether the screen's class carries @TypeMarker, the sign that it has @Subscribe methods. */
        @JvmStatic
        fun isEventBusMarked(screen: Any): Boolean =
            screen.javaClass.isAnnotationPresent(TypeMarker::class.java)
    }
}

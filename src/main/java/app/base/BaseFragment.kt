/*
 * Base fragment that follows the same pattern as BaseActivity under its own hook names. The
 * binding is made in onCreateView, the setup hooks follow in onViewCreated, and a pair of
 * lazy-load hooks runs on the first resume of each view. Both binding properties point to the same
 * object for each view.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

/**
 * Base fragment: builds the view binding in onCreateView and runs the setup hooks in
 * onViewCreated (binding, views, listeners, observers, data); onLazyLoad runs at the first resume.
 * Fragments marked @TypeMarker are registered with EventBus from onCreate to onDestroy.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mBinding: VB

    lateinit var binding: VB

    /**
     * False until the first onResume of the current view.
     */
    private var lazyLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than onCreateView keeps the registration across view
        // recreation, and the isRegistered check stops a second register from throwing.
        if (BaseActivity.isEventBusMarked(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both properties are set again for each new view, so after onCreateView they always refer
        // to the current view's binding.
        mBinding = createBinding()
        binding = mBinding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These hooks run once the view belongs to the fragment, so viewLifecycleOwner is already
        // available to observers.
        onBindingCreated(mBinding)
        onBindingReady(mBinding)
        bindBinding(mBinding)
        mBinding.initView()
        initUI(mBinding)
        setupView(mBinding)
        setupViews(mBinding)
        bindView(mBinding)

        initListener()
        initListeners()

        observeData()
        observeViewModel()
        initObserver()
        initObservers()
        observeRankList()

        initData()
        loadData()
        loadInitialData()
        requestData()
        onLoadData()
        onInitialized()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before the hooks run, so a resume set off from inside a hook cannot load
        // twice.
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view runs onResume again, and with it the lazy load.
        lazyLoaded = false
    }

    override fun onDestroy() {
        // Unregisters only if registered, so unmarked fragments skip it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /** The binding of this fragment's layout; one of the two names is overridden. */
    open fun createBinding(): VB = initBinding()

    /**
     * The end of the chain: a fragment that overrides neither name fails in onCreateView with this
     * exception.
     */
    open fun initBinding(): VB =
        throw IllegalStateException(javaClass.name + " makes no view binding")

    open fun onBindingCreated(binding: VB) {}

    open fun onBindingReady(binding: VB) {}

    open fun bindBinding(binding: VB) {}

    open fun VB.initView() {}

    open fun initUI(binding: VB) {}

    open fun setupView(binding: VB) {}

    open fun setupViews(binding: VB) {}

    open fun bindView(binding: VB) {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun observeData() {}

    open fun observeViewModel() {}

    open fun initObserver() {}

    open fun initObservers() {}

    open fun observeRankList() {}

    open fun initData() {}

    open fun loadData() {}

    open fun loadInitialData() {}

    open fun requestData() {}

    open fun onLoadData() {}

    open fun onInitialized() {}

    /** Loads again (the list fragments reload through it after an error). */
    open fun retry() {}

    /** Runs once per view, when the fragment is first shown. */
    open fun onLazyLoad() {}

    open fun lazyLoad() {}
}

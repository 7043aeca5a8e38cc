package app.di;

/**
 * Activity component that delegates view-model lookup to the singleton component.
 */
public final class ActivityComponentImpl extends ActivityRetainedComponentBase {

    public final SingletonComponentImpl singletonComponent;

    /**
     * The fragment this component was built for (FragmentComponentManager builds one per fragment).
     */
    public final androidx.fragment.app.Fragment fragment;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, androidx.fragment.app.Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.fragment = fragment;
    }

    /**
     * Gives the same view-model names as the singleton component. The set is rebuilt on every
     * call, because the singleton builds a new one each time.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return singletonComponent.getHiltInternalFactoryFactory();
    }

    /**
     * The injector of every fragment of this component: each fragment's Hilt base calls its own
     * interface's method once, and each runs the members injection of the fragment.
     */
    @Override
    public void onReady() {
        injectFragmentMembers();
    }

    @Override
    public void onInjected() {
        injectFragmentMembers();
    }

    @Override
    public void injectGoodsListFragment() {
        injectFragmentMembers();
    }

    @Override
    public void refresh5() {
        injectFragmentMembers();
    }

    @Override
    public void injectFragment() {
        injectFragmentMembers();
    }

    @Override
    public void injectListFragment() {
        injectFragmentMembers();
    }

    @Override
    public void injectFansRankFragment() {
        injectFragmentMembers();
    }

    @Override
    public void injectGiftRankFragment() {
        injectFragmentMembers();
    }

    @Override
    public void injectRecommendFragment() {
        injectFragmentMembers();
    }

    @Override
    public void refresh() {
        injectFragmentMembers();
    }

    @Override
    public void inject() {
        injectFragmentMembers();
    }

    /**
     * Members injection of the fragment. The fragments declare no injected members (their
     * ViewModels come from getHiltInternalFactoryFactory()), so this only checks that the component
     * was built for a fragment.
     */
    public void injectFragmentMembers() {
        java.util.Objects.requireNonNull(fragment, "fragment");
    }
}

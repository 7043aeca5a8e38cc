package app.di;

/**
 * Activity component that delegates view-model lookup to the singleton component.
 */
public final class ActivityComponentImpl extends ActivityRetainedComponentBase {

    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * Gives the same view-model names as the singleton component. The set is rebuilt on every
     * call, because the singleton builds a new one each time.
     */
    @Override
    public uk.a_2.c_2 a() {
        return singletonComponent.a();
    }

    /**
     * These overrides have empty bodies, so calling any of them has no effect.
     */
    @Override
    public void A() {
    }

    @Override
    public void B() {
    }

    @Override
    public void C() {
    }

    @Override
    public void D() {
    }

    @Override
    public void E() {
    }

    @Override
    public void F() {
    }

    @Override
    public void G() {
    }

    @Override
    public void H() {
    }

    @Override
    public void I() {
    }

    @Override
    public void J() {
    }

    @Override
    public void K() {
    }

    @Override
    public void L() {
    }

    @Override
    public void M() {
    }

    @Override
    public void N() {
    }

    @Override
    public void O() {
    }

    @Override
    public void P() {
    }

    @Override
    public void Q() {
    }

    @Override
    public void R() {
    }

    @Override
    public void S() {
    }

    @Override
    public void T() {
    }

    @Override
    public void U() {
    }

    @Override
    public void V() {
    }

    @Override
    public void W() {
    }

    @Override
    public void X() {
    }

    @Override
    public void Y() {
    }

    @Override
    public void Z() {
    }

    @Override
    public void a0() {
    }

    @Override
    public void b() {
    }

    @Override
    public void b0() {
    }

    @Override
    public void c() {
    }

    @Override
    public void c0() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public void k() {
    }

    @Override
    public void l() {
    }

    @Override
    public void m() {
    }

    @Override
    public void n() {
    }

    @Override
    public void o() {
    }

    @Override
    public void p() {
    }

    @Override
    public void q() {
    }

    @Override
    public void r() {
    }

    @Override
    public void s() {
    }

    @Override
    public void t() {
    }

    @Override
    public void u() {
    }

    @Override
    public void v() {
    }

    @Override
    public void w() {
    }

    @Override
    public void x() {
    }

    @Override
    public void y() {
    }

    @Override
    public void z() {
    }
}

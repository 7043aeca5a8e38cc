package mine.guild;

/**
 * Single-argument callback that ignores its input and returns the shared unit value.
 */
public final class EmptyFansAvatarCallback extends mm.m_2 implements lm.l_2 {
    public static final EmptyFansAvatarCallback INSTANCE = new EmptyFansAvatarCallback();

    public EmptyFansAvatarCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return yl.n_2.a;
    }
}

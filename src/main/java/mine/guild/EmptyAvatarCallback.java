package mine.guild;

/**
 * Single-argument callback that ignores its input and returns the shared unit value.
 */
public final class EmptyAvatarCallback extends mm.m_2 implements lm.l_2 {
    public static final EmptyAvatarCallback INSTANCE = new EmptyAvatarCallback();

    public EmptyAvatarCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return yl.n_2.a;
    }
}

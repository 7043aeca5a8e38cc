package app.security.device;

import an.y_2;

import android.text.TextUtils;

import i5.h_2;

import io.o_2;

import java.security.SecureRandom;
import java.util.LinkedHashSet;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function2;

import mc.q_2;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import w5.d_2;

public final class IvProvider implements q_2, d_2 {


    public static final IvProvider INSTANCE = new IvProvider();

    // Builds the IV from the second half of a buffer derived from the seed; an empty seed is replaced by a random number
    public static byte[] generateIv(Cipher cipher, String seed) {
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(seed)) {
            seed = String.valueOf(secureRandom.nextDouble());
        }
        byte[] buffer = new byte[(blockSize * 2)];
        byte[] iv = new byte[blockSize];
        secureRandom.nextBytes(iv);
        for (int index = 1; index < blockSize * 2; index++) {
            int charIndex = index % seed.length();
            buffer[index] = (byte) (seed.codePointAt(charIndex) & 127);
            if (index >= blockSize) {
                buffer[index] = (byte) (buffer[0] & buffer[index]);
            }
        }
        System.arraycopy(buffer, blockSize, iv, 0, blockSize);
        return iv;
    }

    @Override
    public k5.y_2 a(k5.y_2 resource, h_2 options) {
        return resource;
    }

    @Override
    public Object b() {
        return new LinkedHashSet();
    }

    // Runs the block directly and returns its unboxed result, or the suspension marker if it has not completed
    public static final Object runSuspending(y_2 scope, y_2 receiver, Function2 block) {
        Object state;
        try {
            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(2, block);
                result = block.invoke(receiver, scope);
            } catch (Throwable th) {
                result = new kotlinx.coroutines.CompletedExceptionally(false, th);
            }
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended && (state = scope.Z(result)) != o_2.j) {
                if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
                    throw ((kotlinx.coroutines.CompletedExceptionally) state).a;
                } else {
                    return o_2.b(state);
                }
            }
            return suspended;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/*
 * Derives CBC initialization vectors for the DESede helpers from a seed string, using only the
 * cipher's block size and that seed. The class also serves as a pass-through Glide transcoder and
 * as a Gson constructor for LinkedHashSet. It also runs a coroutine block in place and completes
 * its scope with the result.
 */
package app.security.device;

import kotlinx.coroutines.internal.ScopeCoroutine;

import android.text.TextUtils;

import com.bumptech.glide.load.Options;

import kotlinx.coroutines.JobSupportKt;

import java.security.SecureRandom;
import java.util.LinkedHashSet;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function2;

import com.google.gson.internal.ObjectConstructor;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class IvProvider implements ObjectConstructor, ResourceTranscoder {


    public static final IvProvider INSTANCE = new IvProvider();

    // Builds the IV from the second half of a buffer derived from the seed; an empty seed is replaced by a random number
    public static byte[] generateIv(Cipher cipher, String seed) {
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        // TextUtils.isEmpty is also true for null, so a null seed is replaced the same way as an
        // empty one.
        if (TextUtils.isEmpty(seed)) {
            seed = String.valueOf(secureRandom.nextDouble());
        }
        byte[] buffer = new byte[(blockSize * 2)];
        byte[] iv = new byte[blockSize];
        secureRandom.nextBytes(iv);
        for (int index = 1; index < blockSize * 2; index++) {
            // Seed characters repeat cyclically. With DESede's 8-byte block and seed "abc", index
            // 8 reads character 8 % 3 = 2 and index 15 reads character 0. The & 127 keeps the low
            // 7 bits of each code point.
            int charIndex = index % seed.length();
            buffer[index] = (byte) (seed.codePointAt(charIndex) & 127);
            if (index >= blockSize) {
                buffer[index] = (byte) (buffer[0] & buffer[index]);
            }
        }
        // Copying blockSize bytes from the second half overwrites all of iv, so the result is
        // exactly one block long, as IvParameterSpec for CBC requires.
        System.arraycopy(buffer, blockSize, iv, 0, blockSize);
        return iv;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource transcode(com.bumptech.glide.load.engine.Resource resource, Options options) {
        // Returns the same resource object, so transcoding changes nothing.
        return resource;
    }

    @Override
    public Object construct() {
        // Returns a new LinkedHashSet on each call, so elements keep their insertion order and
        // duplicates collapse.
        return new LinkedHashSet();
    }

    // Runs the block directly and returns its unboxed result, or the suspension marker if it has not completed
    public static final Object runSuspending(ScopeCoroutine scope, ScopeCoroutine receiver, Function2 block) {
        Object state;
        try {
            Object result;
            try {
                // Checks that block has arity 2 before it is invoked.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, scope);
            } catch (Throwable th) {
                // Wrapping the throwable sends it down the same completion path as a normal
                // result, and the code below rethrows it as the cause.
                result = new kotlinx.coroutines.CompletedExceptionally(th, false);
            }
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A suspended block, or a scope still waiting on child jobs, makes this return
            // COROUTINE_SUSPENDED. Otherwise the final state is unboxed and returned, or its
            // exception is thrown.
            if (result != suspended && (state = scope.makeCompletingOnce$kotlinx_coroutines_core(result)) != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
                    throw ((kotlinx.coroutines.CompletedExceptionally) state).cause;
                } else {
                    return JobSupportKt.unboxState(state);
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

/*
 * Suspend body that empties the app cache directory. Top-level files are deleted directly and
 * subdirectories through FileUtils.delete. It has no suspension points, so once started it runs
 * straight through and returns Unit.
 */
package app.mine.settings;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.star.cosmo.mine.ui.settings.SettingsActivity$initView$10$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public ClearCacheCoroutine(Continuation<? super ClearCacheCoroutine> continuation){
		super(2, (Continuation)continuation);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation){
		return (Continuation)new ClearCacheCoroutine((Continuation)continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2){
		// Builds a fresh instance bound to the given continuation and runs its body with Unit as
		// the starting result.
		return ((ClearCacheCoroutine)(Object)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj){
		// Rethrows if the coroutine was resumed with a failure instead of a value.
		kotlin.ResultKt.throwOnFailure(obj);
		File cacheDir = com.blankj.utilcode.util.Utils.getApp().getCacheDir();
		// A missing cache path, or one that is not a directory, leaves everything untouched.
		if(cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()){
			File[] files = cacheDir.listFiles();
			// listFiles gives null on an I/O error; both null and an empty array skip the loop.
			if(files != null && files.length != 0){
				for(File file : files){
					// stop at the first entry that can't be deleted
					if(file.isFile() ? !file.delete() : file.isDirectory() && !com.blankj.utilcode.util.FileUtils.delete(file)){
						break;
					}
				}
			}
		}
		return Unit.INSTANCE;
	}
}

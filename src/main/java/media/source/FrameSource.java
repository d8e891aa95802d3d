package media.source;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
* 帧数据来源的抽象：提供一帧的数据，并判断是否准备好提供下一帧.
**/
public interface FrameSource {

	void release();

	/**
	* Suspending call that provides the next frame.
	**/
	@Nullable
	Object nextFrame(@NotNull Continuation<? super Unit> $completion);

	/**
	* Returns true if a frame is available to be provided.
	**/
	boolean isReady();

	/**
	 * Returns the frame count as the implementation defines it; isReady is a separate check.
	 */
	int getCount();
}

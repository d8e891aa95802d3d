package media.source;

import ob.R0_2;

import xb.d_2;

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
	Object nextFrame(@NotNull d_2<? super R0_2> $completion);

	/**
	* Returns true if a frame is available to be provided.
	**/
	boolean isReady();

	/**
	 * Returns the frame count as the implementation defines it; isReady is a separate check.
	 */
	int getCount();
}

/*
 * Holds a content item's frame images in any of four forms: bitmaps decoded from resource ids,
 * ready bitmaps, byte buffers, or child items. A matching constructor or setter fills each form.
 * recycleAll releases every array that is set. copyFrom takes another holder's arrays by
 * reference, decoding fresh bitmaps only when resource ids exist.
 */
package app.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

public abstract class FrameHolder extends UserContentItemAdapter {

	public int[] resIds;
	public ByteBuffer[] buffers;
	public Bitmap[] bitmaps;
	public AuthService[] children;
	
	public FrameHolder() {
	}
	
	@Override
	public void recycleAll() throws UserContentItemAdapter.AppState2 {
		// Arrays are emptied in place rather than replaced. Any holder that got the same array
		// through copyFrom or a setter sees the null entries too.
		if (this.bitmaps != null) {
			for (int i = 0, len = this.bitmaps.length; i < len; ++i) {
				this.bitmaps[i].recycle();
				this.bitmaps[i] = null;
			}
		}
		if (this.buffers != null) {
			for (int i = 0, len = this.buffers.length; i < len; ++i) {
				// clear() only resets position and limit. Dropping the reference is what lets the
				// buffer's memory be reclaimed.
				this.buffers[i].clear();
				this.buffers[i] = null;
			}
		}
		if (this.children != null) {
			for (int i = 0, len = this.children.length; i < len; ++i) {
				this.children[i].recycle();
				this.children[i] = null;
			}
		}
	}
	
	/**
	 * Bitmaps and buffers end up as the very arrays held by other, not copies, and this holder's
	 * children are left unchanged.
	 */
	public void copyFrom(FrameHolder other) {
		super.copyState(other);
		setBitmaps(other.bitmaps);
		// loadResIds decodes bitmaps again and replaces the array set just before it; it runs only
		// when the other holder has resIds.
		if (other.resIds != null) {
			loadResIds(other.resIds);
		} else {
			this.resIds = null;
		}
		setBuffers(other.buffers);
	}
	
	/**
	 * Decodes one bitmap per id in the same order, through the context from ContextProvider. The
	 * old bitmaps array is replaced, not recycled. An empty id array gives an empty bitmaps array.
	 */
	public void loadResIds(int[] resIds) {
		this.resIds = resIds;
		
		final int len = resIds.length;
		bitmaps = new Bitmap[len];
		Context c = ContextProvider.getInstance().context;
		for (int i = 0; i < len; ++i) {
			bitmaps[i] = BitmapFactory.decodeResource(c.getResources(), resIds[i]);
		}
	}
	
	public int[] getResIds() {
		return resIds;
	}
	
	public void setBitmaps(Bitmap[] bitmaps) {
		this.bitmaps = bitmaps;
	}
	
	public Bitmap[] getBitmaps() {
		return bitmaps;
	}
	
	public void setBuffers(ByteBuffer[] buffers) {
		this.buffers = buffers;
	}
	
	public ByteBuffer[] getBuffers() {
		return buffers;
	}
	
	public void setChildren(AuthService[] children) {
		this.children = children;
	}
	
	public AuthService[] getChildren() {
		return children;
	}
	
	public FrameHolder(UserContentItemAdapter.SessionCallback cbk, String guid) {
		super(cbk, guid);
	}
	
	public FrameHolder(UserContentItemAdapter.SessionCallback cbk, String guid, int[] resIds) {
		super(cbk, guid);
		loadResIds(resIds);
	}
	
	public FrameHolder(UserContentItemAdapter.SessionCallback cbk, String guid, Bitmap[] b) {
		super(cbk, guid);
		setBitmaps(b);
	}
	
	public FrameHolder(UserContentItemAdapter.SessionCallback cbk, String guid, ByteBuffer[] b) {
		super(cbk, guid);
		setBuffers(b);
	}
	
	public FrameHolder(UserContentItemAdapter.SessionCallback cbk, String guid, AuthService[] children) {
		super(cbk, guid);
		setChildren(children);
	}
	
	public FrameHolder(UserContentItemAdapter template) {
		super(template);
	}
	
	public FrameHolder(UserContentItemAdapter.SessionCallback cbk, String guid, int flags) {
		super(cbk, guid);
	}
	
	public FrameHolder(UserContentItemAdapter template, int flags) {
		super(template);
	}
}

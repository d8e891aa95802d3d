package app.reader;

import image.Image;

/**
 * A reader that provides an {@link image.Image}.
 */
public interface BitmapSourceReader extends Reader {
	
	/**
	 * Declared here rather than on Reader, so only image readers expose it.
	 */
	public Image getImage();

}

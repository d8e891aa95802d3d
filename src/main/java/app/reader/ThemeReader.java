package app.reader;

import image.Decoration;

/**
 * A reader providing a {@link Decoration}.
 * 
 */
public interface ThemeReader extends Reader {
	/**
	 * Declared here rather than on Reader, so only theme readers expose it.
	 */
	Decoration getDecoration();
}

package app.reader;

import scene.ResultList;

/**
 * Interface providing access to the {@link ResultList}.
 * 
 * 
 */
public interface ResultReader extends Reader {

	/**
	 * Returns the list owned by the reader, not a copy, in AbstractDocumentReader.
	 */
	public ResultList getResults();
}

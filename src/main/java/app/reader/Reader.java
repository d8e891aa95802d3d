package app.reader;

/**
 * Implemented by readers of a file or resource.
 * 
 */
public interface Reader {

	/**
	 * Parses the contents and returns this reader instance.
	 * 
	 * @return This reader
	 * @throws ParseException An exception describing a problem during parsing process.
	 */
	public Reader parse() throws ParseException;
}

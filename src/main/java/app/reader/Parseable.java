package app.reader;

/**
 * An object that can be parsed.
 * 
 */
public interface Parseable {

	/**
	 * Separate from Reader: parse returns a Parseable, so the two types do not mix.
	 */
	public Parseable parse() throws ParseException;
}

/*
 * Shared base for readers that load data from a file or from an Android raw resource. Constructors
 * record a Resources object and resource id, a File, or a file name. parse turns a bare name into
 * a file under external storage, and the open methods then read from the file when one is set and
 * from the raw resource otherwise. Helpers decode little-endian integers, floats and
 * zero-terminated strings and derive lower-case names from paths.
 */
package app.reader;

import android.content.res.Resources;
import android.os.Environment;

import log.DataReader;
import log.DebugLog;
import render.RenderContext;
import util.StringBuilderFactory;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Common class for readers.
 */
abstract public class AbstractResourceReader implements Reader {
	public Resources resources = null;
	/**
	 * Plain stored offset; the read helpers here never update it, so callers keep it through
	 * setPosition or the public field.
	 */
	public int position;
	public int resourceId = 0;
	public File file;
	public String fileName;
	
	public AbstractResourceReader( Resources resources, int resourceId ) {
		this.resources = resources;
		this.resourceId = resourceId;
	}

	public AbstractResourceReader( RenderContext context, File file ) {
		// Uses the context's resources with id 0, so reading relies on the file being set right
		// after.
		this( context.getContext().getResources(), 0 );
		this.file = file;
	}

	public AbstractResourceReader( File file ) {
		// Stores the absolute path as the name and then the file itself, so parse never has to
		// resolve a name.
		this( file.getAbsolutePath() );
		this.file = file;
	}

	public AbstractResourceReader( RenderContext context, int resourceId ) {
		this( context.getContext().getResources(), resourceId );
	}

	public AbstractResourceReader( RenderContext context, String fileName ) {
		this( context.getContext().getResources(), 0 );
		this.fileName = fileName;
	}

	public AbstractResourceReader( String fileName ) {
		this.fileName = fileName;
	}
	
	@Override
	public Reader parse() throws ParseException {
		// A name becomes a file only here, so parse must run before any open method; otherwise
		// those methods fall back to the raw resource.
		if( file == null && fileName != null ) {
			file = new File( Environment.getExternalStorageDirectory(), fileName );
		}
		if (file != null && DebugLog.enabled) DebugLog.log("Parsing: "+file.getAbsolutePath());
		return this;
	}
	
	public BufferedInputStream openBufferedStream() throws FileNotFoundException {
		return openBufferedStreamWithBuffer( 8192 );
	}

	public BufferedInputStream openBufferedStreamWithBuffer(int buffer) throws FileNotFoundException {
		BufferedInputStream dataIn;
		// A null file selects the raw resource, which needs resources and resourceId from a
		// constructor.
		if( file == null ) {
			dataIn = new BufferedInputStream( resources.openRawResource( resourceId ), buffer );
		} else {
			dataIn = new BufferedInputStream( new FileInputStream( file ), buffer );
		}
		return dataIn;
	}

	public BufferedReader openBufferedReader() throws FileNotFoundException {
		return openBufferedReaderWithBuffer( 8192 );
	}
	
	public BufferedReader openBufferedReaderWithBuffer(int buffer) throws FileNotFoundException {
		BufferedReader dataIn;
		if( file == null ) {
			dataIn = new BufferedReader(new InputStreamReader( resources.openRawResource( resourceId ) ), buffer );
		} else {
			dataIn = new BufferedReader( new FileReader( file ), buffer );
		}
		return dataIn;
	}

	/**
	 * Cut off the path and the extension from the given string.
	 */
	public String getBaseName(String string) {
		// The string must contain a dot, or substring(0, -1) throws. Example: "C:\dir/My File.PNG"
		// becomes "dir/My File", then "My File", then "my_file".
		String newString = string.substring( 0, string.lastIndexOf( "." ) );
		int last = newString.lastIndexOf( "\\" );
		if( last > -1 )
			newString = newString.substring( last + 1, newString.length() );
		last = newString.lastIndexOf( "/" );
		if( last > -1 )
			newString = newString.substring( last + 1, newString.length() );
		newString = newString.toLowerCase(Locale.ENGLISH).replaceAll("\\s", "_");
		return newString;
	}

	public DataReader openDataReader() throws FileNotFoundException {
		return openDataReaderWithBuffer( 8192 );
	}

	public DataReader openDataReaderWithBuffer(int buffer) throws FileNotFoundException {
		return new DataReader( openBufferedStreamWithBuffer(buffer) );
	}

	public int getPosition() {
		return position;
	}

	public float readFloat(InputStream stream) throws IOException {
		// Reinterprets the four little-endian bytes as IEEE 754 float bits instead of converting a
		// number.
		return Float.intBitsToFloat(readInt(stream));
	}

	/**
	 * Reads a signed integer from data-stream.
	 * Corrects Endianess.
	 * Value is a Java "int".
	 * @return int.
	 * @throws IOException
	 */
	public int readInt(InputStream stream) throws IOException {
		int l1 = stream.read(), l2 = stream.read(), l3 = stream.read(), l4 = stream.read();	
		// Little-endian: the bytes 0x01 0x02 0x00 0x00 give 0x0201, which is 513.
		return ((l4 << 24) | (l3 << 16) | (l2 << 8) | l1);
	}
	
	/**
	 * Reads a unsigned short from data-stream.
	 * Corrects Endianess.
	 * Value is a Java "int".
	 * @return short.
	 * @throws IOException
	 */
	public int readShort(InputStream stream) throws IOException {
		int l1 = stream.read(), l2 = stream.read();
		// Low byte first: 0x34 then 0x12 give 0x1234, which is 4660.
		return ((l2 << 8) | l1);
	}

	public String readCString(InputStream stream) throws IOException {
		String string = new String();
		int character;
		// Stops at the zero terminator, which is not added to the string; reaching end of stream
		// before it throws EOFException.
		while( (character = stream.read() ) != 0 ) {
			if( character == -1 )
				throw new EOFException();
			string = StringBuilderFactory.create(string).append( (char) (byte) character ).toString();
		}
		return string;
	}
	
	/**
	 * Cut off the path from the given string and normalize it.
	 */
	public String toResourceName(String string) {
		string = new String( string );
		int last = string.lastIndexOf( "\\" );
		if( last > -1 )
			string = string.substring( last + 1, string.length() );
		last = string.lastIndexOf( "/" );
		if( last > -1 )
			string = string.substring( last + 1, string.length() );
		// Example: "res/Sky Box.png" becomes "sky_box.png"; unlike getBaseName, this keeps the
		// extension.
		string = string.toLowerCase(Locale.ENGLISH).replaceAll("\\s", "_");
		return string;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}

}

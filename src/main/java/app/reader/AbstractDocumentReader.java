/*
 * Base for readers that gather their parsed output into a ResultList. Each constructor picks a
 * source through the parent and starts with an empty list, which getResults then returns.
 */
package app.reader;

import android.content.res.Resources;

import render.RenderContext;
import scene.ResultList;
import texture.TextureProvider;

import java.io.File;

abstract public class AbstractDocumentReader extends AbstractResourceReader implements ResultReader {

	public ResultList results;

	public TextureProvider resourceProvider;

	/**
	 * Holds one named text style; scale defaults to 1 and every other field starts at its Java
	 * default.
	 */
	public class TextStyle {
		public String name;
		public int size;
		public int color;
		public int shadowColor;
		public float spacing;
		public String fontFamily;
		public String decoration;
		public String transform;
		public String fontWeight;
		public String alignment;
		public String language;
		public float scale = 1f;
	}
	
	public AbstractDocumentReader( File file ) {
		super( file );
		results = new ResultList();
	}

	public AbstractDocumentReader( RenderContext context, File file ) {
		super(context, file);
		results = new ResultList();
	}

	public AbstractDocumentReader( RenderContext context, String fileName ) {
		super( context, fileName );
		results = new ResultList();
	}

	public AbstractDocumentReader( String fileName ) {
		super( fileName );
		results = new ResultList();
	}

	public AbstractDocumentReader( Resources resources, TextureProvider resourceProvider, int resourceId ) {
		super( resources, resourceId );
		// Only this constructor sets resourceProvider; the others leave it null.
		this.resourceProvider = resourceProvider;
		results = new ResultList();
	}

	@Override
	public ResultList getResults() {
		return results;
	}

	@Override
	public AbstractDocumentReader parse() throws ParseException {
		// Runs the parent's file resolution, then narrows the return type so callers keep the
		// document-reader type.
		super.parse();
		return this;
	}
}

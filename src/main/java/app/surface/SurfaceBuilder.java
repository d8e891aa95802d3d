package app.surface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import O.Interpolator2;
import we.Vector3;

/** 
 * SurfaceBuilder: Generates a 3D surface patch from a height map bitmap.
 */
public class SurfaceBuilder
{

	/**
	 * Builds a bezier surface using the data provided
	 * 
	 * @param ps - The surface description
	 * @param closedSurface - Flag passed on to the patch geometry
	 * 
	 * @return The bezier surface constructed
	 */
	public static BezierPatch buildSurface(BezierPatch.PatchSource ps,boolean closedSurface)
	{
		// Divisions must be a non-zero power of two
		if ((ps.divisions == 0) || ((ps.divisions-1) & ps.divisions) != 0)
			throw new RuntimeException("Divisions must be x^2");

		// Allocate height points
		double[][]   heightPass2 = new double[ps.divisions+1][ps.divisions+1];
		double[][]   heightPass1 = new double[ps.divisions+1][ps.divisions+1];
		Vector3[][] normals = new Vector3[ps.divisions+1][ps.divisions+1];

		// Set bump mapping
		boolean bumpMapping = (ps.overlayMap != null);

		// Create image with system colorspace
		Bitmap sourceBmp = Bitmap.createBitmap(ps.divisions+1,ps.divisions+1,Bitmap.Config.ARGB_8888);
		// This bitmap is only a resampling target. It is recycled as soon as the height and
		// overlay pixels have been read out.
		Canvas imgc = new Canvas(sourceBmp);
		// Scaling the height map onto a (divisions+1) square gives exactly one sample per grid
		// vertex, whatever the source size.
		imgc.drawBitmap(ps.heightMap,new Rect(0,0,ps.heightMap.getWidth(),ps.heightMap.getHeight()),new Rect(0,0,ps.divisions+1,ps.divisions+1),null);

		// Generate the buffers
		int[] pixelBuffer = new int[(ps.divisions+1)*(ps.divisions+1)];
		// This stays null when there is no overlay, and it is only read inside the bumpMapping
		// branches.
		int[] bumpBuffer = null;

		// Pop data
		sourceBmp.getPixels(pixelBuffer, 0, ps.divisions+1, 0, 0, ps.divisions+1,ps.divisions+1);

		// Check if we have bump mapping
		if (bumpMapping) 
		{
			// Allocate bump map
			bumpBuffer = new int[(ps.divisions+1)*(ps.divisions+1)];

			// Create clearing paint
			Paint pt = new Paint();

			// Clear the canvas
			pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// Drawing with a null paint blends over the existing pixels, so the height map is
			// cleared first and transparent overlay areas read as zero.
			imgc.drawRect(0,0,ps.divisions+1,ps.divisions+1,pt); 

			// Draw bump map
			imgc.drawBitmap(ps.overlayMap, new Rect(0,0,ps.overlayMap.getWidth(),ps.overlayMap.getHeight()), new Rect(0,0,ps.divisions+1,ps.divisions+1), null);

			// Pop data
			sourceBmp.getPixels(bumpBuffer, 0, ps.divisions+1, 0, 0, ps.divisions+1,ps.divisions+1);
		}

		// Release buffer
		sourceBmp.recycle();

		//********************************
		// Do Height Calculations
		//********************************

		// Initialise first block
		heightPass2[0][0] = (Color.green(0)/255.0f)*ps.scale.y;

		// Set min/max heights
		double minHeight = heightPass2[0][0];
		double maxHeight = heightPass2[0][0];

		// i -> X
		for (int i = 0; i < ps.divisions+1; i++)
		{
			// j -> Y
			for (int j = 0; j < ps.divisions+1; j++)
			{
				// Get pixel for this block
				int pix = pixelBuffer[j * (ps.divisions+1) + i];

				// Calculate the 'v'
				double u_current = ps.scale.y * (Color.green(pix) * 0.003921569f);
				// The red channel drives heightPass1, while the green channel above drives
				// heightPass2; 0.003921569f is 1/255, mapping 0..255 to 0..1.
				double v_current = Interpolator2.interpolate(ps.secondaryFrom,ps.secondaryTo,Color.red(pix) * 0.003921569f,ps.secondaryTo);

				// Check what to do
				if ((i > 0) && (j > 0)) {
					// Apply a simple filter
					v_current = (v_current + ((heightPass1[i-1][j] + heightPass1[i][j-1]) * 0.5)) * 0.5;
					// i and j both increase, so [i-1][j] and [i][j-1] already hold filtered values
					// and the smoothing carries across the grid. Example: raw 1.0 with neighbours
					// 0.0 and 0.5 gives (1.0 + 0.25) * 0.5 = 0.625.
					u_current = (u_current + ((heightPass2[i-1][j] + heightPass2[i][j-1]) * 0.5)) * 0.5;

				} else if (j > 0) {
					// On the i == 0 edge only the previous j neighbour exists.
					v_current = (v_current + heightPass1[i][j-1]) * 0.5;
					u_current = (u_current + heightPass2[i][j-1]) * 0.5;
				} else if (i > 0) {
					// On the j == 0 edge only the previous i neighbour exists, so [0][0] keeps its
					// raw value.
					v_current = (v_current + heightPass1[i-1][j]) * 0.5;
					u_current = (u_current + heightPass2[i-1][j]) * 0.5;
				}

				// Store current height
				heightPass1[i][j] = v_current;
				heightPass2[i][j] = u_current;

				// Store min/max height
				if (u_current < minHeight) {
					minHeight = u_current;
				} else if (u_current > maxHeight) {
					maxHeight = u_current;
				}

				// Default normal pointing up
				normals[i][j] = new Vector3(0.0,1.0,0.0);
			}
		}

		//********************************
		// Do Normal Calculations
		//********************************

		// Get bounds
		Vector3 bounds = ps.scale; 

		// Edge vectors reused for every block
		Vector3 edge1 = new Vector3();
		// These are reused for every block, and each of x, y and z is reassigned before use.
		Vector3 edge2 = new Vector3();
		Vector3 edge3 = new Vector3();

		// Loop through all height
		for (int i = 1; i < ps.divisions; i++)
		{
			// j -> Y
			for (int j = 1; j < ps.divisions; j++)
			{
				// +++++++++++++++++++
				// TEST TOP SIDE
				// +++++++++++++++++++

				// Set edges
				edge1.x = (i-1) * bounds.x;
				// The loops run from 1 to divisions-1 so every [i±1][j±1] lookup stays in range.
				// Border vertices keep the default up normal.
				edge1.z = j     * bounds.z;
				edge1.y = heightPass2[i-1][j];

				edge2.x = i     * bounds.x;
				edge2.z = (j-1) * bounds.z;
				edge2.y = heightPass2[i][j-1];

				edge3.x = i     * bounds.x;
				edge3.z = j     * bounds.z;
				edge3.y = heightPass2[i][j];

				// Calculate edge tangents
				edge2.subtract(edge1);
				edge3.subtract(edge1);
				edge2.cross(edge3);

				// Clear the y component before accumulating
				normals[i][j].y = 0.0;
				// The default normal is (0,1,0), so clearing y leaves it at zero before these
				// adds.
				normals[i][j].add(edge2);

				// +++++++++++++++++++
				// TEST BOT SIDE
				// +++++++++++++++++++

				// Set edges
				edge1.x = i     * bounds.x;
				edge1.z = j     * bounds.z;
				edge1.y = heightPass2[i][j];

				edge2.x = i     * bounds.x;
				edge2.z = (j-1) * bounds.z;
				edge2.y = heightPass2[i][j-1];

				edge3.x = (i+1) * bounds.x;
				edge3.z = j     * bounds.z;
				edge3.y = heightPass2[i+1][j];

				// Calculate edge tangents
				edge2.subtract(edge1);
				edge3.subtract(edge1);
				edge2.cross(edge3);
				normals[i][j].add(edge2);

				// +++++++++++++++++++
				// TEST RIGHT SIDE
				// +++++++++++++++++++

				// Set edges
				edge1.x = i     * bounds.x;
				edge1.z = j     * bounds.z;
				edge1.y = heightPass2[i][j];

				edge2.x = (i+1) * bounds.x;
				edge2.z = j     * bounds.z;
				edge2.y = heightPass2[i+1][j];

				edge3.x = i     * bounds.x;
				edge3.z = (j+1) * bounds.z;
				edge3.y = heightPass2[i][j+1];

				// Calculate edge tangents
				edge2.subtract(edge1);
				edge3.subtract(edge1);
				edge2.cross(edge3);
				normals[i][j].add(edge2);

				// +++++++++++++++++++
				// TEST LEFT SIDE
				// +++++++++++++++++++

				// Set edges
				edge1.x = i     * bounds.x;
				edge1.z = j     * bounds.z;
				edge1.y = heightPass2[i][j];

				edge2.x = i     * bounds.x;
				edge2.z = (j+1) * bounds.z;
				edge2.y = heightPass2[i][j+1];

				edge3.x = (i-1) * bounds.x;
				edge3.z = j     * bounds.z;
				edge3.y = heightPass2[i-1][j];

				// Calculate edge tangents
				edge2.subtract(edge1);
				edge3.subtract(edge1);
				edge2.cross(edge3);

				// Store normal
				normals[i][j].add(edge2);
			}
		}

		// Create temp patch
		BezierPatch pass1 = new BezierPatch(ps.divisions,heightPass2,normals,heightPass1,bounds.x,bounds.z);   

		//**************************************
		// Construct a height representation
		//**************************************

		// Generate mesh arrays
		float[] heightMapVertices = new float[((ps.divisions+1)*(ps.divisions+1)) * 3];
		float[] heightMapNormals  = new float[((ps.divisions+1)*(ps.divisions+1)) * 3];
		float[] heightMapColors   = new float[((ps.divisions+1)*(ps.divisions+1)) * 4];
		float[] heightMapUVs      = new float[((ps.divisions+1)*(ps.divisions+1)) * 2];

		// Generate indices
		int[] heightMapIndices = new int[ps.divisions*ps.divisions*6];

		// Correct the uv map
		double uvHStep = 1.0f / (ps.divisions+1);

		// Correct the scale
		double wid = bounds.x * ps.divisions;
		// The grid spans divisions steps of bounds, and the offsets centre it on the origin. With
		// divisions 8 and bounds.x 2, x runs from -8 to 8.
		double hei = bounds.z * ps.divisions;

		// Correct the offset
		double widOff = wid / 2;
		double heiOff = hei / 2;

		// Get gradient colors
		float bumpHStep_R = Color.red(ps.startColor)   * 0.003921569f;
		float bumpHStep_G = Color.green(ps.startColor) * 0.003921569f;
		float bumpHStep_B = Color.blue(ps.startColor)  * 0.003921569f;
		float bumpHStep_A = Color.alpha(ps.startColor) * 0.003921569f;

		float bumpMStep_R = Color.red(ps.midColor)   * 0.003921569f;
		float bumpMStep_G = Color.green(ps.midColor) * 0.003921569f;
		float bumpMStep_B = Color.blue(ps.midColor)  * 0.003921569f;
		float bumpMStep_A = Color.alpha(ps.midColor) * 0.003921569f;

		float bumpLStep_R = Color.red(ps.endColor)   * 0.003921569f;
		float bumpLStep_G = Color.green(ps.endColor) * 0.003921569f;
		float bumpLStep_B = Color.blue(ps.endColor)  * 0.003921569f;
		float bumpLStep_A = Color.alpha(ps.endColor) * 0.003921569f;

		// Process the heightmap into the buffers
		int bufPosIDX = 0;
		int bufNorIDX = 0;
		int bufUVsIDX = 0;
		int bufColIDX = 0;

		// i -> X
		for (int i = 0; i < ps.divisions+1; i++)
		{
			// j -> Y
			for (int j = 0; j < ps.divisions+1; j++)
			{
				// Store position
				heightMapVertices[bufPosIDX++] = (float)((i * bounds.x) - widOff);
				// The vertex index is i*(divisions+1)+j because i is the outer loop, and the index
				// buffer below relies on this layout.
				heightMapVertices[bufPosIDX++] = (float)(heightPass2[i][j]);
				heightMapVertices[bufPosIDX++] = (float)((j * bounds.z) - heiOff);

				// Get bump color
				float BU_R;
				float BU_G;
				float BU_B;
				float BU_A;

				// Get color step
				double hStep = pass1.heightFactor(i,j);

				// Fill dimension
				double dm;

				// If fine
				if (hStep < 0.50)
				{
					// Correct the 'step' for this interval
					dm = (hStep - 0.00) * 2.00;

					// Below 0.5 the colour runs from startColor to midColor. hStep 0.25 gives dm
					// 0.5, halfway between them.
					BU_R = (float)((bumpMStep_R - bumpHStep_R) * dm + bumpHStep_R);
					BU_G = (float)((bumpMStep_G - bumpHStep_G) * dm + bumpHStep_G);
					BU_B = (float)((bumpMStep_B - bumpHStep_B) * dm + bumpHStep_B);
					BU_A = (float)((bumpMStep_A - bumpHStep_A) * dm + bumpHStep_A);
				}
				else
				{
					// Correct the 'step' for this interval
					dm = (hStep - 0.50) * 2.00;

					// From 0.5 upward the colour runs from midColor to endColor. hStep 0.75 again
					// gives dm 0.5.
					BU_R = (float)((bumpLStep_R - bumpMStep_R) * dm + bumpMStep_R);
					BU_G = (float)((bumpLStep_G - bumpMStep_G) * dm + bumpMStep_G);
					BU_B = (float)((bumpLStep_B - bumpMStep_B) * dm + bumpMStep_B);
					BU_A = (float)((bumpLStep_A - bumpMStep_A) * dm + bumpMStep_A);
				}

				// Another applied texture
				if (bumpMapping)
				{
					// Get bump color
					int pixB = bumpBuffer[j * (ps.divisions+1) + i];
					// The overlay's alpha is the blend weight, and its red, green and blue replace
					// the gradient in that proportion. The gradient alpha is left unchanged.
					float bR = Color.alpha(pixB) * 0.003921569f;
					float bG = Color.red(pixB)   * 0.003921569f;
					float bB = Color.green(pixB) * 0.003921569f;
					float bA = Color.blue(pixB)  * 0.003921569f;

					float iR = 1.0f - bR;

					// Combine alpha
					BU_R = bR * bG + (iR * BU_R);
					BU_G = bR * bB + (iR * BU_G);
					BU_B = bR * bA + (iR * BU_B);
				}

				// Safeguard
				if (BU_R < 0.0f) BU_R = 0.0f;
				// Nothing here bounds hStep, so a dm outside 0..1 would extrapolate past the
				// gradient colours. The clamp keeps each channel within 0..1.
				if (BU_R > 1.0f) BU_R = 1.0f;

				if (BU_G < 0.0f) BU_G = 0.0f;
				if (BU_G > 1.0f) BU_G = 1.0f;

				if (BU_B < 0.0f) BU_B = 0.0f;
				if (BU_B > 1.0f) BU_B = 1.0f;

				if (BU_A < 0.0f) BU_A = 0.0f;
				if (BU_A > 1.0f) BU_A = 1.0f;

				// Set the color
				heightMapColors[bufColIDX] = BU_R;
				bufColIDX++;

				heightMapColors[bufColIDX] = BU_G;
				bufColIDX++;

				heightMapColors[bufColIDX] = BU_B;
				bufColIDX++;

				heightMapColors[bufColIDX] = BU_A;
				bufColIDX++;

				// Get normal
				normals[i][j].normalize();
				Vector3 normal = normals[i][j];

				// Store normal
				heightMapNormals[bufNorIDX] = (float)normal.x;
				bufNorIDX++;

				heightMapNormals[bufNorIDX] = (float)normal.y;
				bufNorIDX++;

				heightMapNormals[bufNorIDX] = (float)normal.z;
				bufNorIDX++;

				// Store texture coordinates
				heightMapUVs[bufUVsIDX++] = (float)((double)i * uvHStep * ps.uvScale);
				// uvHStep is 1/(divisions+1), so with divisions 8 the last vertex gets 8/9 of
				// uvScale.
				heightMapUVs[bufUVsIDX++] = (float)((double)j * uvHStep * ps.uvScale);
			}
		}

		// Process triangles
		int heightIndex = 0;

		// Process triangles
		for (int y = 0; y < ps.divisions; y+=2)
		{
			// Process triangles
			for (int x = 0; x < ps.divisions; x+=2)
			{
				// Each pass covers a 2x2 block of cells with 8 triangles (24 indices), so stepping
				// by 2 fills exactly divisions*divisions*6 entries. With divisions 4 that is 4
				// blocks and 96 indices. lp, rp and np are the first vertex indices of columns x,
				// x+1 and x+2.
				int lp = x*(ps.divisions+1);
				int rp = (x+1)*(ps.divisions+1);
				int np = (x+2)*(ps.divisions+1);

				heightMapIndices[heightIndex] = y+lp;
				heightMapIndices[heightIndex+1] = y+1+lp;
				heightMapIndices[heightIndex+2] = y+rp;

				heightMapIndices[heightIndex+3] = y+1+lp;
				heightMapIndices[heightIndex+4] = y+1+rp;
				heightMapIndices[heightIndex+5] = y+rp;

				heightIndex += 6;

				heightMapIndices[heightIndex] = y+1+lp;
				heightMapIndices[heightIndex+1] = y+2+rp;
				heightMapIndices[heightIndex+2] = y+1+rp;

				heightMapIndices[heightIndex+3] = y+1+lp;
				heightMapIndices[heightIndex+4] = y+2+lp;
				heightMapIndices[heightIndex+5] = y+2+rp;
				heightIndex += 6;

				heightMapIndices[heightIndex] = y+rp;
				heightMapIndices[heightIndex+1] = y+1+np;
				heightMapIndices[heightIndex+2] = y+np;

				heightMapIndices[heightIndex+3] = y+rp;
				heightMapIndices[heightIndex+4] = y+1+rp;
				heightMapIndices[heightIndex+5] = y+1+np;
				heightIndex += 6;

				heightMapIndices[heightIndex] = y+1+rp;
				heightMapIndices[heightIndex+1] = y+2+rp;
				heightMapIndices[heightIndex+2] = y+1+np;

				heightMapIndices[heightIndex+3] = y+2+rp;
				heightMapIndices[heightIndex+4] = y+2+np;
				heightMapIndices[heightIndex+5] = y+1+np;
				heightIndex += 6;
			}
		}

		// Patch to a surface
		pass1.setGeometry(
				heightMapVertices,
				heightMapNormals,
				heightMapUVs,
				heightMapColors,

				heightMapIndices,

				closedSurface
				);

		// Return
		return pass1;
	}
}

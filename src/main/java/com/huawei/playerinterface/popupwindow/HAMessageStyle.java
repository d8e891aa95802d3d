/*
 * Holds one floating-window message: its subtitle text, an optional subtitle structure, and its
 * display style (colours, font size, opacity). Callers fill it through setters and read it back
 * through getters, and no method checks or converts a value, so callers must keep ranges such as
 * opacity 0 to 100.
 */
package com.huawei.playerinterface.popupwindow;

import com.huawei.PEPlayerInterface.PESubtitle;

/**
 * 悬浮窗口内容信息和样式
 * 目前只处理字幕信息
 * 
 */
public class HAMessageStyle
{
	/**
	 * 对于字幕类也附带字幕结构信息
	 */
	private PESubtitle subtitle = null;

	/**
	 * 透明度 0 - 100
	 */
	private int STYLE_OPACITY = 100;

	/**
	 * The default font size is 18. It is stored as an int, but its getter returns a float.
	 */
	private int STYLE_FONTSIZE = 18;

	/**
	 * Colours are "#RRGGBB" strings; the background defaults to black.
	 */
	private String STYLE_BKCOLOR = "#000000";

	private String STYLE_FONTCOLOR = "#FFFFFF";

	/**
	 * 水平对齐方式 左中右 0 1 2
	 */
	public static final int TEXT_HORLIGN_LEFT = 0;

	public static final int TEXT_HORLIGN_CENTER = 1;

	public static final int TEXT_HORLIGN_RIGHT = 2;

	/**
	 * 垂直对齐方式 上中下 0 1 2
	 */
	public static final int TEXT_VALIGN_TOP = 0;

	public static final int TEXT_VALIGN_CENTER = 1;

	public static final int TEXT_VALIGN_BOTTOM = 2;

	/**
	 * 字幕文本内容
	 */
	private String text;

	/**
	 * 宽高参数不使用，与无参构造相同
	 */
	public HAMessageStyle(int width, int height)
	{
		this();
	}

	public HAMessageStyle()
	{
	}

	public String getSTYLE_BKCOLOR()
	{
		return STYLE_BKCOLOR;
	}

	public String getSTYLE_FONTCOLOR()
	{
		return STYLE_FONTCOLOR;
	}

	/**
	 * Widens the int to a float, so the default 18 comes back as 18.0.
	 */
	public float getSTYLE_FONTSIZE()
	{
		return STYLE_FONTSIZE;
	}

	public int getSTYLE_OPACITY()
	{
		return STYLE_OPACITY;
	}

	public PESubtitle getSubtitle()
	{
		return subtitle;
	}

	public String getText()
	{
		return text;
	}

	public void setSTYLE_BKCOLOR(String sTYLE_BKCOLOR)
	{
		STYLE_BKCOLOR = sTYLE_BKCOLOR;
	}

	public void setSTYLE_FONTCOLOR(String sTYLE_FONTCOLOR)
	{
		STYLE_FONTCOLOR = sTYLE_FONTCOLOR;
	}

	public void setSTYLE_FONTSIZE(int sTYLE_FONTSIZE)
	{
		STYLE_FONTSIZE = sTYLE_FONTSIZE;
	}

	public void setSTYLE_OPACITY(int sTYLE_OPACITY)
	{
		// Values are not clamped to 0-100, so 150 is stored as given.
		STYLE_OPACITY = sTYLE_OPACITY;
	}

	public void setSubtitle(PESubtitle subtitle)
	{
		this.subtitle = subtitle;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}

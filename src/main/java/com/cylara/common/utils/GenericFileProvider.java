/*
 * Subclasses the support FileProvider without overriding anything, so it behaves exactly like
 * FileProvider.
 */
package com.cylara.common.utils;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider { }
